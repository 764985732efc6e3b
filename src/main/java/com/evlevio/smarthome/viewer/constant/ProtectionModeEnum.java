/*
 * Maps protection mode codes 0-3 to constants; valueOfInt returns the first constant whose code
 * matches.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Protection (scene) modes.
 */
public enum ProtectionModeEnum {
    HOME(0),
    AWAY(1),
    SLEEP(2),
    CUSTOM(3);

    private final int value;

    ProtectionModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ProtectionModeEnum valueOfInt(int value) {
        for (ProtectionModeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Any other code, e.g. 4, falls back to HOME.
        return HOME;
    }
}
