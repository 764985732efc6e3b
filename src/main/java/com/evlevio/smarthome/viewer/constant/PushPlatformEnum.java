/*
 * Maps push platform codes 0-5 to constants and gives each one a lowercase name through
 * getTypeName.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Push platforms.
 */
public enum PushPlatformEnum {
    GETUI(0),
    XIAOMI(1),
    HUAWEI(2),
    OPPO(3),
    VIVO(4),
    FCM(5);

    private final int value;

    PushPlatformEnum(int value) {
        this.value = value;
    }

    /**
     * Name the server knows the platform by.
     */
    public String getTypeName() {
        // Locale.ENGLISH keeps the casing independent of the device locale; under a Turkish
        // locale, XIAOMI would otherwise get a dotless i.
        return name().toLowerCase(java.util.Locale.ENGLISH);
    }

    public int intValue() {
        return value;
    }

    public static PushPlatformEnum valueOfInt(int value) {
        for (PushPlatformEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Unmatched codes default to GETUI.
        return GETUI;
    }
}
