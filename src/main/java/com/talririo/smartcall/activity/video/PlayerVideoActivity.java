package com.talririo.smartcall.activity.video;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * The older live view of a camera ("CIDINFO"). It stays plain because nothing starts it in this version: the live view
 * is HiseexPlayerVideoActivity; HiseexDeviceSettingActivity only closes this screen when a device is deleted.
 */
public class PlayerVideoActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
