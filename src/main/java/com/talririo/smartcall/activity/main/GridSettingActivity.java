package com.talririo.smartcall.activity.main;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * SmartCall's GridSettingActivity as far as issue 17 needs it: the screen its callers start, titled with the device it is
 * started for ("CIDINFO": a cid or a MsgCidData). Its own content is issue 19's.
 */
public class GridSettingActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // the grid tile's gear hands its device on as "data_cid"
        if (getIntent().hasExtra("data_cid")) getIntent().putExtra("CIDINFO", getIntent().getSerializableExtra("data_cid"));
        super.onCreate(savedInstanceState);
    }
}
