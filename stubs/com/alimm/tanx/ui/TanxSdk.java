// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: its template ad entry. No ad server stands
// behind it, so every load ends in a "no ad" error.
package com.alimm.tanx.ui;

import android.content.Context;

import com.alimm.tanx.core.ad.listener.ITanxAdLoader;
import com.alimm.tanx.core.ad.listener.TanxAdLoader;

public final class TanxSdk {
    private static final Manager MANAGER = new Manager();

    private TanxSdk() {
    }

    public static Manager getSDKManager() {
        return MANAGER;
    }

    public static final class Manager {
        private Manager() {
        }

        public ITanxAdLoader createAdLoader(Context context) {
            return new TanxAdLoader();
        }
    }
}
