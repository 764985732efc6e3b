/*
 * Runs the code check that comes before account deactivation. It shows where the code was sent
 * and, if the previous screen reports a successful send, starts a 180-second resend countdown. It
 * sends three websocket requests through MyApp.wsRequest: request a code, check a code, deactivate
 * the account. Replies come back later in handleMsgpackMsg and are routed by message id. The token
 * field is shared by all three steps: it is read from the intent, replaced by a successful
 * send-code reply, and sent with both the check and the deactivate request. Deactivation is sent
 * only after a check returns 0 and the user presses OK in the dialog that follows.
 */
package com.talririo.smartcall.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.msg.req.CheckCodeReq;
import com.talririo.smartcall.entity.msg.req.DeactivateAccountReq;
import com.talririo.smartcall.entity.msg.req.DeactivateCodeReq;
import com.talririo.smartcall.entity.msg.rsp.CheckCodeRsp;
import com.talririo.smartcall.entity.msg.rsp.DeactivateAccountRsp;
import com.talririo.smartcall.entity.msg.rsp.DeactivateCodeRsp;
import com.hk.garbelix.util.AppManager;
import com.hk.garbelix.util.NetUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;

/**
 * 注销账号前的账号验证码校验
 */
public class VarifyAccountActivity extends BaseActivity {
    /**
     * These views are assigned by VarifyAccountActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and are set back to null when it unbinds.
     */
    @BindView(R.id.send_code_tips)
    TextView tvSendCodeTips;
    @BindView(R.id.varify_code_input)
    EditText etVarifyCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.iv_clear_icon)
    ImageView ivClearIcon;
    /**
     * Only one timer runs at a time: startCountDown cancels the previous one, and onDestroy
     * cancels the last so no tick touches the button after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Stays null when the starting intent has no "token" extra, until a successful send-code reply
     * supplies one.
     */
    private String token;
    private String varifyCode;//输入的验证码
    private String localAccount;//要注销的账号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_varify_account);
        // Must run before initVIew, which writes to the bound views.
        ButterKnife.bind(this);
        setTitle(R.string.LOGOUT_ACCOUNT_VERIFY);
        token = getIntent().getStringExtra("token");
        initVIew();
    }

    private void initVIew() {
        localAccount = PreferenceUtil.getBindingPhone(this);
        if (localAccount.contains("@")) {
            tvSendCodeTips.setText(getString(R.string.CODE_SENT_MAILBOX) + " " + localAccount);
        } else {
            tvSendCodeTips.setText(getString(R.string.CODE_SENT_PHONE) + " " + localAccount);
        }
        // A missing "sendCodeResult" extra reads as -1, which sendCodeSuc treats as a failure: it
        // shows the generic toast and the button stays enabled for a manual send.
        boolean sendCodeSuc = sendCodeSuc(getIntent().getIntExtra("sendCodeResult", -1));
        if (sendCodeSuc) {
            startCountDown();
        } else {
            // The two strings are joined with no space between them.
            String sendCode = getString(R.string.SEND) + getString(R.string.ENTER_CODE);
            btnSendCode.setEnabled(true);
            btnSendCode.setText(sendCode);
        }
    }

    @OnTextChanged(value = R.id.varify_code_input, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon is visible only while the field holds at least one character.
        ivClearIcon.setVisibility(TextUtils.isEmpty(String.valueOf(s))? View.GONE: View.VISIBLE);
    }

    /**
     * Disables the send button for 180 s and shows the whole seconds left on each tick; integer
     * division turns 179500 ms into 179. It re-enables the button with the resend label at the
     * end.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        VarifyAccountActivity.this.btnSendCode.setEnabled(false);
        // 180 秒倒计时，每秒刷新一次
        countDownTimer = new CountDownTimer(180000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                VarifyAccountActivity.this.btnSendCode.setText(getString(R.string.SECOND, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                VarifyAccountActivity.this.btnSendCode.setEnabled(true);
                VarifyAccountActivity.this.btnSendCode.setText(R.string.ANEW_SEND);
            }
        };
        countDownTimer.start();
    }

    @OnClick(R.id.iv_clear_icon)
    public void clearInput() {
        etVarifyCode.setText("");
    }
    @OnClick({R.id.btn_confirm, R.id.btn_send_code})
    public void onClick(View view) {
        // Both buttons stop here when offline, so no request goes out and no progress dialog
        // opens.
        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtil.showToast(this, getString(R.string.OFFLINE_ERR_1));
            return;
        }
        switch (view.getId()) {
            case R.id.btn_send_code:
                sendCode();
                break;
            case R.id.btn_confirm:
                varifyCode = etVarifyCode.getText().toString().trim();
                // Input shorter than 6 characters after trimming is rejected locally; longer input
                // is passed to the server check unchanged.
                if (TextUtils.isEmpty(varifyCode) || varifyCode.length() < 6) {
                    ToastUtil.showToast(this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                    return;
                }
                requestVarifyCode();
                break;
        }
    }

    /**
     * 请求校验验证码
     */
    private void requestVarifyCode() {
        // Each request opens the progress dialog; handleMsgpackMsg closes it when any reply
        // arrives.
        mProgressDialog.showDialog("");
        MyApp.wsRequest(new CheckCodeReq(localAccount, varifyCode, token).toBytes());
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        mProgressDialog.showDialog("");
        MyApp.wsRequest(new DeactivateCodeReq(this).toBytes());
    }

    //注销账号
    private void deactivateAccount() {
        mProgressDialog.showDialog("");
        MyApp.wsRequest(new DeactivateAccountReq(token).toBytes());
    }

    /**
     * The dialog is dismissed for every message id. Only ids 16017, 16005 and 16015 are handled
     * here, each by casting the header to its response type; other ids go only to the superclass.
     */
    @Override
    public void handleMsgpackMsg(final int sn, MsgpackMsg.MsgHeader header) {
        super.handleMsgpackMsg(sn, header);
        if (mProgressDialog.isShow()) {
            mProgressDialog.dismissDialog();
        }
        if (16017 == header.msgId) {
            DeactivateCodeRsp deactivateCodeRsp = (DeactivateCodeRsp) header;
            // A successful resend clears the old input, restarts the countdown and takes the
            // reply's token, so the next check uses it.
            boolean sendCodeSuc = sendCodeSuc(deactivateCodeRsp.ret);
            if (sendCodeSuc) {
                clearInput();
                startCountDown();
                token = deactivateCodeRsp.token;
            } else {
                btnSendCode.setEnabled(true);
                btnSendCode.setText(R.string.ANEW_SEND);
            }
        } else if (16005 == header.msgId) {
            CheckCodeRsp checkCodeRsp = (CheckCodeRsp) header;
            int ret = checkCodeRsp.ret;
            // ret 0 means the code matched. Deactivation waits for OK in the dialog, and Cancel
            // leaves the account as it is.
            if (ret == 0) {
                NotifyDialog dialog = new NotifyDialog(this);
                dialog.setButtonText(R.string.OK, R.string.CANCEL);
                dialog.show(getString(R.string.VERIFY_SUCCESS), v -> {
                    dialog.dismiss();
                    deactivateAccount();
                }, v -> dialog.dismiss());
            } else {
                ToastUtil.showToast(this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
            }
        } else if (16015 == header.msgId) {
            DeactivateAccountRsp deactivateAccountRsp = (DeactivateAccountRsp) header;
            int ret = deactivateAccountRsp.ret;
            if (ret == 0) {
                // The stored account and both password values are emptied before the notice is
                // shown. The notice cannot be closed with back or an outside tap.
                PreferenceUtil.setBindingPhone(VarifyAccountActivity.this, "");
                PreferenceUtil.setPSW(this, "");
                PreferenceUtil.setUnencodePSW(this, "");

                NotifyDialog dialog = new NotifyDialog(this);
                dialog.hideNegButton();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show(getString(R.string.LOGOUT_ACCOUNT_JFG_ACCOUNT), 22);
            } else {
                // Any non-zero result returns to LogoutAccountActivity with "logoutFail" set to
                // true and closes this screen.
                startActivity(new Intent(this, LogoutAccountActivity.class).putExtra("logoutFail", true));
                finish();
            }
        }
    }

    /**
     * Returns true only for 0 and reports every failure itself: 192 gets a blocking one-button
     * dialog, and any other value gets a toast. It is used both for the intent's result and for
     * 16017 replies.
     */
    private boolean sendCodeSuc(int ret) {
        if (ret == 0) {
            return true;
        } else {
            // 192: 获取验证码过于频繁
            if (ret == 192) {
                NotifyDialog dialog = new NotifyDialog(this);
                dialog.hideNegButton();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show(getString(R.string.GetCode_FrequentlyTips), ret);
            } else {
                ToastUtil.showToast(VarifyAccountActivity.this, getString(R.string.AUTH_CODE_SENT_FAIL));
            }
            return false;
        }
    }
    @Override
    public void onBackPressed() {
        // Back closes this screen through AppManager.finishActivity instead of the default back
        // handling.
        AppManager.getAppManager().finishActivity(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
