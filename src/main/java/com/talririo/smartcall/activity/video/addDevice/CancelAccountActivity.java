/*
 * Runs account deactivation: first a code sent to the bound phone or mailbox is verified, then the
 * account is deleted. The screen starts from a token and a send result passed in the Intent. The
 * user can request a new code, with a two-minute countdown between sends. The entered code is
 * checked with CheckCodeReq, and after a confirmation dialog DeactivateAccountReq is sent. All
 * replies arrive in handleMsgpackMsg, keyed by message id, and every request uses the token field,
 * which each successful code reply replaces.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.activity.main.LogoutAccountActivity;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.msg.req.CheckCodeReq;
import com.talririo.smartcall.entity.msg.req.DeactivateAccountReq;
import com.talririo.smartcall.entity.msg.req.DeactivateCodeReq;
import com.talririo.smartcall.entity.msg.rsp.CheckCodeRsp;
import com.talririo.smartcall.entity.msg.rsp.DeactivateAccountRsp;
import com.talririo.smartcall.entity.msg.rsp.DeactivateCodeRsp;
import com.hk.garbelix.util.NetUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.talririo.smartcall.widget.CustomEditView;
import com.hk.hiseex.R;

public class CancelAccountActivity extends BaseActivity {


    @BindView(R.id.send_code_tips)
    TextView tvSendCodeTips;
    @BindView(R.id.tv_submit)
    TextView tvCommit;
    @BindView(R.id.get_code)
    TextView tvValidateCode;
    @BindView(R.id.cev_content)
    CustomEditView customEditView;

    /**
     * Bound phone or mailbox read from preferences; a value containing @ is treated as a mailbox
     * for the tip text.
     */
    private String localAccount;
    private String varifyCode;
    private CountDownTimer countDownTimer;
    /**
     * Sent with both the code check and the final deactivation; starts as the Intent extra and is
     * replaced by the token from each successful code reply (16017).
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);
        ButterKnife.bind(this);
        setTitle(R.string.LOGOUT_ACCOUNT);
        token = getIntent().getStringExtra("token");
        initData();
    }

    private void initData() {
        customEditView.setNullBackgroud();
        customEditView.setCallBack(text -> {
            tvCommit.setEnabled(!TextUtils.isEmpty(text));
        });

        localAccount = PreferenceUtil.getBindingPhone(this);
        if (localAccount.contains("@")) {
            tvSendCodeTips.setText(getString(R.string.CODE_SENT_MAILBOX) + " " + localAccount);
        } else tvSendCodeTips.setText(getString(R.string.CODE_SENT_PHONE) + " " + localAccount);
        // A missing extra yields -1, which sendCodeSuc treats as a failure, so the send-failed
        // toast appears and the send button is enabled at once.
        boolean sendOK = sendCodeSuc(getIntent().getIntExtra("sendCodeResult", -1));
        if (sendOK) {
            startCountDown();
        } else {
            String enable = getString(R.string.SEND) + getString(R.string.ENTER_CODE);
            tvValidateCode.setEnabled(true);
            tvValidateCode.setText(enable);
        }
    }

    @OnClick({R.id.get_code, R.id.tv_submit})
    public void onClick(View view) {
        // Both buttons are blocked while offline, before any request or input check.
        if (!NetUtil.isNetworkAvailable(this)) {
            ToastUtil.showToast(this, getString(R.string.OFFLINE_ERR_1));
            return;
        }
        switch (view.getId()) {
            case R.id.get_code:
                sendCode();
                break;
            case R.id.tv_submit:
                varifyCode = customEditView.getText();
                // Codes shorter than six characters are rejected locally and no request is sent.
                if (TextUtils.isEmpty(varifyCode) || varifyCode.length() < 6) {
                    ToastUtil.showToast(this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                    return;
                }
                requestVarifyCode();
                break;
        }
    }

    private void requestVarifyCode() {
        mProgressDialog.showDialog("");
        MyApp.wsRequest(new CheckCodeReq(localAccount, varifyCode, token).toBytes());
    }

    private void sendCode() {
        mProgressDialog.showDialog("");
        MyApp.wsRequest(new DeactivateCodeReq(this).toBytes());
    }

    private void startCountDown() {
        // Cancelling the previous timer first keeps two countdowns from writing to the same
        // button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        tvValidateCode.setEnabled(false);
        countDownTimer = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds, so 45300 ms left shows 45.
                tvValidateCode.setText(getString(R.string.SECOND, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tvValidateCode.setEnabled(true);
                tvValidateCode.setText(R.string.ANEW_SEND);
            }
        };
        countDownTimer.start();
    }

    private boolean sendCodeSuc(int type) {
        // 0 means sent; 192 shows the too-frequent tip; any other value, including -1, shows the
        // generic failure toast.
        if (type == 0) {
            return true;
        } else if (type == 192) {
            ToastUtil.showToast(this, getString(R.string.GetCode_FrequentlyTips));
            return false;
        } else {
            ToastUtil.showToast(this, getString(R.string.AUTH_CODE_SENT_FAIL));
            return false;
        }
    }

    @Override
    public void handleMsgpackMsg(int seq, MsgpackMsg.MsgHeader header) {
        super.handleMsgpackMsg(seq, header);
        // Any incoming message closes the progress dialog, whichever request opened it.
        if (mProgressDialog.isShow()) mProgressDialog.dismissDialog();
        if (16017 == header.msgId) {
            DeactivateCodeRsp codeRsp = (DeactivateCodeRsp) header;
            if (sendCodeSuc(codeRsp.ret)) {
                customEditView.setText("");
                startCountDown();
                // Later check and deactivation requests send the token from this reply rather than
                // the one passed in the Intent.
                token = codeRsp.token;
            } else {
                tvValidateCode.setEnabled(true);
                tvValidateCode.setText(R.string.ANEW_SEND);
            }
        } else if (16005 == header.msgId) {
            CheckCodeRsp codeRsp = (CheckCodeRsp) header;
            if (codeRsp.ret == 0) {
                NotifyDialog dialog = new NotifyDialog(this);
                dialog.setButtonText(R.string.OK, R.string.CANCEL);
                // Deactivation starts only from the positive button of this dialog; the negative
                // button just closes it.
                dialog.show(getString(R.string.VERIFY_SUCCESS), view -> {
                    dialog.dismiss();
                    deactivateAccount();
                }, view -> {
                    dialog.dismiss();
                });
            } else {
                ToastUtil.showToast(this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
            }
        } else if (16015 == header.msgId) {
            DeactivateAccountRsp deactivateAccountRsp = (DeactivateAccountRsp) header;
            if (deactivateAccountRsp.ret == 0) {
                // On success the stored binding and both stored passwords are blanked before the
                // final notice, which cannot be cancelled.
                PreferenceUtil.setBindingPhone(this, "");
                PreferenceUtil.setPSW(this, "");
                PreferenceUtil.setUnencodePSW(this, "");
                NotifyDialog dialog = new NotifyDialog(this);
                dialog.hideNegButton();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show(getString(R.string.LOGOUT_ACCOUNT_JFG_ACCOUNT), 22);
            } else {
                // On failure the user is sent to LogoutAccountActivity with logoutFail set, and
                // this screen closes.
                startActivity(new Intent(this, LogoutAccountActivity.class).putExtra("logoutFail", true));
                finish();
            }
        }

    }

    private void deactivateAccount() {
        mProgressDialog.showDialog("");
        MyApp.wsRequest(new DeactivateAccountReq(token).toBytes());
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise update the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


}
