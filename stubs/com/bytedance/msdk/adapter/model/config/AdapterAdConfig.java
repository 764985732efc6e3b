// Stand-in for a GroMore (com.bytedance.msdk) SDK type that no registry serves: an ad config handed to adapters.
package com.bytedance.msdk.adapter.model.config;

import com.bytedance.msdk.api.ad.mediation.listener.AdConfig;

public class AdapterAdConfig {
    private final AdConfig config;

    public AdapterAdConfig(AdConfig config) {
        this.config = config;
    }
}
