/*
 * Maps energy mode codes 0-3 to constants and back through intValue and a linear valueOfInt
 * lookup.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Energy modes of a battery device.
 */
public enum EnergyModeEnum {
    NORMAL_MODE(0),
    LOW_ENERGY_MODE(1),
    SUPER_LOW_ENERGY_MODE(2),
    LONG_TELEGRAM_MODE(3);

    private final int value;

    EnergyModeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static EnergyModeEnum valueOfInt(int value) {
        for (EnergyModeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Codes outside 0-3, e.g. 4, read as NORMAL_MODE.
        return NORMAL_MODE;
    }
}
