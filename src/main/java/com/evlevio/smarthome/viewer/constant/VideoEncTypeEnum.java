/*
 * Converts video encodings to and from int codes 0 to 3 by a linear search over values().
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Video encodings.
 */
public enum VideoEncTypeEnum {
    UNKNOWN(0),
    H264(1),
    H265(2),
    JPEG(3);

    private final int value;

    VideoEncTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static VideoEncTypeEnum valueOfInt(int value) {
        for (VideoEncTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // An unknown code such as 4 reads as UNKNOWN, the same as code 0.
        return UNKNOWN;
    }
}
