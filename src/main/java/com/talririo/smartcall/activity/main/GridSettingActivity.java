package com.talririo.smartcall.activity.main;

import android.os.Bundle;

import com.talririo.smartcall.activity.video.setting.HiseexDeviceSettingActivity;
import com.talririo.smartcall.entity.msg.MsgCidData;

/**
 * The settings a grid tile's gear opens (SingleHomeAdapter): the device's settings, as the list row's settings button
 * opens them (HiseexDeviceSettingActivity), for the device the tile hands on as "data_cid".
 */
public class GridSettingActivity extends HiseexDeviceSettingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("CIDINFO", ((MsgCidData) getIntent().getSerializableExtra("data_cid")).cid);
        super.onCreate(savedInstanceState);
    }
}
