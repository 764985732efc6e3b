package com.evlevio.smarthome.viewer.api;

import android.content.Context;

import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl;
import com.evlevio.smarthome.viewer.api.plugin.IZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IZJPolicyFactory;

/**
 * Entry of the viewer SDK for apps: the IZJViewerSdk API with the app-side init, the network type
 * the app sets and the policy factory.
 */
public interface ZJViewerSdk extends IZJViewerSdk {

    static ZJViewerSdk getInstance() {
        return ZJViewerSdkImpl.getInstance();
    }

    /**
     * Inits the SDK with the app's cache and log folders and its account base (app id) and app
     * token (app key).
     */
    boolean init(Context context, String cachePath, String logPath, String accountBase, String appToken);

    /**
     * 1 Wi-Fi, 0 SIM, anything else no network.
     */
    void setNetwrokType(int netType);

    IZJPolicyFactory getPolicyFactoryInstance();
}
