// Stand-in for a CSJ (Pangle) SDK type that no registry serves: the material of a loaded ad.
package com.bytedance.sdk.openadsdk.core.model;

public class AdInfo {
}
