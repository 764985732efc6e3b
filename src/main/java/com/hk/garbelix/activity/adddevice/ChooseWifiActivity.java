/*
 * Guides the user onto the device's own Wi-Fi. The first step's tip is filled with the sample name
 * "Hcam-APxxxxxx", and btn_sure opens the system Wi-Fi settings with request code 0x102. When that
 * screen returns, the current Wi-Fi name is read, and the flow moves to DirectLinkSucActivity only
 * if the name contains "-AP". tv_help opens AddDeviceHelpActivity with type 1.
 */
package com.hk.garbelix.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.NetUtils;

/**
 * <p/>
 * 直连方式连接设备选择wifi界面
 */
public class ChooseWifiActivity extends BaseActivity {

    @BindView(R.id.tv_guide_step_1)
    TextView tvStep1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_wifi);
        initData();
    }

    private void initData() {
        setTitle(getString(R.string.choose_wifi));
        // WIFI_CONNET_TIPS is a format string with one placeholder, which receives the sample
        // network name.
        tvStep1.setText(String.format(getString(R.string.WIFI_CONNET_TIPS), "Hcam-APxxxxxx"));
    }

    @OnClick(R.id.btn_sure)
    public void setConnectDevice() {
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0x102);
    }

    @OnClick(R.id.tv_help)
    public void goHelp() {
        startActivity(new Intent(this, AddDeviceHelpActivity.class).putExtra("type", 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so the Wi-Fi name is checked however the user left the settings
        // screen.
        if (requestCode == 0x102) {
            String name = NetUtils.getCurrentWifiName(ChooseWifiActivity.this);
            ZJLog.e("info", "==========onConnectWiFi" + name);
            // Without "-AP" in the name nothing happens, and the user stays here to try again.
            if (name.contains("-AP")) {
                startActivity(new Intent(ChooseWifiActivity.this, DirectLinkSucActivity.class));
            }
        }
    }


}
