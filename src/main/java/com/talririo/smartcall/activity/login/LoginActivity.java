/*
 * Shows one screen in three modes: login, sign-up and password reset. The login panel is shown in
 * login mode, and the shared code panel in the other two. A login or code request is sent as a
 * ClientLoginReq over MyApp.wsRequest, and a progress dialog stays up until handleMsgpackMsg
 * receives reply 1013 or 1004. On a 1013 success the account and password are saved to
 * preferences, and MyVideos replaces this screen. The "next" step sends nothing: it only checks
 * the fields and passes the account and code to the next screen.
 */
package com.talririo.smartcall.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.hiseex.R;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.activity.StatuBaseActivity;
import com.talririo.smartcall.activity.main.MyVideos;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.MyService;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.ClientLoginReq;

import java.util.Locale;

/**
 * The login (a phone number or email address and the password, answered by 1013), and the way to register (a phone
 * number) or to reset a forgotten password (either): a code mailed to the account (1003), then RegistSetPwdActivity or
 * ForgetSetPwdActivity with the account and the code.
 */
public class LoginActivity extends StatuBaseActivity implements View.OnClickListener {
    private static final int MODE_LOGIN = 0;
    private static final int MODE_REGISTER = 1;
    private static final int MODE_FORGET = 2;
    /**
     * Decides which panel shows, what back does, which account rule checkCodeAccount applies and
     * which screen "next" opens.
     */
    private int mode = MODE_LOGIN;
    private EditText etAccount;
    private EditText etPwd;
    private EditText etCodeAccount;
    private EditText etCode;
    private View loginPanel;
    private View codePanel;
    private TextView tvCodeTitle;
    /**
     * Kept from the login click so the 1013 handler stores the same password that was hashed into
     * the request, not whatever the field holds later.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, MyService.class));
        setContentView(R.layout.activity_smartcall_login);
        setTitle("");
    }

    @Override
    protected boolean useCommonTitle() {
        return true;
    }

    @Override
    protected void initView() {
        loginPanel = findViewById(R.id.ll_login);
        codePanel = findViewById(R.id.ll_code);
        tvCodeTitle = findViewById(R.id.tv_code_title);
        etAccount = findViewById(R.id.et_account);
        etPwd = findViewById(R.id.et_login_pwd);
        etCodeAccount = findViewById(R.id.et_code_account);
        etCode = findViewById(R.id.et_code);
        // All five buttons go to onClick, which branches on the view id.
        for (int id : new int[] {R.id.btn_login, R.id.tv_register, R.id.tv_forget, R.id.btn_get_code, R.id.btn_next}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // Prefilled with the account saved by the last successful login.
        etAccount.setText(PreferenceUtil.getLoginAccount(this));
    }

    private void setMode(int mode) {
        this.mode = mode;
        loginPanel.setVisibility(mode == MODE_LOGIN ? View.VISIBLE : View.GONE);
        codePanel.setVisibility(mode == MODE_LOGIN ? View.GONE : View.VISIBLE);
        // In login mode the code panel is hidden, so the reset title and hint set here are not
        // seen.
        tvCodeTitle.setText(mode == MODE_REGISTER ? R.string.account_register_title : R.string.account_reset_title);
        etCodeAccount.setHint(mode == MODE_REGISTER ? R.string.account_phone : R.string.account_hint_phone_or_email);
    }

    @Override
    public void onBackPressed() {
        // From sign-up or reset, back returns to the login panel instead of leaving the screen.
        if (mode != MODE_LOGIN) {
            setMode(MODE_LOGIN);
        } else {
            super.onBackPressed();
        }
    }

    private static boolean isAccount(String account) {
        return StringUtils.isPhoneNumber(account) || StringUtils.isEmail(account);
    }

    /** The code step's account: a sign-up takes a phone number (RegistSetPwdActivity registers by phone), a reset either. */
    private boolean checkCodeAccount(String account) {
        boolean register = mode == MODE_REGISTER;
        // Example: in sign-up, an email shows sca_register_by_phone and any other non-phone text
        // shows PHONE_NUMBER_2; in reset, text that is neither a phone number nor an email shows
        // ACCOUNT_ERR.
        if (register ? StringUtils.isPhoneNumber(account) : isAccount(account)) return true;
        ToastUtil.showToast(this, getString(!register ? R.string.ACCOUNT_ERR
                : StringUtils.isEmail(account) ? R.string.sca_register_by_phone : R.string.PHONE_NUMBER_2));
        return false;
    }

