/*
 * Maps client OS codes 1 and 2 to constants and back with a linear lookup.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Client OS.
 */
public enum OSTypeEnum {
    ANDROID(1),
    IOS(2);

    private final int value;

    OSTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static OSTypeEnum valueOfInt(int value) {
        for (OSTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Any other code, including 0, is taken as ANDROID.
        return ANDROID;
    }
}
