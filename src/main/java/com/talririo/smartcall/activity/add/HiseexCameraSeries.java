/*
 * Builds four camera entries in index order: a QR-bound Wi-Fi camera, a wired network camera, a 4G
 * camera and a hotspot camera. It then routes each chosen entry either to the connection-type
 * chooser or straight to binding. Unlike the other camera series, its multi-way list includes id
 * 22, so the Wi-Fi camera reaches the chooser.
 */
package com.talririo.smartcall.activity.add;

import com.talririo.smartcall.activity.video.addDevice.BindDeviceActivity;
import com.talririo.smartcall.activity.video.addDevice.ChooesConnectTypeActivity;
import com.hk.hiseex.R;

public class HiseexCameraSeries extends DevTypeSeries {

    public HiseexCameraSeries() {

        // Uses the nine-argument constructor, so the wired search resources stay 0. The QR connect
        // type makes the search getters return the Wi-Fi set instead.
        DevType wifiCamera = new DevType(R.drawable.adddevice_icon_wificamera_n, R.string.Camera_Standard, R.string.DOG_CAMERA_NAME,
                R.drawable.adddevice_img_addsuccessdevice_nw, R.drawable.devicelist_img_adddevicelinkpower_n,
                R.string.binding_scan_ap_add_tips, R.string.NEXT, 22, R.string.wifi_camera_add);
        wifiCamera.setConnectType(DevType.DEV_CONNECT_TYPE_QR);
        devTypes.add(wifiCamera);

        DevType netCamera = new DevType(R.drawable.adddevice_icon_wificamera_n, R.string.Camera_Standard, R.string.Camera_Standard,
                R.drawable.adddevice_img_addsuccessdevice_nw, R.drawable.devicelist_img_adddevicewiredequipment_n,
                R.string.reset_to_restart, R.string.NEXT,
                R.drawable.devicelist_img_adddevicewiredequipment_n,
                R.string.binding_scan_net_add_tips,
                R.string.NEXT, 23, R.string.net_camera_add);
        // Wired mode also turns force binding off for this entry.
        netCamera.setConnectType(DevType.DEV_CONNECT_TYPE_WIRE);
        devTypes.add(netCamera);

        // Shares id 23 with the network camera and is also set to wired. Its search screen
        // therefore shows the wired resources with force binding off, and its Wi-Fi resources stay
        // unused unless the connect type changes.
        DevType camera4g = new DevType(R.drawable.adddevice_icon_wificamera_n, R.string.Camera_Standard, R.string.DOG_CAMERA_NAME,
                R.drawable.adddevice_img_addsuccessdevice_nw, R.drawable.devicelist_img_adddevicelinkpower_n,
                R.string.binding_scan_ap_add_tips, R.string.NEXT,
                R.drawable.devicelist_img_adddevicewiredequipment_n,
                R.string.binding_scan_net_add_tips,
                R.string.NEXT, 23, R.string.four_g_camera_add);
        camera4g.setConnectType(DevType.DEV_CONNECT_TYPE_WIRE);
        devTypes.add(camera4g);

        DevType hotspotCam = new DevType(R.drawable.adddevice_icon_wificamera_n, R.string.Camera_Standard, R.string.DOG_CAMERA_NAME,
                R.drawable.adddevice_img_addsuccessrouter_nw, R.drawable.adddevice_icon_networkharddrivecamera_n,
                R.string.binding_scan_ap_add_tips, R.string.NEXT,
                R.drawable.devicelist_img_adddevicewiredequipment_n,
                R.string.binding_scan_net_add_tips,
                R.string.NEXT, 23, R.string.ssid_camera_add);
        // The QR connect type keeps force binding on and makes the search getters return this
        // entry's Wi-Fi resources.
        hotspotCam.setConnectType(DevType.DEV_CONNECT_TYPE_QR);
        devTypes.add(hotspotCam);
    }

    @Override
    public Class getNextPage(DevType devType) {
        // Id 22 gives ChooesConnectTypeActivity, and every id-23 entry gives BindDeviceActivity.
        return isSupportMultiWayBinding(devType.getTypeId()) ? ChooesConnectTypeActivity.class : BindDeviceActivity.class;
    }

    @Override
    public Class getNextPage(DevType devType, int connectType) {
        // For example, the Wi-Fi camera (22) goes to BindDeviceActivity with DEV_CONNECT_TYPE_WIRE
        // and to ChooesConnectTypeActivity with DEV_CONNECT_TYPE_QR.
        return isSupportMultiWayBinding(devType.getTypeId()) && connectType != DevType.DEV_CONNECT_TYPE_WIRE ? ChooesConnectTypeActivity.class : BindDeviceActivity.class;
    }

    // device type ids that offer a choice of connection types
    public boolean isSupportMultiWayBinding(int devType) {
        return devType == 1 || devType == 2 ||
                devType == 19 || devType == 20 ||
                devType == 21 || devType == 22;
    }
}
