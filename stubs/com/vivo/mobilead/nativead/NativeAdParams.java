// Stand-in for the vivo ad SDK (com.vivo.mobilead), which no registry serves: a self-render ad request. The stand-in
// never fills, so the request's values are not kept.
package com.vivo.mobilead.nativead;

public class NativeAdParams {
    private NativeAdParams() {
    }

    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public NativeAdParams build() {
            return new NativeAdParams();
        }
    }
}
