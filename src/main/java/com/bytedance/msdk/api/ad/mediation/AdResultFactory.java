/*
 * Wraps a bridge object into an AdResult tagged with the given ad type, registering the helper
 * with the shared BridgeRegistry first; a null bridge returns null and registers nothing.
 */
package com.bytedance.msdk.api.ad.mediation;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.msdk.api.result.AdResult;
import com.bytedance.msdk.core.bridge.BridgeRegistry;

public class AdResultFactory {
    public static AdResult createAdResult(int adType, com.bytedance.sdk.openadsdk.mediation.j.n.j_2 bridge, Bridge helper) {
        if (bridge != null) {
            // Register the bridge before wrapping the result
            BridgeRegistry.getInstance().register(helper);
            return new AdResult(adType, bridge.n());
        }
        return null;
    }
}
