package com.talririo.smartcall.activity.doorbell.detail;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * A doorbell's settings, titled with the device ("CIDINFO": its cid). It stays plain because nothing reaches it in this
 * version: its only caller is the Settings key of the device list's long-press menu (HomeFragment.onItemLongClick), an
 * AdapterView listener that the list, a RecyclerView, never calls.
 */
public class DoorBellDetailActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
