/*
 * Drives the final step of a password reset, where the user types a new password twice and sends
 * it with a verification code. Each field has a clear icon and a show/hide toggle. The submit
 * button's selected state shows whether both fields hold text. On submit, checkFormat validates
 * the input and fills mPassword, then a request is sent through JniPlay and a progress dialog
 * appears. The reply reaches handleMsgpackMsg, which closes the dialog and then either saves the
 * new credentials and opens ForgetSucActivity, or shows the returned message in a reused
 * NotifyDialog.
 */
package com.talririo.smartcall.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.talririo.publicApi.JniPlay;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.activity.StatuBaseActivity;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.ClientLoginReq;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.hiseex.R;

/**
 * Listens for clicks on the submit button only; the icon buttons get their own lambdas in
 * initData.
 */
public class ForgetSetPwdActivity extends StatuBaseActivity implements View.OnClickListener {
    private Button btCommit;
    private EditText etPwd, etPwdAgain;
    private ImageView ivClear, ivClearAgain, ivEye, ivEyeAgain;
    /**
     * Tracks whether each field is currently shown as plain text; both start false, so both fields
     * start masked.
     */
    private boolean showPwd = false, showPwdAgain = false;
    /**
     * Set only by checkFormat, as the trimmed first field. onClick hashes it for the request and
     * handleMsgpackMsg stores it, so validation must run before either reads it.
     */
    private String mPassword;
    /**
     * Verification code carried in from the previous screen and sent unchanged as the request's
     * code.
     */
    private String codeMsg;
    private String userName;

