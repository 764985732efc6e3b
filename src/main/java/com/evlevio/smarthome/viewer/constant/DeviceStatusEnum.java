/*
 * Maps presence codes to constants; the set skips 0, going from -1 straight to 1-5.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Presence of a device: -1 offline as in the app's device bean.
 */
public enum DeviceStatusEnum {
    OFFLINE(-1),
    ONLINE(1),
    CANUSE(2),
    SLEEP(3),
    UPGRADE(4),
    SIM_LIMIT(5);

    private final int value;

    DeviceStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DeviceStatusEnum valueOfInt(int value) {
        for (DeviceStatusEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Code 0 matches no constant, so it reads as OFFLINE, as do -1 and 6.
        return OFFLINE;
    }
}
