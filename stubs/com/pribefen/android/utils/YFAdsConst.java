// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: report ids.
package com.pribefen.android.utils;

public final class YFAdsConst {
    private YFAdsConst() {
    }

    /** The ad networks as the aggregator's reports name them. */
    public enum ReportAdnIdValue {
        TANX(4), VIVO(7);

        private final int value;

        ReportAdnIdValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Report event types; those from NEW_EVENT_TYPE on are sent only when event reports are on. */
    public enum ReportETypeValue {
        SDK_REWARD(9), NEW_EVENT_TYPE(100);

        private final int value;

        ReportETypeValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
