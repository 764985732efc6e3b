/*
 * Maps device sound kind codes 0-2 to constants and back through a linear valueOfInt lookup.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Sound kinds on a device.
 */
public enum RingTypeEm {
    PROMPT_TONE(0),
    ALARM_TONE(1),
    RING_TONE(2);

    private final int value;

    RingTypeEm(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static RingTypeEm valueOfInt(int value) {
        for (RingTypeEm e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Unknown codes, e.g. 3, default to PROMPT_TONE.
        return PROMPT_TONE;
    }
}
