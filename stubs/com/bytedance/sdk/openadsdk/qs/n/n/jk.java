// Stand-in for an obfuscated CSJ (Pangle) SDK type that no registry serves: an ad's source details.
package com.bytedance.sdk.openadsdk.qs.n.n;

public interface jk {
}
