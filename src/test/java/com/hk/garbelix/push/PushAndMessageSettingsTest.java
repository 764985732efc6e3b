/*
 * Push and message tests run with the main looper paused, each after the app starts, its status is
 * set, and a user signs in. A Getui message is handed to the intent service, which must post a
 * notification opening VoiceCallActivity and upload its client id. Tapped Xiaomi notices, with and
 * without media_info, must start SplashActivity. A backend notice must raise a badge of 1 on
 * AccountFragment, appear in UserMessageActivity, and clear the badge once the fragment resumes.
 * The message switch must keep its state across screens.
 */
package com.hk.garbelix.push;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.MsgSettingActivity;
import com.hk.garbelix.activity.SplashActivity;
import com.hk.garbelix.activity.UserMessageActivity;
import com.hk.garbelix.activity.VoiceCallActivity;
import com.hk.garbelix.fragment.AccountFragment;
import com.hk.garbelix.push.gt.HiseexIntentService;
import com.hk.garbelix.push.xiaomi.XiaomiMessageReceiver;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.widget.view.SwitchButton;
import com.igexin.sdk.message.GTTransmitMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;

import backend.AppBackend;

import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: a Getui message posts a notification, its client id is uploaded as the push
 * token, a tapped Xiaomi notice opens the app with its extras; account messages are listed
 * and their badge clears; message settings persist.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushAndMessageSettingsTest {
    /**
     * The application under test; its notification manager and started activities are what the
     * tests inspect.
     */
    private Application app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        startApp();
        AppStatusManager.getInstance().setAppStatus(1);
        loggedIn("push");
    }

    @Test
    public void getuiMessagesBecomeNotificationsAndItsClientIdIsUploaded() {
        HiseexIntentService service = Robolectric.buildService(HiseexIntentService.class).create().get();
        String body = "{\"media_info\":{\"DID\":\"abc_1\",\"DeviceName\":\"Door\",\"EventID\":\"103700\",\"body\":\"Door is calling\"}}";
        // toJSONString of a String produces a quoted, escaped JSON string, so push_body carries
        // the message as a string that needs a second parse.
        String payload = "{\"push_body\":" + com.alibaba.fastjson.JSON.toJSONString(body) + "}";
        service.onReceiveMessageData(service, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // "android.text" is the key under which a notification keeps its body text.
        assertEquals("Door is calling", shadowOf(manager).getAllNotifications().get(0).extras.getString("android.text"));
        // The shadow of the content PendingIntent gives back the Intent it wraps, so the test sees
        // which screen a tap would open.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(VoiceCallActivity.class.getName(), open.getComponent().getClassName());

        service.onReceiveClientId(service, "getui-client-1");
        // The upload is asynchronous, so its completion is detected by polling the log of the
        // PushServerUtils tag.
        waitFor(() -> ShadowLog.getLogsForTag("PushServerUtils").stream().anyMatch(l -> l.msg.startsWith("push token set")));
    }

    @Test
    public void aTappedXiaomiNoticeOpensTheAppWithItsDevice() {
        MiPushMessage message = new MiPushMessage();
        message.setContent("{\"media_info\":{\"DID\":\"dev9\",\"DeviceName\":\"Yard\",\"EventID\":\"100000\"}}");
        new XiaomiMessageReceiver().onNotificationMessageClicked(app, message);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        // The notice arrives marked with NOTICE_CLICK 2, and the Device built from media_info
        // travels as "CIDINFO".
        assertEquals(2, open.getIntExtra("NOTICE_CLICK", 0));
        assertTrue(open.hasExtra("CIDINFO"));
    }

    @Test
    public void aTappedXiaomiNoticeWithoutMediaInfoStillOpensTheApp() {
        MiPushMessage message = new MiPushMessage();
        // No media_info at all: the tap must still start SplashActivity rather than fail.
        message.setContent("{\"title\":\"Maintenance tonight\"}");
        new XiaomiMessageReceiver().onNotificationMessageClicked(app, message);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void accountMessagesAreListedAndTheirBadgeClears() {
        AppBackend.postNotice("Maintenance tonight", "The service pauses from 2 to 3 am.");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment at once, so that its views can be found on the next
        // line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AccountFragment()).commitNow();
        TextView badge = host.get().findViewById(R.id.tv_msg_cont);
        // The count arrives from the backend later, so the test polls for a visible badge reading
        // 1.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));

        host.get().findViewById(R.id.messageContainer).performClick();
        Intent open = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(UserMessageActivity.class.getName(), open.getComponent().getClassName());
        UserMessageActivity list = Robolectric.buildActivity(UserMessageActivity.class, open).setup().get();
        waitFor(() -> shows(list.getWindow().getDecorView(), "Maintenance tonight"));

        // Takes the host through resume again, after the message has been seen, and then waits for
        // the badge to hide.
        host.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
    }

    /**
     * Depth-first search for a TextView whose text equals the given text. contentEquals compares
     * styled text too, and a match counts only if isShown, meaning the view and all its ancestors
     * are visible.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.isShown();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theMessageSwitchPersists() throws InterruptedException {
        MsgSettingActivity screen = Robolectric.buildActivity(MsgSettingActivity.class).setup().get();
        SwitchButton toggle = screen.findViewById(R.id.sb_btn);
        // The switch is on by default.
        assertTrue(toggle.isChecked());
        Thread.sleep(900); // the switch ignores taps within 800 ms of its making, by the wall clock
        shadowOf(Looper.getMainLooper()).idle();
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One tap writes the preference off at once; the new screen must then read it back as
        // unchecked.
        assertFalse(PreferenceUtil.isMsgSetting());
        screen.finish();
        SwitchButton again = Robolectric.buildActivity(MsgSettingActivity.class).setup().get().findViewById(R.id.sb_btn);
        assertFalse(again.isChecked());
    }
}
