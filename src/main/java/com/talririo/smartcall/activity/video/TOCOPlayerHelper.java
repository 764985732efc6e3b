package com.talririo.smartcall.activity.video;

import com.tocoding.playlibrary.TOCOPlayer;

import org.json.JSONException;
import org.json.JSONObject;

/** The content of the Wi-Fi QR code a TOCO camera reads: network, password, the binding account, language and zone. */
public class TOCOPlayerHelper {
    public static String TOCO_QRCode_GetCode(String ssid, String password, String account,
                                             TOCOPlayer.DEV_LANG_TYPE lang, String timeZone) {
        JSONObject o = new JSONObject();
        try {
            o.put("s", ssid == null ? "" : ssid);
            o.put("p", password == null ? "" : password);
            o.put("a", account == null ? "" : account);
            o.put("l", lang == null ? 0 : lang.ordinal());
            o.put("t", timeZone == null ? "" : timeZone);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }
}
