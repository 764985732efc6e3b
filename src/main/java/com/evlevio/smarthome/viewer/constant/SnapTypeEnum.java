/*
 * Converts snapshot kinds to and from int codes 0 to 2 by a linear search over values().
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Kinds of snapshot.
 */
public enum SnapTypeEnum {
    AUTO(0),
    EVENT(1),
    FACE(2);

    private final int value;

    SnapTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static SnapTypeEnum valueOfInt(int value) {
        for (SnapTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // An unmatched code such as 5 reads as AUTO, so callers never get null.
        return AUTO;
    }
}
