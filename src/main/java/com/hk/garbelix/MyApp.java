package com.hk.garbelix;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elranor.base.base.BaseApp;
import com.evlevio.smarthome.viewer.constant.PushPlatformEnum;
import com.hk.garbelix.push.PushServerUtils;

/**
 * The application: the static context the screens use (getInstance() comes from BaseApp), foreground tracking for the notification
 * paths, and the handler that takes messages from the push services.
 */
public class MyApp extends BaseApp {
    public static MyApp myApp;
    /** True while one of the app's activities is started. */
    public static boolean isForeground;
    /** Set once the country list has been downloaded (MyAccountCenterActivity). */
    public static boolean downloadAddressFileTag;
    /** Set when the privacy dialog was agreed in this run. */
    public static boolean clickSplashAgree;

    private static Handler handler;
    private int startedActivities;

    /** Hands a message from a push service to the main thread (what 1: the Getui client id). */
    public static void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        handler = new Handler(Looper.getMainLooper(), this::handleMessage);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityStarted(Activity activity) {
                startedActivities++;
                isForeground = true;
            }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) {
                startedActivities--;
                isForeground = startedActivities > 0;
            }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    private boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            PushServerUtils.setupToken(this, PushPlatformEnum.GETUI, (String) msg.obj, "10", 10);
            return true;
        }
        return false;
    }
}
