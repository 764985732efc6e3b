/*
 * Maps IoT module type codes to constants and back: intValue gives the code, and valueOfInt scans
 * values() linearly and falls back to UNKNOWN.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * IoT module types of a device (alarm outputs, sensors, policies).
 */
public enum AIIoTTypeEnum {
    MOTION(0),
    EVENT(1),
    RECORD(2),
    CLOUD_RECORD(3),
    SNAP_SHORT(4),
    CLOUD_SNAP(5),
    BUZZER(6),
    ALARM_LAMP(7),
    INNER_LAMP(8),
    INNER_STATE_LAMP(9),
    PTZ(10),
    INFRARED_MODE(11),
    TEMPERATURE(12),
    HUMIDITY(13),
    SIGNLANGUAGE(14),
    PTZ_CRUISE_GARRISON(15),
    PTZ_CRUISE_CAPTURE(16),
    AIIOT_TYPE_RVSVIDEO(17),
    UNKNOWN(-1);

    private final int value;

    AIIoTTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static AIIoTTypeEnum valueOfInt(int value) {
        for (AIIoTTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Codes such as 18 or 42 reach this line; -1 matches UNKNOWN inside the loop and returns
        // there.
        return UNKNOWN;
    }
}
