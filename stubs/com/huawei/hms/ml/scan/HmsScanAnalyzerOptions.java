// Stand-in for Huawei Scan Kit (com.huawei.hms.ml.scan), which no registry serves: decoding options.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    /** A still photo rather than a camera frame: decoding tries harder. */
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
