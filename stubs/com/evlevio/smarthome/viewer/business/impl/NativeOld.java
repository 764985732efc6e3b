// Stand-in for the JNI class of the camera cloud library (libbusiness): not the vendor's code. The
// old-protocol module; the stand-in cameras all speak the current protocol.
package com.evlevio.smarthome.viewer.business.impl;

public class NativeOld {

    private static final NativeOld INSTANCE = new NativeOld();

    public static NativeOld getInstance() {
        return INSTANCE;
    }

    public static NativeOld a() {
        return INSTANCE;
    }

    public void init() {
    }

    public void destroy() {
    }

    /** 1 for an old-protocol device, 0 for one of the current protocol. */
    public int isOldDevice(String deviceId) {
        return 0;
    }

    /** No device speaks the old protocol here, so there are no timeline pictures of it. */
    public int getTimeLineIcons(String deviceId, String day, String[] times) {
        return com.evlevio.smarthome.viewer.constant.ErrorEnum.ERR_SUPPORT.intValue();
    }
}
