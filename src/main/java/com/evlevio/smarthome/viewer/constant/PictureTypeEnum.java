/*
 * Maps picture size codes 0-2 to constants and back through intValue and valueOfInt.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Picture sizes.
 */
public enum PictureTypeEnum {
    NORMAL(0),
    MIDDLE(1),
    SMALL(2);

    private final int value;

    PictureTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static PictureTypeEnum valueOfInt(int value) {
        for (PictureTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Unknown codes, e.g. 3, default to NORMAL.
        return NORMAL;
    }
}
