package com.hk.garbelix.util;

/**
 * The app's start state: -1 until a start screen (SplashActivity, VoiceCallActivity) sets 1. A screen
 * restored by the system after the process died sees -1 and restarts from SplashActivity.
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int appStatus = -1;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
