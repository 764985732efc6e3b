package com.hk.garbelix;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command's SmartCall option (./start --smartcall ...): the same steps and transcript as StartApp, with
 * SmartCall's own Application (MyApp) and launcher (SplashActivity), its message server stand-in (stubs/smartcall)
 * and web pages (stubs/backend) started first. Its own steps: {@code device:<cid>=<os>[,<name>]} (the logged-in
 * account has that device, as the server holds a bound one), {@code offline:<cid>} (the device loses its link to the
 * server), {@code door:<cid>=open|closed} (a door sensor's door opens or closes) and {@code appversion:<version>}
 * (the server offers that version of the app).
 */
@Config(application = com.talririo.smartcall.base.MyApp.class)
public class SmartCallStart extends StartApp {

    @Before
    public void startServer() {
        smartcall.SmartServer.start();
    }

    @Override
    protected boolean otherStep(String step) {
        if (step.startsWith("device:")) {
            String[] arg = step.substring(7).split("[=,]", 3);
            String account = com.hk.garbelix.util.PreferenceUtil.getLoginAccount(RuntimeEnvironment.getApplication());
            smartcall.AccountHome.giveDevice(account, arg[0], Integer.parseInt(arg[1]), arg.length > 2 ? arg[2] : "");
        } else if (step.startsWith("offline:")) {
            smartcall.AccountHome.deviceOffline(step.substring(8));
        } else if (step.startsWith("door:")) {
            String[] arg = step.substring(5).split("=", 2);
            smartcall.AccountHome.doorSensor(arg[0], "open".equals(arg[1]));
        } else if (step.startsWith("appversion:")) {
            smartcall.AccountHome.publishApp(step.substring(11), "", "");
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
