/*
 * Offers three ways to add the DevType received under "dev_serise". Tapping re_scan, re_ap or
 * re_net stamps its add type as 3, 4 or 5 respectively, then opens BindDeviceActivity with it.
 * initView must run after setContentView, because it attaches the listeners through findViewById.
 */
package com.hk.garbelix.activity.adddevice;

import android.content.Intent;
import android.os.Bundle;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.bean.DevType;

/**
 * <p/>
 * 设备添加方式
 */
public class ChooseAddTypeActivity extends BaseActivity {


    /**
     * One shared instance; each tap overwrites its add type, so it carries the value of the latest
     * tap.
     */
    private DevType devType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseaddtype);
        devType = getIntent().getParcelableExtra("dev_serise");
        setTitle(getString(R.string.ADD_DEVICE_TYPE));
        initView();
    }

    /**
     * The three handlers differ only in the view id and the add type number written before the
     * DevType is put into the intent.
     */
    private void initView() {
        findViewById(R.id.re_scan).setOnClickListener(v -> {
            Intent intent = new Intent(this, BindDeviceActivity.class);
            devType.setAddDeviceType(3);
            intent.putExtra("dev_serise", devType);
            startActivity(intent);
        });
        findViewById(R.id.re_ap).setOnClickListener(v -> {
            Intent intent = new Intent(this, BindDeviceActivity.class);
            devType.setAddDeviceType(4);
            intent.putExtra("dev_serise", devType);
            startActivity(intent);
        });
        findViewById(R.id.re_net).setOnClickListener(v -> {
            Intent intent = new Intent(this, BindDeviceActivity.class);
            devType.setAddDeviceType(5);
            intent.putExtra("dev_serise", devType);
            startActivity(intent);
        });
    }
}
