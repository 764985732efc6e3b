/*
 * Builds the camera entries for the add-device flow and sends every one of them to the same
 * binding screen. The constructor creates five DevType records from drawable, string and raw
 * resource ids and adds them to the inherited devTypes collection. Both getNextPage overloads
 * ignore their arguments and return BindDeviceActivity.
 */
package com.hk.garbelix.bean;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.adddevice.BindDeviceActivity;

public class HiseexCameraSeries extends DevTypeSeries {
    public HiseexCameraSeries() {
        // The 14 constructor arguments are positional and mostly resource ids. The last two ints
        // (3, 1 here) change from entry to entry, and the setAddDeviceType call below repeats the
        // first of them.
        DevType hsxp_camera = new DevType(R.drawable.adddevice_icon_wificamera_n, R.string.Camera_Standard,
                R.string.DOG_CAMERA_NAME, R.drawable.adddevice_icon_wificamera_n, R.raw.wifi_camera,
                R.string.BINDING_SCAN_AP_ADD_TIPS, R.string.NEXT,
                R.string.BINDING_SCAN_NET_ADD_TIPS, R.string.NEXT, R.raw.wire_link, 0, R.string.WIFI_CAMERA_ADD, 3, 1);
        hsxp_camera.setAddDeviceType(3);
        devTypes.add(hsxp_camera);


        DevType fourg_hsxp_camera = new DevType(R.drawable.adddevice_icon_wificamera_n,
                R.string.Camera_Standard, R.string.DOG_CAMERA_NAME,
                R.drawable.adddevice_icon_wificamera_n,
                R.raw.fourg_camera, R.string.BINDING_SCAN_AP_ADD_TIPS, R.string.NEXT, R.string.BINDING_SCAN_NET_ADD_TIPS, R.string.NEXT, R.raw.wire_link, 0, R.string.FOUR_G_CAMERA_ADD, 1, 2);
        fourg_hsxp_camera.setAddDeviceType(1);
        devTypes.add(fourg_hsxp_camera);


        // This entry passes R.string.Camera_Standard in both of the first two string slots, where
        // the others pass DOG_CAMERA_NAME second. It also puts R.raw.wire_link and
        // R.string.reset_to_restart where the others have their own raw and
        // BINDING_SCAN_AP_ADD_TIPS.
        DevType lan_hsxp_camera = new DevType(R.drawable.adddevice_icon_wificamera_n,
                R.string.Camera_Standard, R.string.Camera_Standard,
                R.drawable.adddevice_icon_wificamera_n,
                R.raw.wire_link, R.string.reset_to_restart, R.string.NEXT, R.string.BINDING_SCAN_NET_ADD_TIPS, R.string.NEXT, R.raw.wire_link, 0, R.string.NET_CAMERA_ADD, 5, 1);
        lan_hsxp_camera.setAddDeviceType(5);
        devTypes.add(lan_hsxp_camera);

        DevType ssid_hsxp_camera = new DevType(R.drawable.adddevice_icon_wificamera_n,
                R.string.Camera_Standard, R.string.DOG_CAMERA_NAME,
                R.drawable.adddevice_icon_wificamera_n,
                R.raw.wifi_camera, R.string.BINDING_SCAN_AP_ADD_TIPS, R.string.NEXT, R.string.BINDING_SCAN_NET_ADD_TIPS, R.string.NEXT, R.raw.wire_link, 0, R.string.SSID_CAMERA_ADD, 4, 3);
        ssid_hsxp_camera.setAddDeviceType(4);
        devTypes.add(ssid_hsxp_camera);

        // Uses R.raw.bluetooth in both raw slots and BINDING_SCAN_AP_ADD_TIPS in both tip slots.
        // Unlike the four entries above, no setAddDeviceType call follows the constructor.
        DevType hsxp_bledevice = new DevType(R.drawable.adddevice_icon_wificamera_n,
                R.string.Camera_Standard, R.string.DOG_CAMERA_NAME,
                R.drawable.adddevice_icon_wificamera_n,
                R.raw.bluetooth, R.string.BINDING_SCAN_AP_ADD_TIPS,
                R.string.NEXT, R.string.BINDING_SCAN_AP_ADD_TIPS, R.string.NEXT, R.raw.bluetooth, 0, R.string.SSID_CAMERA_ADD, 6, 1);
        devTypes.add(hsxp_bledevice);
    }

    /**
     * Neither overload reads currentDev or position, so every device type and list position opens
     * BindDeviceActivity; routing by type means changing these returns.
     */
    @Override
    public Class getNextPage(DevType currentDev) {
        return BindDeviceActivity.class;
    }
    @Override
    public Class getNextPage(DevType currentDev, int position)
    {
        return BindDeviceActivity.class;
    }

}
