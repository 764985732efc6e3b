/*
 * Converts firmware upgrade steps to and from int codes 0 to 4 by scanning values().
 */
package com.evlevio.smarthome.viewer.constant;

/**
 * Firmware upgrade progress.
 */
public enum UpdateStatusEnum {
    DOWNLOADING(0),
    DOWNLOAD_FAILED(1),
    UPGRADING(2),
    UPGRADE_FAILED(3),
    SUCCESS(4);

    private final int value;

    UpdateStatusEnum(int value) {
        this.value = value;
    }

    public int intValue() {
        return value;
    }

    public static UpdateStatusEnum valueOfInt(int value) {
        for (UpdateStatusEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        // An unknown code such as 7 reads as DOWNLOADING, not as a failure or as SUCCESS.
        return DOWNLOADING;
    }
}
