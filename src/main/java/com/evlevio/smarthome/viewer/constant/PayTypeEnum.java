/*
 * Maps pay platform codes 1-4 to constants, with 0 as UNKNOWN; valueOfInt does a linear scan.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Pay platforms of a package.
 */
public enum PayTypeEnum {
    UNKNOWN(0),
    ALIPAY(1),
    WEIXIN(2),
    PAYPAL(3),
    GOOGLE(4);

    private final int value;

    PayTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static PayTypeEnum valueOfInt(int value) {
        for (PayTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Unmatched codes, e.g. 6, likewise become UNKNOWN.
        return UNKNOWN;
    }
}
