/*
 * Converts the announced config item to and from int codes 0 to 2 by scanning values().
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * User config items whose update the server announces.
 */
public enum UserCfgItemEnum {
    ACCOUNT(0),
    VCARD(1),
    GROUP(2);

    private final int value;

    UserCfgItemEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static UserCfgItemEnum valueOfInt(int value) {
        for (UserCfgItemEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // An unknown code, for example 9, reads as ACCOUNT instead of null.
        return ACCOUNT;
    }
}
