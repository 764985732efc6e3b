/*
 * Converts code purposes to and from int codes 1 to 3; there is no code 0.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * What a verification code is for.
 */
public enum VerifyCodeTypeEnum {
    REGIST(1),
    RESETPSWD(2),
    BIND(3);

    private final int value;

    VerifyCodeTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static VerifyCodeTypeEnum valueOfInt(int value) {
        for (VerifyCodeTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // An unknown code, including 0, reads as REGIST, so the lookup never returns null.
        return REGIST;
    }
}
