// Stand-in for the CSJ (Pangle) ad SDK's configuration, which no registry serves.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appName;

    private TTAdConfig(Builder builder) {
        appName = builder.appName;
    }

    public static class Builder {
        private String appName;

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
