// Stand-in for an obfuscated CSJ (Pangle) SDK type that no registry serves: the source of a bridged ad result.
package com.bytedance.sdk.openadsdk.mediation.j.n;

public interface j_2 {
    Object n();
}
