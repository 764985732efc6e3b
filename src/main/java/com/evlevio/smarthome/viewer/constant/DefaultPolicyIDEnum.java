/*
 * Maps the fixed policy id numbers to constants; the ids are grouped in hundreds: 1, then 101-103,
 * then 201-204, then 301.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Ids of the policies every device has.
 */
public enum DefaultPolicyIDEnum {
    MOTION_ALARM(1),
    TIME_RECORD_1(101),
    TIME_RECORD_2(102),
    TIME_RECORD_3(103),
    TIME_WHITE_LAMP_CTRL_1(201),
    TIME_WHITE_LAMP_CTRL_2(202),
    TIME_WHITE_LAMP_CTRL_3(203),
    TIME_WHITE_LAMP_CTRL_4(204),
    TIME_INTELLIGENT_CRUISE(301);

    private final int value;

    DefaultPolicyIDEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static DefaultPolicyIDEnum valueOfInt(int value) {
        for (DefaultPolicyIDEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Ids outside the list, e.g. 104 or 0, fall back to MOTION_ALARM.
        return MOTION_ALARM;
    }
}
