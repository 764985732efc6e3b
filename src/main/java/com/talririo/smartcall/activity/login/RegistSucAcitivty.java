/*
 * Screen shown after registration that displays the new account id handed over in the launching
 * intent and offers a way back to login.
 */
package com.talririo.smartcall.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talririo.smartcall.activity.StatuBaseActivity;
import com.hk.garbelix.util.AppManager;
import com.hk.hiseex.R;

public class RegistSucAcitivty extends StatuBaseActivity {

    private String userId;
    private TextView tvId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set; the launching intent must carry a "userId" extra, since
        // getExtras returns null when there are no extras.
        userId = getIntent().getExtras().getString("userId");
        setContentView(R.layout.activity_regist_suc);
        setTitle("");
    }

    @Override
    protected void initView() {
        tvId = findViewById(R.id.iv_regist_num);
        // Go back to login and close every other open activity
        findViewById(R.id.tv_goto_login).setOnClickListener(v -> {
            startActivity(new Intent(this, LoginActivity.class));
            AppManager.getAppManager().finishAllActivity();
        });
    }

    @Override
    protected void initData() {
        // Depends on tvId from initView and userId from onCreate being set first.
        tvId.setText("注册账号：" + userId);
    }

    @Override
    public void storagePermissionGuranted(boolean granted) {

    }

    @Override
    protected boolean useCommonTitle() {
        return true;
    }
}
