package com.talririo.smartcall.activity.video.setting;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * The settings of a device that is neither an eFamily nor a doorbell ("CIDINFO": its cid). It stays plain because
 * nothing reaches it in this version: its only caller is the Settings key of the device list's long-press menu
 * (HomeFragment.onItemLongClick), an AdapterView listener that the list, a RecyclerView, never calls; a camera's
 * settings are HiseexDeviceSettingActivity, which only closes this screen when a device is deleted.
 */
public class DeviceSettingActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
