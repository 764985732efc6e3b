package com.hk.garbelix;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command's SmartCall option (./start --smartcall ...): the same steps and transcript as StartApp, with
 * SmartCall's own Application (MyApp) and launcher (SplashActivity), its message server stand-in (stubs/smartcall)
 * and web pages (stubs/backend) started first. {@code event:<kind>} has the first bound device raise an alarm
 * ({@code move}, {@code human}, {@code outline}, {@code car}, {@code face}: a face device sees the next face registered
 * on it, or a stranger); {@code bind:<os>=<name>} puts a device of that model on the account logged in, as binding it
 * does (until the add flow is there).
 */
@Config(application = com.talririo.smartcall.base.MyApp.class, shadows = {DecodingMediaStore.class, ClassPathDexFile.class})
public class SmartCallStart extends StartApp {

    @Before
    public void startServer() {
        smartcall.SmartServer.start();
    }

    @Override
    protected void raise(String kind) {
        java.util.List<com.talririo.smartcall.entity.msg.MsgCidData> devices = com.talririo.smartcall.entity.JFGDevices.getInstance().getAllDevices();
        if (devices.isEmpty()) throw new IllegalStateException("no device bound");
        try {
            smartcall.MessageHandlers.raise(devices.get(0).cid, kind);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected boolean otherStep(String step) {
        if (!step.startsWith("bind:")) return false;
        String[] arg = step.substring(5).split("=", 2);
        smartcall.MessageHandlers.bindForTry(null, Integer.parseInt(arg[0]), arg.length > 1 ? arg[1] : "");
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
