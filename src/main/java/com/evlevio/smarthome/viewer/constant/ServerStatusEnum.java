/*
 * Maps the server link state to and from its int codes 0, 1 and 2.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Link state to the server.
 */
public enum ServerStatusEnum {
    UNKNOWN(0),
    SUCCESS(1),
    FAIL(2);

    private final int value;

    ServerStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static ServerStatusEnum valueOfInt(int value) {
        for (ServerStatusEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Any other code, such as -1 or 3, reads as UNKNOWN, so the lookup never returns null.
        return UNKNOWN;
    }
}
