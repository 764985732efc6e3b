/*
 * Converts stream lifecycle steps to and from int codes 0 to 2 by scanning values().
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Stream lifecycle steps.
 */
public enum VODTypeEnum {
    CREATE(0),
    CLOSE(1),
    TEARDOWN(2);

    private final int value;

    VODTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static VODTypeEnum valueOfInt(int value) {
        for (VODTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // An unknown code such as 4 reads as CREATE, never null.
        return CREATE;
    }
}
