/*
 * Builds a PushInfoBean from the platform, token and push SDK version the caller passes, plus this
 * app's version name and the Android release, and sends it through the viewer SDK's user instance.
 * The call returns at once, and the outcome is reported only through the callback.
 */
package com.hk.garbelix.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.PushInfoBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;

/**
 * Uploads the phone's push token to the camera cloud, so that it pushes the account's alarms to
 * this phone through that platform.
 */
public class PushServerUtils {

    public static void setupToken(Context context, PushPlatformEnum platform, String token,
                                  String sdkVersionName, int sdkVersionCode) {
        PushInfoBean pushInfoBean = new PushInfoBean();
        pushInfoBean.setPlatform(platform);
        pushInfoBean.setPushToken(token);
        pushInfoBean.setAppVersion(appVersion(context));
        pushInfoBean.setOsVersion(Build.VERSION.RELEASE);
        pushInfoBean.setPushSDKVersionName(sdkVersionName);
        pushInfoBean.setPushSDKVersionCode(String.valueOf(sdkVersionCode));
        // Both outcomes only reach the log, tagged with the platform, so callers never learn
        // whether the upload failed.
        ZJViewerSdk.getInstance().getUserInstance().setPushToken(pushInfoBean, new IResultCallback() {
            @Override
            public void onSuccess() {
                Log.i("PushServerUtils", "push token set: " + platform);
            }

            @Override
            public void onError(int errorCode) {
                Log.e("PushServerUtils", "push token not set: " + platform + " " + errorCode);
            }
        });
    }

    /**
     * Reads the versionName of this app's own package; the NameNotFoundException branch sends an
     * empty version rather than stopping the upload.
     */
    private static String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
