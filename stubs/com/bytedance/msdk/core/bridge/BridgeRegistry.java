// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: keeps the bridges registered with it.
package com.bytedance.msdk.core.bridge;

import com.bykv.vk.openvk.api.proto.Bridge;

import java.util.ArrayList;
import java.util.List;

public final class BridgeRegistry {
    private static final BridgeRegistry INSTANCE = new BridgeRegistry();
    private final List<Bridge> bridges = new ArrayList<>();

    private BridgeRegistry() {
    }

    public static BridgeRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Bridge bridge) {
        if (bridge != null && !bridges.contains(bridge)) {
            bridges.add(bridge);
        }
    }
}
