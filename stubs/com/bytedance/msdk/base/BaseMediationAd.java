// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: the base of mediation ads.
package com.bytedance.msdk.base;

public interface BaseMediationAd {
}
