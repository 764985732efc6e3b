// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the base of splash channel
// adapters.
package com.pribefen.android.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.pribefen.android.core.BaseChanelAdapter;
import com.pribefen.android.core.splash.YFSplashSetting;
import com.pribefen.android.utils.YFLog;

public abstract class SplashCustomAdapter extends BaseChanelAdapter {
    protected YFSplashSetting mSplashSetting;

    public SplashCustomAdapter(YFSplashSetting setting) {
        mSplashSetting = setting;
    }

    public abstract void doShowAD(Activity activity, ViewGroup container);

    /** byUser is false when the splash ran out on its own. */
    public void handleClose(boolean byUser) {
        YFLog.high(tag + (byUser ? "closed by the user" : "ran out"));
    }
}
