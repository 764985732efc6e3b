// Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves. No push server stands behind it, so it
// starts nothing and no client id or message ever arrives.
package com.igexin.sdk;

import android.content.Context;

public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context) {
    }

    public void initialize(Context context) {
    }
}
