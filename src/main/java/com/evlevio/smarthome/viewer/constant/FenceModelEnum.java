/*
 * Converts fence model codes 0-2 to constants; valueOfInt checks each constant in declaration
 * order.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Fence models.
 */
public enum FenceModelEnum {
    INVASION_SIMPLE(0),
    INVASION(1),
    LEAVE(2);

    private final int value;

    FenceModelEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static FenceModelEnum valueOfInt(int value) {
        for (FenceModelEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // An unmatched code such as 3 yields INVASION_SIMPLE.
        return INVASION_SIMPLE;
    }
}
