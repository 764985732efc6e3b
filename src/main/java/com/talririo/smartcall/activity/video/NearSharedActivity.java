package com.talririo.smartcall.activity.video;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * Sharing a device with other accounts ("CIDINFO"), opened by the share row of the settings hub
 * (HiseexDeviceSettingActivity.shareDevice). It stays plain because the tree has no request to list, add or remove a
 * device's shares, so there is nothing it could show or send.
 */
public class NearSharedActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
