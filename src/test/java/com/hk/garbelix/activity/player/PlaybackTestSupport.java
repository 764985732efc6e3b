package com.hk.garbelix.activity.player;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.util.AppStatusManager;
import com.hk.garbelix.util.DeviceListManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.hk.garbelix.AccountTestSupport.loggedIn;
import static com.hk.garbelix.AccountTestSupport.startApp;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the playback tests share: a logged-in user with a bound camera, playback opened from its home card. */
public final class PlaybackTestSupport {

    private PlaybackTestSupport() {
    }

    /** Logs a new user in and binds a camera to the user's group by the QR flow; answers its id. */
    public static String userWithCamera() {
        user();
        return com.hk.garbelix.AccountTestSupport.bindCamera();
    }

    /** Logs a new user in, who lets the app store files. */
    public static void user() {
        startApp();
        AppStatusManager.getInstance().setAppStatus(1);
        loggedIn("playback");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                com.hk.garbelix.util.permission.PermissionUtil.getStoragePermissions().toArray(new String[0]));
    }

    /** The intent of the activity that the view of the home card (its picture, its playback button) starts. */
    public static Intent fromHomeCard(int viewId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(2000);
        RecyclerView list = main.findViewById(R.id.video_list);
        // The home tab's own pull-to-refresh (1 s after it shows) loads the bound devices; a second refresh on top of it
        // could leave the card without its platform. The card plays back once its device info is in.
        waitFor(() -> list.getAdapter().getItemCount() == 1
                && !DeviceListManager.getInstance().getServerList().isEmpty()
                && DeviceListManager.getInstance().getServerList().get(0).getPlatform() != null);
        idle(1000);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        card.findViewById(viewId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    public static ElraNorKtPlayBackActivity openPlayback() {
        Intent next = fromHomeCard(R.id.ll_playback);
        assertEquals(ElraNorKtPlayBackActivity.class.getName(), next.getComponent().getClassName());
        ElraNorKtPlayBackActivity pb = Robolectric.buildActivity(ElraNorKtPlayBackActivity.class, next).setup().get();
        idle(2000);
        return pb;
    }

    /** Waits out the last half minute of the day, so that what a test makes happen falls on the day playback opens on. */
    public static void notAtMidnight() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        long left = ((23 - c.get(java.util.Calendar.HOUR_OF_DAY)) * 3600L + (59 - c.get(java.util.Calendar.MINUTE)) * 60L
                + 60 - c.get(java.util.Calendar.SECOND)) * 1000L;
        if (left < 30000) {
            try {
                Thread.sleep(left + 1000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for the time, letting other threads answer in between. */
    public static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 2));
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 2));
    }
}
