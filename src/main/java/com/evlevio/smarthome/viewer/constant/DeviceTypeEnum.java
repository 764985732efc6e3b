/*
 * Maps device kind codes 0-6 to constants and back; valueOfInt is a linear scan over values().
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Kinds of device.
 */
public enum DeviceTypeEnum {
    CAMERA(0),
    GATEWAY(1),
    NVR(2),
    DOORBELL_SINGLE(3),
    DOORBELL_SPLIT(4),
    PICTURE_DOORBELL(5),
    SOLAR_PANEL(6);

    private final int value;

    DeviceTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DeviceTypeEnum valueOfInt(int value) {
        for (DeviceTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Unmatched codes, e.g. 7 or -1, default to CAMERA, the same as 0.
        return CAMERA;
    }
}
