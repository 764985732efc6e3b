/*
 * Maps night vision mode codes 0-3 to constants and back; valueOfInt scans values() in order.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Night vision modes.
 */
public enum IRModeEnum {
    AUTO(0),
    IR(1),
    FULLCOLOR(2),
    AUTO_NOLAMP(3);

    private final int value;

    IRModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static IRModeEnum valueOfInt(int value) {
        for (IRModeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Unknown codes, e.g. 4, give AUTO.
        return AUTO;
    }
}
