package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;

import com.hk.garbelix.widget.dialog.PrivacyPolicyDialog;

import java.util.Locale;

/**
 * Settings of the app's brand build: its OEM name, the guide pages, the privacy consent and the policy pages.
 */
public class OEMConf {
    /** The brand this build is made for; GuidActivity treats "nistulgrow" builds as having no guide. */
    private static final String OEM = "garbelix";

    public static String getOEM() {
        return OEM;
    }

    public static boolean showGuidePage() {
        return true;
    }

    /** Shows the privacy consent dialog over the activity; cancelable says whether a back press may close it. */
    public static PrivacyPolicyDialog openPrivacy(Activity activity, boolean cancelable) {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog();
        dialog.setCancelable(cancelable);
        dialog.show(activity.getFragmentManager(), "privacy_policy");
        return dialog;
    }

    /** Stores whether the user agreed to the privacy policy; SplashActivity reads it on every start. */
    public static void updatePrivacyAccepted(Context context, boolean accepted) {
        PreferencesUtils.putBoolean(context, Constant.KEY_USER_PRIVACY, accepted);
    }

    /** The terms of use page: the platform page in Chinese, the bundled English page otherwise. */
    public static String showTreayUrl() {
        return isChinese() ? HankPlatformURL.INSTANCE.getUSER_PRIVACY_PROTOCOLS2() : "file:///android_asset/user_en.html";
    }

    /** The privacy policy page, chosen like showTreayUrl. */
    public static String showPrivacyUrl() {
        return isChinese() ? HankPlatformURL.INSTANCE.getUSER_PRIVACY_PROTOCOLS() : "file:///android_asset/privace_en.html";
    }

    private static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
