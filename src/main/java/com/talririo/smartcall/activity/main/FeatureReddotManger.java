package com.talririo.smartcall.activity.main;

import com.hk.garbelix.util.PreferencesUtils;
import com.talririo.smartcall.base.MyApp;

/** New features the app marks with a red dot until the user opens them. */
public class FeatureReddotManger {
    public enum FeatrueEvent {
        FACE_MANAGER_ITEM, ACCESS_MANAGER_ITEM, SETING_ITEM, FEED_BACK, MORE_SERVICE_ITEM
    }

    public static void addNewFeature(FeatrueEvent event) {
        PreferencesUtils.putBoolean(MyApp.getContext(), "reddot_" + event.name(), true);
    }

    /** The user opened the feature: its dot goes. */
    public static void hideFeatureInApp(FeatrueEvent event) {
        PreferencesUtils.putBoolean(MyApp.getContext(), "reddot_" + event.name(), false);
    }

    public static boolean isNewFeature(FeatrueEvent event) {
        return PreferencesUtils.getBoolean(MyApp.getContext(), "reddot_" + event.name(), false);
    }
}
