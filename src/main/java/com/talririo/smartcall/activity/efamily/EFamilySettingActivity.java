package com.talririo.smartcall.activity.efamily;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * An eFamily's (os 8) settings, titled with the device ("CIDINFO": its MsgCidData). It stays plain because nothing
 * reaches it in this version: its only caller is the Settings key of the device list's long-press menu
 * (HomeFragment.onItemLongClick), an AdapterView listener that the list, a RecyclerView, never calls.
 */
public class EFamilySettingActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