    /**
     * Created on first use by showNotify and reused for every later message.
     */
    private NotifyDialog notifyDlg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        setTitle("");
        // The launching intent must supply extras with both "code_msg" and "userName"; they are
        // read once here and kept for the request.
        codeMsg = getIntent().getExtras().getString("code_msg");
        userName = getIntent().getExtras().getString("userName");
    }

    @Override
    protected void initView() {
        btCommit = findViewById(R.id.submit);
        btCommit.setOnClickListener(this);
        etPwd = findViewById(R.id.loginPass);
        ivClear = findViewById(R.id.iv_pwd);
        ivEye = (ImageView) findViewById(R.id.iv_eye);
        etPwdAgain = (EditText) findViewById(R.id.et_pwd_again);
        ivClearAgain = (ImageView) findViewById(R.id.iv_pwd_again);
        ivEyeAgain = (ImageView) findViewById(R.id.iv_eye_again);
    }

    @Override
    protected void initData() {
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides its clear and eye icons and deselects submit. Otherwise
                // submit is selected only if the other field also has text. For example, "abc"
                // here with an empty second field still leaves submit unselected.
                if (s.toString().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                    ivEye.setVisibility(View.GONE);
                    btCommit.setSelected(false);
                } else {
                    ivEye.setVisibility(View.VISIBLE);
                    ivClear.setVisibility(View.VISIBLE);
                    if (etPwdAgain.getText().toString().length() == 0) {
                        btCommit.setSelected(false);
                    } else {
                        btCommit.setSelected(true);
                    }
                }
            }
        });
        ivClear.setOnClickListener((v) -> {
            etPwd.setText("");
        });
        ivEye.setOnClickListener((v) -> {
            showOrHiddenPwd();
        });

        etPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the first field's watcher so that submit is selected only when both
                // fields hold text, whichever one changes last.
                if (s.toString().length() == 0) {
                    ivClearAgain.setVisibility(View.GONE);
                    ivEyeAgain.setVisibility(View.GONE);
                    btCommit.setSelected(false);
                } else {
                    ivClearAgain.setVisibility(View.VISIBLE);
                    ivEyeAgain.setVisibility(View.VISIBLE);
                    if (etPwd.getText().toString().length() == 0) {
                        btCommit.setSelected(false);
                    } else {
                        btCommit.setSelected(true);
                    }
                }
            }
        });
        ivClearAgain.setOnClickListener((v) -> {
            etPwdAgain.setText("");
        });
        ivEyeAgain.setOnClickListener((v) -> {
            showOrHiddenPwdAgain();
        });
    }

    /**
     * 显示或隐藏登录密码
     */
    private void showOrHiddenPwd() {
        // Toggles between HideReturnsTransformationMethod, which shows the text, and
        // PasswordTransformationMethod, which masks it, and swaps the eye icon to match.
        if (!showPwd) {
            showPwd = true;
            ivEye.setImageResource(R.drawable.login_iconshowpassword_pre);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            showPwd = false;
            ivEye.setImageResource(R.drawable.login_icon_hidepassword_pre);
            etPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    /**
     * 显示或隐藏确认密码
     */
    private void showOrHiddenPwdAgain() {
        // Same toggle as showOrHiddenPwd, applied to the confirmation field and its own flag.
        if (!showPwdAgain) {
            showPwdAgain = true;
            ivEyeAgain.setImageResource(R.drawable.login_iconshowpassword_pre);
            etPwdAgain.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            showPwdAgain = false;
            ivEyeAgain.setImageResource(R.drawable.login_icon_hidepassword_pre);
            etPwdAgain.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    @Override
    protected boolean useCommonTitle() {
        return true;
    }

    @Override
    public void handleMsgpackMsg(int addre, MsgpackMsg.MsgHeader msgHeader) {
        switch (msgHeader.msgId) {
            // Replies with message id 1008 are handled as the outcome of the submitted request, so
            // the progress dialog opened in onClick is closed whether the reply is a success or a
            // failure.
            case 1008:// 成功或者失败后，关闭进度条
                RspMsgHeader loginHeader = (RspMsgHeader) msgHeader;
                mProgressDialog.dismissDialog();
                // A ret of 0 counts as success. Any other value shows the reply's msg text and
                // passes ret on to the dialog.
                if (loginHeader.ret == 0) {
                    PreferenceUtil.setLoginAccount(this, userName);
                    // Keeps both the MD5 of the password, which is the same hash sent in the
                    // request, and the plain trimmed password. The login account is set to the
                    // reset user name and the logged-out flag is cleared.
                    PreferenceUtil.setPSW(this, Utils.getMD5(mPassword.getBytes()));
                    PreferenceUtil.setUnencodePSW(this, mPassword);
                    PreferenceUtil.setIsLogout(this, false);
                    ToastUtil.showSuccessToast(this, getString(R.string.PWD_OK_2));
                    startActivity(new Intent(this, ForgetSucActivity.class));
                }else{
                    this.showNotify(loginHeader.msg, loginHeader.ret);
                }
                break;
        }
    }

    @Override
    public void storagePermissionGuranted(boolean granted) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:// 提交
                // The selected check blocks submission while either field is empty. checkFormat
                // then runs, and it must come before the request is built because it sets
                // mPassword.
                if (btCommit.isSelected() && checkFormat()) {
                    ClientLoginReq req = new ClientLoginReq(ClientLoginReq.LoginType.SetPWD, this);
                    req.account = userName;
                    // The request carries the MD5 of the trimmed password, not the typed text.
                    req.pass = Utils.getMD5(mPassword.getBytes());
                    req.code = codeMsg;
                    JniPlay.SendBytes(req.toBytes());
                    mProgressDialog.showDialog(getString(R.string.upload));
                }
                break;
        }
    }

    private boolean checkFormat() {

        // Both inputs are trimmed before comparing, so "abc123 " and "abc123" count as a match.
        mPassword = etPwd.getText().toString().trim();
        String passWordAgain = etPwdAgain.getText().toString().trim();
        // String.matches must match the whole string, so the code has to be exactly six digits.
        // "123456" passes, while "12345" or "a23456" shows CODE_ERR.
        if (StringUtils.isEmptyOrNull(codeMsg) || !codeMsg.matches("\\d{6}$")) {
            showNotify(R.string.CODE_ERR);
            return false;
        } else {
            if (StringUtils.isEmptyOrNull(mPassword)) {
                showNotify(R.string.PASSWORD_LESSTHAN_SIX);
                return false;
            } else {
                if (!StringUtils.isLength6To12(mPassword)) {
                    showNotify(R.string.PASSWORD_LESSTHAN_SIX);
                    return false;
                }
            }
            if (StringUtils.isEmptyOrNull(mPassword)) {
                showNotify(R.string.PWD_ERR);
                return false;
            } else {
                if (!StringUtils.isLength6To12(mPassword)) {
                    showNotify(R.string.PASSWORD_LESSTHAN_SIX);
                    return false;
                }
            }
            // Compared only after the length checks pass, so a mismatch message means both lengths
            // were acceptable.
            if (!mPassword.equals(passWordAgain)) {
                showNotify(R.string.PWD_ERR_1);
                return false;
            }
        }
        return true;
    }

    /**
     * Shows a string resource with 0 as the dialog's second argument.
     */
    void showNotify(int id) {
        showNotify(getString(id), 0);
    }

    void showNotify(String msg, int id) {
        // The dialog is built once, with its negative button hidden, and later calls only update
        // the text shown.
        if (notifyDlg == null) {
            notifyDlg = new NotifyDialog(this);
            notifyDlg.hideNegButton();
        }
        notifyDlg.show(msg, id);
    }
}