    /** Sends the request if the link is up, else says there is no network. */
    private boolean send(MsgpackMsg.MsgHeader req) {
        if (MyApp.wsRequest(req.toBytes())) return true;
        // When the request is not sent, the toast starts with MyApp.getMsgID() in parentheses
        // after a minus sign, and the caller shows no progress dialog.
        ToastUtil.showFailToast(this, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            String account = etAccount.getText().toString().trim();
            password = etPwd.getText().toString();
            if (!isAccount(account)) {
                ToastUtil.showToast(this, getString(R.string.ACCOUNT_ERR));
                return;
            }
            // Passwords must pass isLength6To12; both failures share one message.
            if (StringUtils.isEmptyOrNull(password) || !StringUtils.isLength6To12(password)) {
                ToastUtil.showToast(this, getString(R.string.PASSWORD_LESSTHAN_SIX));
                return;
            }
            ClientLoginReq req = new ClientLoginReq(ClientLoginReq.LoginType.Login, this);
            req.account = account;
            // The MD5 of the password's bytes is sent, and the same hash is stored after a 1013
            // success.
            req.pass = Utils.getMD5(password.getBytes());
            // isAccount has already passed, so the account is either an email (1) or a phone
            // number (0).
            req.register_type = StringUtils.isEmail(account) ? 1 : 0;
            req.countryCode = Locale.getDefault().getCountry();
            // The dialog appears only if the request left, and only the 1004 or 1013 handler
            // dismisses it.
            if (send(req)) mProgressDialog.showDialog(getString(R.string.LOADING));
        } else if (id == R.id.tv_register) {
            setMode(MODE_REGISTER);
        } else if (id == R.id.tv_forget) {
            setMode(MODE_FORGET);
        } else if (id == R.id.btn_get_code) {
            String account = etCodeAccount.getText().toString().trim();
            if (!checkCodeAccount(account)) return;
            ClientLoginReq req = new ClientLoginReq(ClientLoginReq.LoginType.GetCode, this);
            req.account = account;
            req.register_type = StringUtils.isEmail(account) ? 1 : 0;
            // The reply arrives as 1004 in handleMsgpackMsg.
            if (send(req)) mProgressDialog.showDialog(getString(R.string.LOADING));
        } else if (id == R.id.btn_next) {
            String account = etCodeAccount.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            if (!checkCodeAccount(account)) return;
            // Only emptiness is checked here; the code is passed on unchanged.
            if (code.isEmpty()) {
                ToastUtil.showToast(this, getString(R.string.CODE_ERR));
                return;
            }
            Class<?> next = mode == MODE_REGISTER ? RegistSetPwdActivity.class : ForgetSetPwdActivity.class;
            // The next screen receives the account as "userName" and the code as "code_msg".
            startActivity(new Intent(this, next).putExtra("userName", account).putExtra("code_msg", code));
        }
    }

    @Override
    public void handleMsgpackMsg(int what, MsgpackMsg.MsgHeader header) {
        // Reply to the code request: ret 0 means a code was sent, otherwise the server's msg is
        // shown.
        if (header.msgId == 1004) {
            mProgressDialog.dismissDialog();
            RspMsgHeader rsp = (RspMsgHeader) header;
            if (rsp.ret == 0) {
                // Whether to say mailbox or phone is decided from the code-panel field as it reads
                // when the reply arrives.
                boolean email = StringUtils.isEmail(etCodeAccount.getText().toString().trim());
                ToastUtil.showSuccessToast(this, getString(email ? R.string.CODE_SENT_MAILBOX : R.string.CODE_SENT_PHONE));
            } else {
                ToastUtil.showFailToast(this, rsp.msg);
            }
        } else if (header.msgId == 1013) {
            mProgressDialog.dismissDialog();
            RspMsgHeader rsp = (RspMsgHeader) header;
            if (rsp.ret == 0) {
                String account = etAccount.getText().toString().trim();
                // The account is saved both as the login account and as the binding phone, with
                // both the hash and the plain password stored.
                PreferenceUtil.setLoginAccount(this, account);
                PreferenceUtil.setBindingPhone(this, account);
                PreferenceUtil.setPSW(this, Utils.getMD5(password.getBytes()));
                PreferenceUtil.setUnencodePSW(this, password);
                PreferenceUtil.setIsLogout(this, false);
                startActivity(new Intent(this, MyVideos.class));
                // Finishing keeps back from MyVideos away from this screen.
                finish();
            } else {
                ToastUtil.showFailToast(this, rsp.msg);
            }
        }
    }
}
