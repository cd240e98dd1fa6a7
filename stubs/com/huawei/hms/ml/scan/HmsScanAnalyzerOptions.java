// Stand-in for Huawei Scan Kit's HmsScanAnalyzerOptions: which formats to look for and whether the input is a photo.
package com.huawei.hms.ml.scan;

/** Decode options, made with {@link Creator}. */
public class HmsScanAnalyzerOptions {

    public final int mode;
    public final boolean photoMode;

    private HmsScanAnalyzerOptions(int mode, boolean photoMode) {
        this.mode = mode;
        this.photoMode = photoMode;
    }

    /** Builder of the options. */
    public static class Creator {
        /**
         * Always all formats, since this Creator has no setHmsScanTypes, unlike the kit's.
         */
        private int mode = HmsScan.ALL_SCAN_TYPE;
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode, photoMode);
        }
    }
}
