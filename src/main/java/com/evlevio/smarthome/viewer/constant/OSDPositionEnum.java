/*
 * Maps OSD corner codes 0-3 to constants; valueOfInt returns the first constant with that code.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Where the OSD text shows.
 */
public enum OSDPositionEnum {
    LEFT_TOP(0),
    RIGHT_TOP(1),
    LEFT_BOTTOM(2),
    RIGHT_BOTTOM(3);

    private final int value;

    OSDPositionEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static OSDPositionEnum valueOfInt(int value) {
        for (OSDPositionEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Any unmatched code, e.g. 4, places the text at LEFT_TOP.
        return LEFT_TOP;
    }
}
