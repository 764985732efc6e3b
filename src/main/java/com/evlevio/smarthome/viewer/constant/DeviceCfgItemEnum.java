/*
 * Converts device config item codes 0-6 to constants and back; valueOfInt scans values() and stops
 * at the first match.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Device config items whose update the server announces.
 */
public enum DeviceCfgItemEnum {
    DEVICE(0),
    CAMERA(1),
    IOT_HUB(2),
    IN_IOT(3),
    TIME_POLICY(4),
    ALARM_POLICY(5),
    AI(6);

    private final int value;

    DeviceCfgItemEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DeviceCfgItemEnum valueOfInt(int value) {
        for (DeviceCfgItemEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Unknown codes, e.g. 7, become DEVICE, the same as code 0.
        return DEVICE;
    }
}
