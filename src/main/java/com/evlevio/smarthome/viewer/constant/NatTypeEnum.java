/*
 * Maps NAT type codes 0-5 to constants; valueOfInt returns the first constant with a matching
 * code.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * NAT types of the two ends of a P2P link.
 */
public enum NatTypeEnum {
    UNKNOWN(0),
    OPEN(1),
    FULL_CONE(2),
    RESTRICTED(3),
    PORT_RESTRICTED(4),
    SYMMETRIC(5);

    private final int value;

    NatTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static NatTypeEnum valueOfInt(int value) {
        for (NatTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Codes outside 0-5 collapse into UNKNOWN, the same as code 0.
        return UNKNOWN;
    }
}
