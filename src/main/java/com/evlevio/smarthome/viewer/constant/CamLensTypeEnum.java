/*
 * Maps lens type codes 0-3 to constants; valueOfInt walks values() in declaration order.
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Lens types of a camera.
 */
public enum CamLensTypeEnum {
    NORMAL(0),
    LENS_360(1),
    LENS_720(2),
    NO_CROP360(3);

    private final int value;

    CamLensTypeEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static CamLensTypeEnum valueOfInt(int value) {
        for (CamLensTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // Any unmatched code, e.g. 5, is treated as a NORMAL lens.
        return NORMAL;
    }
}
