// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: an error code and message.
package com.pribefen.android.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class YFAdError {
    private static final Map<String, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put("9901", "no ad returned");
        MESSAGES.put("9902", "ad request timed out");
        MESSAGES.put("9916", "channel SDK failed to start");
        MESSAGES.put("9920", "no loaded ad to show");
        MESSAGES.put("9923", "the channel needs an activity");
        MESSAGES.put("9925", "a splash ad needs an activity");
        MESSAGES.put("99142", "the channel has no such ad type");
    }

    public String code;
    public String msg;

    public YFAdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static YFAdError parseErr(String code) {
        return parseErr(code, null);
    }

    /** An empty message takes the aggregator's own text for the code. */
    public static YFAdError parseErr(String code, String msg) {
        if (TextUtils.isEmpty(msg)) {
            msg = MESSAGES.containsKey(code) ? MESSAGES.get(code) : "unknown error";
        }
        return new YFAdError(code, msg);
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "[" + code + "] " + msg;
    }
}
