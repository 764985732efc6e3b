// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the base of full-screen
// video channel adapters.
package com.pribefen.android.custom;

import android.app.Activity;

import com.pribefen.android.core.BaseChanelAdapter;
import com.pribefen.android.core.full.YFFullScreenVideoSetting;
import com.pribefen.android.utils.YFLog;

public abstract class FullScreenCustomAdapter extends BaseChanelAdapter {
    protected YFFullScreenVideoSetting mFullSetting;

    public FullScreenCustomAdapter(YFFullScreenVideoSetting setting) {
        mFullSetting = setting;
    }

    public abstract void doShowAD(Activity activity);

    public void handleVideoComplete() {
        YFLog.high(tag + "video complete");
    }
}
