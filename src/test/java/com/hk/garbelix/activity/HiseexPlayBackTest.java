package com.hk.garbelix.activity;

import android.content.Intent;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DeviceListManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static com.hk.garbelix.AccountTestSupport.clickInDialog;
import static com.hk.garbelix.AccountTestSupport.toast;
import static com.hk.garbelix.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The older playback screen (jobs E8, E9): it opens for a camera as the home card opens it for hy-package cameras,
 * formats the camera's SD card after the confirm and refuses to while the camera is offline.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HiseexPlayBackTest {

    @Test
    public void formatsTheCardOfAnOnlineCameraAfterTheConfirmAndRefusesAnOfflineOne() {
        String id = com.hk.garbelix.activity.player.PlaybackTestSupport.userWithCamera();
        DeviceListManager.getInstance().getDeviceList();
        waitFor(() -> DeviceListManager.getInstance().getDeviceById(id) != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HiseexPlayBackActivity.class).putExtra(Constant.DEVICEID, id);
        HiseexPlayBackActivity pb = Robolectric.buildActivity(HiseexPlayBackActivity.class, intent).setup().get();
        com.hk.garbelix.activity.player.PlaybackTestSupport.idle(2000);

        pb.findViewById(R.id.tv_fromat_sdcard).performClick();
        // The dialog's second button is the one that says "Format".
        assertEquals(pb.getString(R.string.FORMAT_DATA), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cancel)).getText().toString());
        clickInDialog(R.id.cancel);
        waitFor(() -> pb.getString(R.string.FORMAT_DATA_SUC).equals(toast()));

        DeviceListManager.getInstance().getDeviceById(id).setNet(DeviceStatusEnum.OFFLINE.intValue());
        pb.findViewById(R.id.tv_fromat_sdcard).performClick();
        assertEquals(pb.getString(R.string.DEVICE_OFFLINE), toast());
    }
}
