/*
 * Converts the sender of a verification code to and from int codes 0 and 1 by scanning values().
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Who sends a verification code.
 */
public enum VerifyCodePlatEnum {
    AUTO(0),
    ZJSDK(1);

    private final int value;

    VerifyCodePlatEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static VerifyCodePlatEnum valueOfInt(int value) {
        for (VerifyCodePlatEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Any code other than 0 or 1 reads as AUTO.
        return AUTO;
    }
}
