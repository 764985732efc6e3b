// Stand-in for the CSJ (Pangle) ad SDK's manager, which no registry serves: it hands out loaders that never fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
