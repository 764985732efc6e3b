/*
 * Maps push kind codes 0-3 to constants; the reverse lookup is vauleOfInt, a linear scan of
 * values().
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Push kinds of an event.
 */
public enum PushTypeEnum {
    CLOSE(0),
    PUSH_TXT(1),
    PUSH_IMAGE(2),
    PUSH_VIDEO(3);

    private final int value;

    PushTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static PushTypeEnum vauleOfInt(int value) {
        for (PushTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Unmatched codes, e.g. 4, read as CLOSE.
        return CLOSE;
    }
}
