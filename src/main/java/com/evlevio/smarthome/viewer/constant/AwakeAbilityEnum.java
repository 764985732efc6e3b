/*
 * Translates wake ability codes 0-3 to constants and back through intValue and a linear valueOfInt
 * lookup.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * How a low-power device can be woken.
 */
public enum AwakeAbilityEnum {
    NOT_SUPPORT(0),
    SUPPROT_AWAKE(1),
    LOCAL_AWAKE(2),
    REMOTE_AWAKE(3);

    private final int value;

    AwakeAbilityEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static AwakeAbilityEnum valueOfInt(int value) {
        for (AwakeAbilityEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Unknown codes, e.g. 7, read as NOT_SUPPORT, the same as code 0.
        return NOT_SUPPORT;
    }
}
