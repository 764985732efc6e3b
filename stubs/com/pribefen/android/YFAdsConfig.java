// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: its start configuration.
package com.pribefen.android;

import java.util.Collections;
import java.util.Map;

public class YFAdsConfig {
    private final String appId;
    private final Map<String, Object> customDefine;

    private YFAdsConfig(YFAdsConfigBuilder builder) {
        appId = builder.appId;
        customDefine = builder.customDefine;
    }

    public static class YFAdsConfigBuilder {
        private final String appId;
        private Map<String, Object> customDefine = Collections.emptyMap();

        public YFAdsConfigBuilder(String appId) {
            this.appId = appId;
        }

        /** Structured values sent with the aggregator's reports. */
        public YFAdsConfigBuilder setCustomDefine(Map<String, Object> customDefine) {
            this.customDefine = customDefine;
            return this;
        }

        public YFAdsConfig builder() {
            return new YFAdsConfig(this);
        }
    }
}
