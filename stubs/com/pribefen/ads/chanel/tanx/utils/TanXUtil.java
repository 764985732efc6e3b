// Stand-in for the YF aggregator's Tanx channel part (com.pribefen.ads.chanel.tanx), which no registry serves: starts
// the Tanx SDK with the channel's account. The stand-in Tanx SDK needs only an app id.
package com.pribefen.ads.chanel.tanx.utils;

import android.content.Context;
import android.text.TextUtils;

import com.pribefen.android.model.InitBean;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.YFLog;

public final class TanXUtil {
    private TanXUtil() {
    }

    public static void initTanXAccount(String tag, SdkSupplier supplier, Context context, InitBean initBean,
                                       InitUtils.InitListener listener) {
        if (initBean == null || TextUtils.isEmpty(initBean.appId)) {
            YFLog.error(tag + "Tanx has no app id");
            listener.fail("9916", "Tanx has no app id");
            return;
        }
        listener.success();
    }
}
