package com.talririo.smartcall.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hk.garbelix.util.PreferenceUtil;
import com.hk.hiseex.R;
import com.talririo.smartcall.activity.login.LoginActivity;
import com.talririo.smartcall.engine.MyService;

/**
 * The guide of the first run: what the app is for, and "start" (once storage may be used, SmartCallPermissionsDispatcher)
 * leads to the login; the guide is not shown again.
 */
public class SmartCall extends StatuBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartcall_guide);
        startService(new Intent(this, MyService.class));
    }

    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    protected void initView() {
        findViewById(R.id.btn_start).setOnClickListener(v -> SmartCallPermissionsDispatcher.storageWithCheck(this));
    }

    /** Storage may be used: the guide is done. */
    void storage() {
        PreferenceUtil.needShowGuide(this, false);
        PreferenceUtil.setIsFristLogin(false, this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SmartCallPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
