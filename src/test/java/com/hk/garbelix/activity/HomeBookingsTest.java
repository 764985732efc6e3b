/*
 * Robolectric tests of what MainActivity shows from content booked on the server: a pop-up posted
 * through AppBackend.postPopup, a banner booked through AppBackend.bookBanner, and the reminder
 * dialog for disabled notifications. The setup signs in and clears the cached server device list,
 * so only cameras a test binds itself are shown. home() builds the main activity and advances the
 * paused looper by two seconds so start-up requests and their dialogs can run; each test then
 * polls with waitFor before touching views.
 */
package com.hk.garbelix.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.util.DeviceListManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.AppBackend;

import static com.hk.garbelix.AccountTestSupport.bindCamera;
import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.nextStarted;
import static com.hk.garbelix.AccountTestSupport.pullDown;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the home shows of the outside: a pop-up and a banner the service booked (they stay booked in the backend
 * stand-in, hence a class of their own), and the reminder when the user switched the app's notifications off.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeBookingsTest {

    @Before
    public void signIn() {
        startApp();
        AppStatusManager.getInstance().setAppStatus(1);
        loggedIn("booked");
        // The device list manager keeps its server list across tests, so it is cleared here.
        DeviceListManager.getInstance().getServerList().clear();
    }

    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idleFor moves the simulated clock forward two seconds, running any tasks delayed up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }

    @Test
    public void aBookedPopUpAndTheNotificationReminderGreetTheHome() {
        AppBackend.postPopup("Spring sale", "Cloud storage at half price", "http://127.0.0.1/sale");
        // Set before the home opens, so the notification check at start-up finds notifications
        // disabled.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        MainActivity main = home();
        // Both dialogs must be up before either is read; the order asserted below is the reminder
        // first, then the pop-up.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        Dialog reminder = ShadowDialog.getShownDialogs().get(0);
        Dialog popup = ShadowDialog.getShownDialogs().get(1);
        assertEquals("Spring sale", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
        // Tapping the pop-up's button opens its booked link in a WebViewActivity.
        popup.findViewById(R.id.tv_gun_konws).performClick();
        assertEquals(WebViewActivity.class.getName(), nextStarted(main));
        reminder.findViewById(R.id.confirm).performClick();
        // Confirming the reminder opens the system's per-app notification settings, which is
        // checked by the intent action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void aBookedBannerOf4gLeadsToThe4gCameras() {
        // A bound camera is needed so the list shows a camera row.
        bindCamera();
        AppBackend.bookBanner(1, 3, "");
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.video_list);
        // the first refresh loads the banners beside the list; a pull shows them above it
        SmartRefreshLayout refresh = main.findViewById(R.id.srf_content);
        // Waits for the first refresh to end with at least the camera row listed, so the pull
        // below starts a new refresh.
        waitFor(() -> list.getAdapter().getItemCount() >= 1 && refresh.getState() == RefreshState.None);
        pullDown(refresh);
        // After the pull the list holds two items, the banner at position 0 and the camera after
        // it, and the banner row's image must be bound before it is clicked.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_content) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_content).performClick();
        // The booked banner leads to FourDeviceActivity.
        assertEquals(FourDeviceActivity.class.getName(), nextStarted(main));
    }
}
