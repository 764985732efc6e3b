// Stand-in for the GroMore native ad info type, which no registry serves.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationNativeAdInfo {
}
