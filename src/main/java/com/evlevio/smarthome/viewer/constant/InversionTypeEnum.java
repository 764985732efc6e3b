package com.evlevio.smarthome.viewer.constant;

/**
 * Picture inversion, as bit flags: the app ORs the mirror flag with one vertical flag and tests each with &.
 */
public enum InversionTypeEnum {
    NORMAL(0),
    MIRROR_ENABLE(1),
    VERTICAL_UP(2),
    VERTICAL_DOWN(4);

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
