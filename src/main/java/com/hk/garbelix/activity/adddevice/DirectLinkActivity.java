/*
 * First step of the direct-link flow. btn_next requires the fine location permission (request code
 * 11), then requires GPS to be on, before opening ChooseWifiActivity. If GPS is off, a
 * NotifyDialog offers the location settings screen (request code 12), and on return the same GPS
 * check runs again. A denied permission ends with a toast.
 */
package com.hk.garbelix.activity.adddevice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;

/**
 * 直连方式连接设备-第一步
 */
public class DirectLinkActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_link);
        initData();
    }

    private void initData() {
        setTitle(getString(R.string.direct_link));
    }

    @OnClick(R.id.btn_next)
    public void linkDevice() {
        // If already granted, go straight to the GPS check; otherwise the answer arrives in
        // onRequestPermissionsResult under code 11.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, Constant.PERMISSION_LOCATION, 11);
        } else {
            hasPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11:
                // An empty result array counts as a denial and shows the location toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasPermission();
                } else {
                    ToastUtil.showToast(this, getString(R.string.OPEN_SETTING_LOCATION));
                }
            default:
                break;
        }
    }

    /**
     * Reached only once location permission is held; opens the Wi-Fi choice screen when GPS is on,
     * otherwise asks the user to turn it on.
     */
    private void hasPermission() {
        boolean checkGPS = NetUtils.checkGPSIsOpen(this);
        if (checkGPS) {
            startActivity(new Intent(DirectLinkActivity.this, ChooseWifiActivity.class));
        } else {
            openGps();
        }
    }

    private void openGps() {
        NotifyDialog dialog = new NotifyDialog(this);
        // The first listener confirms: it opens location settings and dismisses the dialog. The
        // second only dismisses it, leaving the user on this screen.
        dialog.show(getString(R.string.location), v -> {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 12);
            dialog.dismiss();
        }, v -> dialog.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored and GPS is checked again, so if it is still off the dialog
        // reappears until GPS is enabled or the dialog is cancelled.
        if (requestCode == 12) {
            hasPermission();
        }
    }
}
