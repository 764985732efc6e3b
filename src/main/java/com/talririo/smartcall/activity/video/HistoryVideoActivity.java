package com.talririo.smartcall.activity.video;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * The older player of a camera's SD card records ("CIDINFO"). It stays plain because nothing reaches it in this
 * version: its callers are MessageDetailsAdapter's style-0 look key (the alarm lists use style 1),
 * HiseexPlayerVideoActivity.jumptoHistoryActivity and OssPresenter.playHistory, which nothing calls; the live view's
 * history key opens PlayBackActivity. Its view binding stays out of the build with it (README).
 */
public class HistoryVideoActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
