/*
 * Maps ringtone ability codes 0 and 1 to constants; valueOfInt checks each constant in order.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Ringtone ability of a device.
 */
public enum RingtoneSetAbilityEnum {
    NOT_SUPPORT(0),
    SUPPORT(1);

    private final int value;

    RingtoneSetAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static RingtoneSetAbilityEnum valueOfInt(int value) {
        for (RingtoneSetAbilityEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Any code other than 1, e.g. 2, reads as NOT_SUPPORT.
        return NOT_SUPPORT;
    }
}
