/*
 * Maps PTZ direction codes 1-4 to constants, with 0 reserved for UNKNOWN; valueOfInt scans
 * values().
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * PTZ directions.
 */
public enum PTZCtrlTypeEnum {
    UNKNOWN(0),
    LEFT(1),
    RIGHT(2),
    UP(3),
    DOWN(4);

    private final int value;

    PTZCtrlTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static PTZCtrlTypeEnum valueOfInt(int value) {
        for (PTZCtrlTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Codes outside 0-4, e.g. 5, also map to UNKNOWN.
        return UNKNOWN;
    }
}
