/*
 * Offers a single camera type, id 21, with both Wi-Fi and wired search resources, and routes it to
 * the connection-type chooser unless the connect type is wired.
 */
package com.talririo.smartcall.activity.add;

import com.talririo.smartcall.activity.video.addDevice.BindDeviceActivity;
import com.talririo.smartcall.activity.video.addDevice.ChooesConnectTypeActivity;
import com.hk.hiseex.R;

public class GreenCameraSeries extends DevTypeSeries {
    public GreenCameraSeries() {

        // The twelve-argument constructor supplies the wired search resources as well; the final 0
        // becomes deviceTyepRes.
        DevType cloudSee = new DevType(R.drawable.list_pic_greencam, R.string.greenpass_addbtn, R.string.greenpass_addbtn,
                R.drawable.ico_addgreenvideo_cam_result, R.drawable.green_video_add_animation,
                R.string.reset_to_restart, R.string.NEXT,
                R.drawable.greenvideo_wired_add,
                R.string.please_inser,
                R.string.OUTDOOR_NET_LED_LIGHT, 21, 0);

        // Wi-Fi is already the default connect type, and setting it again leaves force binding
        // enabled.
        cloudSee.setConnectType(DevType.DEV_CONNECT_TYPE_WIFI);
        devTypes.add(cloudSee);
    }

    @Override
    public Class getNextPage(DevType devType) {
        return isSupportMultiWayBinding(devType.getTypeId()) ? ChooesConnectTypeActivity.class : BindDeviceActivity.class;
    }

    @Override
    public Class getNextPage(DevType devType, int connectType) {
        // For id 21 this gives ChooesConnectTypeActivity for Wi-Fi, QR or 4G, and
        // BindDeviceActivity for wired.
        return isSupportMultiWayBinding(devType.getTypeId()) && connectType != DevType.DEV_CONNECT_TYPE_WIRE ? ChooesConnectTypeActivity.class : BindDeviceActivity.class;
    }

    // device type ids that offer a choice of connection types
    public boolean isSupportMultiWayBinding(int devType) {
        return devType == 1 || devType == 2 ||
                devType == 19 || devType == 20 ||
                devType == 21;
    }
}
