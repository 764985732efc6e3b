/*
 * Converts the update requirement to and from int codes 0 to 2 by scanning values().
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Whether a new version is needed.
 */
public enum UpdateModeEnum {
    NO_UPDATE(0),
    NEED_UPDATE(1),
    FORCE_UPDATE(2);

    private final int value;

    UpdateModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static UpdateModeEnum valueOfInt(int value) {
        for (UpdateModeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // An unknown code, for example 3, maps to NO_UPDATE rather than to null.
        return NO_UPDATE;
    }
}
