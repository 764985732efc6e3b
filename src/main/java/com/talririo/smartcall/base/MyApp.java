package com.talririo.smartcall.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.hiseex.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.talririo.publicApi.JniPlay;
import com.talririo.smart.base.utils.AppContext;
import com.talririo.smartcall.activity.SmartCall;
import com.talririo.smartcall.activity.login.LoginActivity;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.engine.SdkInitializerProvider;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.utils.AppConnector;

/**
 * SmartCall's application: the context the screens share, the activity stack, and the server link's state as MyService
 * keeps it (connected, logged in, the last link event) with wsRequest to send a request over it.
 */
public class MyApp extends Application {
    private static MyApp instance;
    /** Set when the server refused the stored login; the home screen says why (loginFailMsg) once. */
    public static boolean isLoginFail;
    public static String loginFailMsg = "";
    private static WifiInfo connectNet;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SdkInitializerProvider.sAppStartedTimeInMillis = System.currentTimeMillis();
        AppContext.INSTANCE.init(this);
        ARouter.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        connectNet = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().finishActivity(activity);
            }
        });
    }

    public static Context getContext() {
        return instance;
    }

    /** Sends a request to the server; false (nothing sent) while the link is down. */
    public static boolean wsRequest(byte[] request) {
        return getIsConnectServer() && JniPlay.SendBytes(request);
    }

    /** The last event of the server link (a CallMessageCallBack.MSG_TO_UI ordinal), shown with a failure. */
    public static int getMsgID() {
        return MyService.getLastEvent();
    }

    public static boolean getIsConnectServer() {
        return MyService.getIsConnected();
    }

    public static boolean getIsLogin() {
        return MyService.getIsLogin();
    }

    /** The Wi-Fi the phone was on when the app started (to go back to after setting up a device). */
    public static WifiInfo getConnectNet() {
        return connectNet;
    }

    public static void setUpdateUrl(Context context, String url) {
        PreferenceUtil.setCheckVersionUrl(context, url);
    }

    /** Ends the login on this phone: the session and device list are dropped, the account and password kept. */
    public static void logout(Context context) {
        PreferenceUtil.setIsLogout(context, true);
        PreferenceUtil.cleanSessionId(context);
        MyService.onLogout();
        JFGDevices.getInstance().clear();
        AppConnector.getInstance().setSession("");
    }

    /** Closes every screen and starts over at the guide (first run) or the login. */
    public static void startActivityToSmartCall(Context context) {
        Class<?> next = PreferenceUtil.getIsFristLogin(context) ? SmartCall.class : LoginActivity.class;
        context.startActivity(new Intent(context, next).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        AppManager.getAppManager().finishAllOtherActivity(next);
    }

    /** Tells the user the login ended (msg says why); OK logs out and starts over at the login. */
    public static void showForceNotifyDialog(Context context, String msg) {
        NotifyDialog dialog = new NotifyDialog(context);
        dialog.hideNegButton();
        dialog.setCancelable(false);
        dialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
        dialog.show(msg, v -> {
            dialog.dismiss();
            logout(context);
            startActivityToSmartCall(context);
        }, null);
    }
}
