package com.evlevio.smarthome.viewer.constant;

/**
 * Detection sensitivity, on the device's 0-100 scale (the app binds a camera at 50, the middle).
 */
public enum Sensitivity {
    LOW(0),
    MIDDLE(50),
    HIGH(100);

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
