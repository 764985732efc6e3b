// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: an ad request. The stand-in ads never
// fill, so the request's values are not kept.
package com.vivo.mobilead.unified.base;

public class AdParams {
    private AdParams() {
    }

    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setWxAppid(String wxAppId) {
            return this;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setNativeExpressWidth(int widthDp) {
            return this;
        }

        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
