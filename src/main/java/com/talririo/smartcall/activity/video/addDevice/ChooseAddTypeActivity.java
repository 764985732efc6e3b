/*
 * Offers three ways to add the device type received as "dev_serise", and each one starts
 * BindDeviceActivity with it. Each row sets a different connect type on that same DevType before
 * sending it: scan 2, AP 0, wired 1.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.content.Intent;
import android.os.Bundle;

import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.base.BaseActivity;
import com.hk.hiseex.R;

public class ChooseAddTypeActivity extends BaseActivity {
    private DevType devType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseaddtype);
        Intent intent = getIntent();
        devType = intent.getParcelableExtra("dev_serise");
        setTitle("选择添加方式");
        initView();
    }
    private void initView() {
        findViewById(R.id.re_scan).setOnClickListener(view -> {
            Intent intent = new Intent(this, BindDeviceActivity.class);
            // The received object itself is changed and keeps the last value set. Because each row
            // writes its own value right before sending, the value sent always matches the row
            // tapped, even after the user comes back and taps another one.
            devType.setConnectType(2);
            intent.putExtra("dev_serise", devType);
            startActivity(intent);
        });

        findViewById(R.id.re_ap).setOnClickListener(view -> {
            Intent intent = new Intent(this, BindDeviceActivity.class);
            devType.setConnectType(0);
            intent.putExtra("dev_serise", devType);
            startActivity(intent);
        });

        findViewById(R.id.re_net).setOnClickListener(view -> {
            Intent intent = new Intent(this, BindDeviceActivity.class);
            devType.setConnectType(1);
            intent.putExtra("dev_serise", devType);
            startActivity(intent);
        });

    }

}
