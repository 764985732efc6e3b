package com.evlevio.smarthome.viewer.constant;

/**
 * Detection sensitivity.
 */
public enum Sensitivity {
    LOW(0),
    MIDDLE(1),
    HIGH(2);

    private final int value;

    Sensitivity(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static Sensitivity valueOfInt(int value) {
        for (Sensitivity e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return LOW;
    }
}
