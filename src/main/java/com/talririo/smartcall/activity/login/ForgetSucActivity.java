/*
 * Shows the result screen after a password was reset (modify_type 0, the default) or changed (any
 * other value), and its one button decides what happens next. For a reset it opens the login
 * screen and closes the activities tracked by AppManager. For a change it runs logout, which shows
 * a progress dialog, tells the server about the logout when connected, exits Oss and queues
 * message 0 on mHandler for 500 ms later. That handler message dismisses the dialog, logs the app
 * out and opens the smart call screen, so initHandle must run before the button can be pressed.
 */
package com.talririo.smartcall.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.talririo.publicApi.JniPlay;
import com.talririo.smartcall.activity.StatuBaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.msg.MsgClientLogout;
import com.talririo.smartcall.entity.msg.rsp.MsgCidSetToken;
import com.talririo.smartcall.oss.Oss;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.widget.view.ProgressDialogUtil;
import com.hk.hiseex.R;

public class ForgetSucActivity extends StatuBaseActivity {
    public ProgressDialogUtil mProgressDialog = null;
    public TextView tvBtn;
    public TextView tvContent;
    private int type = 0;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, so the screen falls back to the reset case.
        type = getIntent().getIntExtra("modify_type", 0);
        setContentView(R.layout.activity_forget_suc);
        initView();
        initHandle();
    }

    @Override
    protected void initView() {
        tvBtn = findViewById(R.id.tv_goto_login);
        tvContent = findViewById(R.id.iv_title);
        mProgressDialog = new ProgressDialogUtil(this);
        setTitle("");
        //忘记密码
        if (type == 0) {
            tvBtn.setText("立即登录");
            tvContent.setText("密码重置成功");
            findViewById(R.id.re_cotnent).setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tvBtn.setText("重新登录");
            tvContent.setText("密码修改成功");
            findViewById(R.id.re_cotnent).setBackgroundColor(getResources().getColor(R.color.bg_f0));

        }
        tvBtn.setOnClickListener(view -> {
            if (type == 0)//忘记密码
            {
                startActivity(new Intent(this, LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
            } else {
                logout();
            }

        });
    }

    @Override
    protected boolean useCommonTitle() {
        return true;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void storagePermissionGuranted(boolean ganted) {
    }

    public void logout() {
        mProgressDialog.showDialog(R.string.is_logoutting);
        // The delayed message is queued before the server messages are sent, so the local logout
        // at message 0 runs about half a second later whether or not the server was reachable.
        mHandler.sendEmptyMessageDelayed(0, 500);
        if (MyApp.getIsConnectServer()) {
            JniPlay.SendBytes(new MsgClientLogout().toBytes());
            JniPlay.SendBytes(new MsgCidSetToken().toBytes());
        }
        Oss.get().exit();

    }

    private void initHandle() {
        mHandler = new Handler(message -> {

            switch (message.what) {
                case 0:
                    mProgressDialog.dismissDialog();
                    MyApp.logout(ForgetSucActivity.this);
                    MyApp.startActivityToSmartCall(ForgetSucActivity.this);
                    break;
                default:
                    Object result = message.obj;
                    break;
            }
            // Returning false leaves the message unconsumed by this callback, so
            // Handler.handleMessage still runs after it.
            return false;
        });
    }

}
