// Stand-in for Huawei Scan Kit (com.huawei.hms.ml.scan), which no registry serves: a decoded code.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 2;
    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    /** The code's text as read. */
    public String getOriginalValue() {
        return originalValue;
    }
}
