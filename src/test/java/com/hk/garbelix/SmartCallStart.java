package com.hk.garbelix;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command's SmartCall option (./start --smartcall ...): the same steps and transcript as StartApp, with
 * SmartCall's own Application (MyApp) and launcher (SplashActivity), its message server stand-in (stubs/smartcall)
 * and web pages (stubs/backend) started first.
 */
@Config(application = com.talririo.smartcall.base.MyApp.class)
public class SmartCallStart extends StartApp {

    @Before
    public void startServer() {
        smartcall.SmartServer.start();
    }

    /** SmartCall's launcher, as the home screen would start it. */
    @Override
    protected Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, com.talririo.smartcall.activity.SplashActivity.class.getName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
