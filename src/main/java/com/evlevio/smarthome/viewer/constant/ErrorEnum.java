package com.evlevio.smarthome.viewer.constant;

/**
 * Result codes of the SDK; ERR is what a request returns when the link is not ready.
 */
public enum ErrorEnum {
    SUCCESS(0),
    ERR(-1),
    TIME_OUT(-2),
    ERR_SUPPORT(-3),
    ERR_EXIST(-4),
    ERR_FULL(-5),
    ERR_TRYAGAIN(-6),
    ERR_SPEAK_LIMIT(-7),
    ALREADY_LOGGED(-8),
    DEVICE_IS_IN_GROUP(-9),
    DEVICE_NOT_REMOVE(-10),
    UTOKEN_NOT_EXIST(-11),
    ERR_PASSWORD(-12),
    ERR_NOT_EXIST(-13),
    ERR_VERIFY_CODE(-14),
    ERR_NOT_LOGIN(-15);

    private final int value;

    ErrorEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ErrorEnum valueOfInt(int value) {
        for (ErrorEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return ERR;
    }
}
