/*
 * Maps refusal reason codes 0 and 1 to constants, which are read back through a linear valueOfInt
 * scan.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Why a view function was refused.
 */
public enum FunctionFailureEnum {
    IN_CRUISE(0),
    THREE_D_NOT_SUPPORTED_ZOOM(1);

    private final int value;

    FunctionFailureEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static FunctionFailureEnum valueOfInt(int value) {
        for (FunctionFailureEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Any other code, e.g. 2, is reported as IN_CRUISE.
        return IN_CRUISE;
    }
}
