// Stand-in for an obfuscated CSJ (Pangle) SDK type that no registry serves: a dislike dialog handle.
package com.bytedance.sdk.openadsdk.qs.n.n;

public interface kt {
}
