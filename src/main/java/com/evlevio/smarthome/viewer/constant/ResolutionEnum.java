/*
 * Maps resolution codes 1-3 to constants, with 0 meaning UNKNOWN; valueOfInt scans values() in
 * order.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Stream resolutions.
 */
public enum ResolutionEnum {
    UNKNOWN(0),
    SD(1),
    HD(2),
    FHD(3);

    private final int value;

    ResolutionEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ResolutionEnum valueOfInt(int value) {
        for (ResolutionEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Codes above 3, and negative codes, also give UNKNOWN.
        return UNKNOWN;
    }
}
