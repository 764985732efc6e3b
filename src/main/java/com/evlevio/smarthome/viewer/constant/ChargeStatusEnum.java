/*
 * Maps package state codes 1-4 to constants and back with a linear valueOfInt lookup.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * State of a cloud package.
 */
public enum ChargeStatusEnum {
    UNUSED(1),
    IN_EFFECT(2),
    PAUSE(3),
    EXPIRED(4);

    private final int value;

    ChargeStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ChargeStatusEnum valueOfInt(int value) {
        for (ChargeStatusEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Unmatched codes, including 0, default to EXPIRED rather than UNUSED.
        return EXPIRED;
    }
}
