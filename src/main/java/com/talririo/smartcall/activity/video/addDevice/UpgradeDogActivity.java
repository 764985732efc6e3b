package com.talririo.smartcall.activity.video.addDevice;

import android.os.Bundle;

import com.talririo.smartcall.base.DeviceScreen;

/**
 * A device's firmware update ("CIDINFO"). It stays plain because nothing reaches it in this version: its only caller,
 * HiseexPlayerVideoActivity.showUpgradeDialog (the once-a-day prompt), is called by nothing; the player and the
 * device's state page open FirmwareUpgradeActivity instead.
 */
public class UpgradeDogActivity extends DeviceScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
