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

    /**
     * SmartCall's own steps: {@code device:<account>=<cid>[@<days>]} (the pan-tilt camera cid, bound to the account
     * that many days ago, online with an SD card that has recorded since), {@code drop:<cid>} (the camera's link drops
     * once), {@code firmware:<os>=<version>} (SmartCall's web server publishes that firmware for the model).
     */
    @Override
    protected boolean ownStep(String step) {
        String[] arg = step.substring(step.indexOf(':') + 1).split("[=@]");
        if (step.startsWith("device:")) {
            smartcall.LiveHandlers.bind(arg[0], arg[1], 106, arg.length > 2 ? Integer.parseInt(arg[2]) : 0);
        } else if (step.startsWith("drop:")) {
            smartcall.LiveHandlers.drop(arg[0]);
        } else if (step.startsWith("firmware:")) {
            backend.AppBackend.publishSmartCallFirmware(Integer.parseInt(arg[0]), arg[1], "", "Version " + arg[1]);
        } else {
            return false;
        }
        return true;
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
