package com.talririo.smartcall.activity.video.setting;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * A camera's security protection with its cloud state ("CIDINFO", "cloudState"). It stays plain because nothing
 * reaches it in this version: its only caller, HiseexPlayerVideoActivity.safe(), is called by nothing; the alarm
 * settings are AlarmSettingActivity, from the settings hub.
 */
public class SafeProtectActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
