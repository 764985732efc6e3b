/*
 * Converts network type codes 0-4 both ways; valueOfInt walks values() linearly.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Network types.
 */
public enum NetWorkTypeEnum {
    SIM(0),
    WIFI(1),
    NONET(2),
    WIRED(3),
    AP(4);

    private final int value;

    NetWorkTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static NetWorkTypeEnum valueOfInt(int value) {
        for (NetWorkTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // The fallback is NONET (2), not SIM (0), so code 9, for example, means no network.
        return NONET;
    }
}
