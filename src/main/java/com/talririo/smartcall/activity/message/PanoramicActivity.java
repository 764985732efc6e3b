package com.talririo.smartcall.activity.message;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * SmartCall's PanoramicActivity as far as issue 17 needs it: the screen its callers start, titled with the device it is
 * started for ("CIDINFO": a cid or a MsgCidData). Its own content is issue 21's.
 */
public class PanoramicActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
