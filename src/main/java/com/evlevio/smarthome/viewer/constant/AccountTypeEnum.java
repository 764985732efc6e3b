/*
 * Maps account type codes 1-6 to constants; valueOfInt scans values() and returns the first
 * constant whose code matches.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Account types that can be registered or bound.
 */
public enum AccountTypeEnum {
    EMAIL(1),
    MOBILE(2),
    WECHAT(3),
    GOOGLE(4),
    FACEBOOK(5),
    APPLE(6);

    private final int value;

    AccountTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static AccountTypeEnum valueOfInt(int value) {
        for (AccountTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Unmatched codes such as 0 or 7 default to EMAIL rather than raising an error.
        return EMAIL;
    }
}
