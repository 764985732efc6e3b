/*
 * Converts audio encoding codes both ways; valueOfInt does a linear scan of values() and falls
 * back to G711U.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Audio encodings of a stream.
 */
public enum AudioEncTypeEnum {
    G711U(0),
    G711A(1),
    AAC(2),
    PCM(3);

    private final int value;

    AudioEncTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static AudioEncTypeEnum valueOfInt(int value) {
        for (AudioEncTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // So code 0 and any unknown code, like 9, both give G711U.
        return G711U;
    }
}
