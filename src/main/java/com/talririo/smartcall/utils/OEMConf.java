package com.talririo.smartcall.utils;

import android.app.Activity;

import com.hk.garbelix.util.PreferencesUtils;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.util.Constatnt;
import com.talririo.smartcall.widget.dialog.PrivacyPolicyDialog;

/** Settings of SmartCall's brand build: the privacy consent and its pages, the cameras' hotspot names, app updates. */
public class OEMConf {
    private static final String KEY_PRIVACY_ACCEPTED = "smartcall_privacy_accepted";

    /** Whether the user agreed to the privacy policy (nothing loads before). */
    public static boolean checkPrivacyAccepted() {
        return PreferencesUtils.getBoolean(MyApp.getContext(), KEY_PRIVACY_ACCEPTED, false);
    }

    public static void updatePrivacyAccepted(boolean accepted) {
        PreferencesUtils.putBoolean(MyApp.getContext(), KEY_PRIVACY_ACCEPTED, accepted);
    }

    /** Shows the consent dialog over the activity; cancelable says whether a back press may close it. */
    public static PrivacyPolicyDialog openPrivacy(Activity activity, boolean cancelable) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        dialog.setCancelable(cancelable);
        dialog.show(activity.getFragmentManager(), "privacy_policy");
        return dialog;
    }

    /** The name every camera's setup hotspot starts with. */
    public static String getDefaultCamApPrefix() {
        return Constatnt.DEFAULT_CAM_AP_PREFIX_NEW;
    }

    /** Whether the app checks for a newer version of itself. */
    public static boolean isNeedUpdate() {
        return true;
    }

    public static boolean isGecurity() {
        return false;
    }

    public static String showPrivacyUrl() {
        return "file:///android_asset/privace.html";
    }

    public static String showTreayUrl() {
        return "file:///android_asset/user.html";
    }
}
