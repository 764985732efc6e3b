// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: its self-render ad entry. No ad server
// stands behind it, so every request ends in a "no ad" error.
package com.alimm.tanx.core;

import android.content.Context;

import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;
import com.alimm.tanx.core.ad.loader.TanxRequestLoader;

public final class TanxCoreSdk {
    private static final Manager MANAGER = new Manager();

    private TanxCoreSdk() {
    }

    public static Manager getSDKManager() {
        return MANAGER;
    }

    public static final class Manager {
        private Manager() {
        }

        public ITanxRequestLoader createRequestLoader(Context context) {
            return new TanxRequestLoader();
        }
    }
}
