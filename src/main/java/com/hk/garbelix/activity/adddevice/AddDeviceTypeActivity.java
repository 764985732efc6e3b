/*
 * Lets the user choose how to add the DevType received under "dev_serise". Tapping re_qr_scan
 * stamps it with add type 1 and opens BindDeviceActivity at once. Tapping re_scan first makes sure
 * the camera permission is held, requesting it with code 256 if needed, and only then stamps type
 * 2 and opens the same screen. The same DevType instance is reused, and its add type is
 * overwritten on each tap.
 */
package com.hk.garbelix.activity.adddevice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.bean.DevType;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.ToastUtil;

/**
 * <p/>
 * 设备添加方式
 */
public class AddDeviceTypeActivity extends BaseActivity {

    /**
     * Read from the launching intent in onCreate; each tap handler writes the chosen add type into
     * it and forwards it to BindDeviceActivity.
     */
    private DevType devType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_type);
        devType = getIntent().getParcelableExtra("dev_serise");
        // Binding after setContentView lets the generated binding find re_qr_scan and re_scan in
        // the inflated layout and attach their click handlers.
        ButterKnife.bind(this);
        setTitle(getString(R.string.ADD_DEVICE_METHOD));
    }

    @OnClick(R.id.re_qr_scan)
    public void scanQcode() {
        devType.setAddDeviceType(1);
        startActivity(new Intent(this, BindDeviceActivity.class).putExtra("dev_serise", devType));
    }

    @OnClick(R.id.re_scan)
    public void scan() {
        // When not yet granted, the scan is deferred: goToScan runs later from
        // onRequestPermissionsResult, and only if the user allows the camera.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, Constant.CAMERA_PERMISSON, 256);
        } else {
            goToScan();
        }
    }


    private void goToScan() {
        devType.setAddDeviceType(2);
        startActivity(new Intent(this, BindDeviceActivity.class).putExtra("dev_serise", devType));

    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 256:
                // Only a single granted entry passes; an empty array (request interrupted) or a
                // denial shows a toast and keeps the user on this screen.
                if (grantResults != null && 1 == grantResults.length
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goToScan();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_CAMERA_PERMISSON));
                }
                break;
        }
    }
}
