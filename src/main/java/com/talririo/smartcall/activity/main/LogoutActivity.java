package com.talririo.smartcall.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hk.garbelix.util.PreferenceUtil;
import com.hk.hiseex.R;
import com.talririo.publicApi.JniPlay;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.msg.MsgClientLogout;
import com.talririo.smartcall.entity.msg.rsp.MsgCidSetToken;
import com.talririo.smartcall.oss.Oss;

/**
 * Logging out: the account, the way to its account centre (MyAccountCenterActivity), and the button that ends the
 * session (the server hears it, the phone's push token leaves the account) and goes back to the login; the listener
 * (the account centre) hears it first.
 */
public class LogoutActivity extends BaseActivity {
    private static LogoutListener listener;

    public interface LogoutListener {
        void logout();
    }

    public static void setOnLogoutListener(LogoutListener logoutListener) {
        listener = logoutListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smartcall_logout);
        setTitle(getString(R.string.LOGOUT));
        ((TextView) findViewById(R.id.tv_account)).setText(PreferenceUtil.getLoginAccount(this));
        findViewById(R.id.sca_account_centre).setOnClickListener(v -> startActivity(new Intent(this, MyAccountCenterActivity.class)));
        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            if (listener != null) listener.logout();
            if (MyApp.getIsConnectServer()) {
                JniPlay.SendBytes(new MsgClientLogout().toBytes());
                JniPlay.SendBytes(new MsgCidSetToken().toBytes());
            }
            Oss.get().exit();
            MyApp.logout(this);
            MyApp.startActivityToSmartCall(this);
        });
    }
}
