package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;

/**
 * Share with a new user (from the share list, NearSharedActivity): by the other user's account or
 * by a QR code that user scans. The device comes as "CIDINFO" and goes on to the chosen screen.
 */
public class ShareDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail);
        setTitle(getString(R.string.settings_add_share));
        findViewById(R.id.ll_account).setOnClickListener(v -> next(ShareAccountActivity.class));
        findViewById(R.id.ll_scan).setOnClickListener(v -> next(ShareQrcodeActivity.class));
    }

    private void next(Class<?> screen) {
        startActivity(new Intent(this, screen).putExtra("CIDINFO", device));
        finish();
    }
}
