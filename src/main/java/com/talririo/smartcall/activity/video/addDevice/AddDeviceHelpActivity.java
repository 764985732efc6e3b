/*
 * Shows a help screen for adding a device, choosing the layout and title from the integer "type"
 * extra of the launching intent: 2 for QR scanning help, 1 for device hotspot help, 3 and anything
 * else for connection help.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;

import com.talririo.smartcall.base.BaseActivity;
import com.hk.hiseex.R;

public class AddDeviceHelpActivity extends BaseActivity {
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    int connectType;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as 0, which falls through to the final branch.
        connectType = getIntent().getIntExtra("type", 0);
        if (connectType == 2) {
            setContentView(R.layout.add_qr_device_helpe_layout);
            setTitle("扫描帮助");
        } else if (connectType == 1) {
            setContentView(R.layout.activity_ap_help);
            setTitle("连接设备Wi-Fi热点帮助");
        } else if (3 == connectType) {
            setContentView(R.layout.add_wifi_device_helpe_layout);
            ImageView imageView = findViewById(R.id.seach_pb);
            imageView.setImageDrawable(getDrawable(R.drawable.devicelist_img_adddevicelinkpowerhelp4g_n));
            setTitle("连接帮助");
        } else {
            setContentView(R.layout.add_wifi_device_helpe_layout);
            setTitle("连接帮助");
        }
    }
}
