// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: the view of a native ad.
package com.bytedance.msdk.api.ad;

public interface NativeAdView {
}
