// Stand-in for the YF aggregator's vivo channel part (com.pribefen.ads.chanel.vivo), which no registry serves: starts
// the vivo ad SDK with the channel's account. The stand-in vivo SDK needs only an app id.
package com.pribefen.ads.chanel.vivo.utls;

import android.content.Context;
import android.text.TextUtils;

import com.pribefen.android.model.InitBean;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.utils.InitUtils;
import com.pribefen.android.utils.YFLog;

public final class ViVoUtil {
    private ViVoUtil() {
    }

    public static void initVivo(String tag, SdkSupplier supplier, Context context, InitBean initBean,
                                InitUtils.InitListener listener) {
        if (initBean == null || TextUtils.isEmpty(initBean.appId)) {
            YFLog.error(tag + "vivo has no app id");
            listener.fail("9916", "vivo has no app id");
            return;
        }
        listener.success();
    }
}
