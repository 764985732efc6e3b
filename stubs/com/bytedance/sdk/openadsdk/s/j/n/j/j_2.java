// Stand-in for an obfuscated CSJ (Pangle) SDK type that no registry serves: a dislike dialog listener.
package com.bytedance.sdk.openadsdk.s.j.n.j;

public interface j_2 {
}
