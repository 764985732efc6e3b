package com.evlevio.smarthome.viewer.constant;

/**
 * Picture inversion.
 */
public enum InversionTypeEnum {
    NORMAL(0),
    MIRROR_ENABLE(1),
    VERTICAL_UP(2),
    VERTICAL_DOWN(3);

    private final int value;

    InversionTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static InversionTypeEnum valueOfInt(int value) {
        for (InversionTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return NORMAL;
    }
}
