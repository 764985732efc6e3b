/*
 * Closes every open activity except MyVideos and then finishes the given device settings activity,
 * so that only the device list is left.
 */
package com.talririo.smartcall.activity.video.setting;

import com.talririo.smartcall.activity.main.MyVideos;
import com.hk.garbelix.util.AppManager;

class FinishAllTask implements Runnable {
    final HiseexDeviceSettingActivity activity;

    FinishAllTask(HiseexDeviceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppManager.getAppManager().finishAllOtherActivity(MyVideos.class);
        this.activity.finish();
    }
}
