/*
 * Robolectric tests that start the app the way the system launcher would, then drive the privacy
 * dialog that a first start shows. launch() looks up the MAIN/LAUNCHER activity of the app's own
 * package, checks that it is SplashActivity, and brings it up through create, start and resume.
 * privacyDialog() runs the pending main-looper work first, so a dialog posted during start is
 * already showing when it is looked for. The agreeing test starts twice and clears the recorded
 * dialogs in between, so the second check sees only what the second start shows.
 */
package com.hk.garbelix.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import android.app.Dialog;

import com.hk.garbelix.AccountTestSupport;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start chain: the manifest's launcher, the privacy dialog on a first start, then login; later starts skip it. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static ActivityController<SplashActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Setting the package keeps the query to this app's activities, so another app's launcher
        // can't come first in the list.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // An empty list would throw here before the assertion runs; the test therefore also fails
        // when the manifest declares no launcher.
        assertEquals(SplashActivity.class.getName(), launchers.get(0).activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, main.setClassName(app, launchers.get(0).activityInfo.name)).setup();
    }

    /** The shown privacy dialog of this start, or null. */
    private static Dialog privacyDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // Requiring the confirm button tells the privacy dialog apart from any other dialog that
        // might be the latest one.
        return d != null && d.isShowing() && d.findViewById(R.id.btn_confirm) != null ? d : null;
    }

    @Test
    public void agreeingLeadsToLoginAndLaterStartsSkipTheDialog() {
        AccountTestSupport.startApp();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        SplashActivity first = launch().get();
        Dialog dialog = privacyDialog();
        assertTrue("privacy dialog on a first start", dialog != null);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Agreeing lets the splash go on, so the test waits for it to finish before asking which
        // activity it started.
        AccountTestSupport.waitFor(first::isFinishing);
        assertEquals(LoginActivity.class.getName(), AccountTestSupport.nextStarted(first));

        // Without this reset the first start's dialog would still be the latest one, and the check
        // below could not prove that no dialog appeared.
        ShadowDialog.reset();
        SplashActivity second = launch().get();
        assertNull("no dialog once agreed", privacyDialog());
        AccountTestSupport.waitFor(second::isFinishing);
        assertEquals(LoginActivity.class.getName(), AccountTestSupport.nextStarted(second));
    }

    @Test
    public void disagreeingClosesTheApp() {
        SplashActivity splash = launch().get();
        // If no privacy dialog shows, privacyDialog() returns null and this line fails with a
        // NullPointerException.
        privacyDialog().findViewById(R.id.btn_disgree).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing must close the splash without starting login or any other screen.
        assertNull(AccountTestSupport.nextStarted(splash));
    }
}
