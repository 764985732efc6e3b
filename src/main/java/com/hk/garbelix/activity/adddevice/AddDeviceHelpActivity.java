/*
 * Picks a help layout and title from the integer "type" extra, which defaults to 0 when absent: 2
 * shows the QR help, 1 the AP help, 3 the Wi-Fi help with its ll_content section hidden, and any
 * other value the full Wi-Fi help.
 */
package com.hk.garbelix.activity.adddevice;

import android.os.Bundle;
import android.view.View;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;

/**
 * <p/>
 * 帮助文档
 */
public class AddDeviceHelpActivity extends BaseActivity {

    int connectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ChooseWifiActivity passes 1 here, so help opened from that screen gets the AP layout.
        connectType = getIntent().getIntExtra("type", 0);

        if (connectType == 2) {
            setContentView(R.layout.add_qr_device_helpe_layout);
            setTitle(getString(R.string.SCAN_HELP));
        } else if (connectType == 1) {
            setContentView(R.layout.activity_ap_help);
            setTitle(getString(R.string.SCAN_HELP_TITLE));
        } else if (3 == connectType) {
            setContentView(R.layout.add_wifi_device_helpe_layout);
            // The lookup works only after setContentView has inflated the Wi-Fi layout that holds
            // ll_content.
            findViewById(R.id.ll_content).setVisibility(View.GONE);
            setTitle(getString(R.string.LINK_HELP));
        } else {
            setContentView(R.layout.add_wifi_device_helpe_layout);
            setTitle(getString(R.string.LINK_HELP));
        }
    }
}
