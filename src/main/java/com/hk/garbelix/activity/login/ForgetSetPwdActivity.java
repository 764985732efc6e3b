/*
 * Collects a new password twice for an account that already has a verification code, then submits
 * a reset through the viewer SDK. onCreate reads the code and user name from the intent, and
 * initView binds the views. initData wires text watchers so the submit button's selected state is
 * set only while both fields are non-empty. A submit click goes ahead only when that state is set
 * and checkFormat passes; checkFormat also stores the trimmed password in mPassword, which the
 * reset call then sends. On success the account and plain password are saved to preferences and
 * the success screen opens.
 */
package com.hk.garbelix.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.StatuBaseActivity;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;

/**
 * @描述 设置新密码界面
 */
public class ForgetSetPwdActivity extends StatuBaseActivity implements View.OnClickListener {

    private EditText etPwd, etPwdAgain;
    private Button btCommit;
    /**
     * Verification code passed in from the previous screen; checkFormat requires it to be 4 to 20
     * digits.
     */
    private String codeMsg;
    private String userName;
    /**
     * Trimmed password from the first field, written by checkFormat; onClick sends this value, so
     * it is only current after checkFormat has run.
     */
    private String mPassword;

    /**
     * 清除密码按钮
     */
    private ImageView ivClear, ivClearAgain;
    /**
     * 眼睛按钮
     */
    private ImageView ivEye, ivEyeAgain;
    /**
     * 密码是否可见
     */
    private boolean showPwd = false, showPwdAgain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        setTitle("");
        // Both extras must be in the launching intent, because getExtras() returns null when the
        // intent carries none; the values feed checkFormat and the reset request.
        codeMsg = getIntent().getExtras().getString("code_msg");
        userName = getIntent().getExtras().getString("userName");
    }

    @Override
    protected void initView() {
        btCommit = findViewById(R.id.submit);
        btCommit.setOnClickListener(this);
        etPwd = findViewById(R.id.loginPass);
        ivClear = findViewById(R.id.iv_pwd);
        ivEye = findViewById(R.id.iv_eye);
        etPwdAgain = (EditText) findViewById(R.id.et_pwd_again);
        ivClearAgain = findViewById(R.id.iv_pwd_again);
        ivEyeAgain = findViewById(R.id.iv_eye_again);
    }

    @Override
    protected void initData() {
        // These listeners use views looked up in initView, so initView must have run before
        // initData.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text hides the clear and eye icons and deselects submit. Otherwise the
                // icons show, and submit is selected only if the other field is also non-empty.
                // Example: first field "abc" with the second empty leaves submit unselected.
                String s1 = s.toString();
                if (s1.length() == 0) {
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
        // Setting empty text fires afterTextChanged with no content, which hides both icons and
        // deselects submit.
        ivClear.setOnClickListener(v -> etPwd.setText(""));
        ivEye.setOnClickListener(v -> showOrHiddenPwd());
        etPwdAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the first watcher but checks etPwd, so a change to either field
                // re-evaluates the shared submit state.
                String s1 = s.toString();
                if (s1.length() == 0) {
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
        ivClearAgain.setOnClickListener(v -> etPwdAgain.setText(""));
        ivEyeAgain.setOnClickListener(v -> showOrHiddenPwdAgain());

    }


    @Override
    protected boolean useCommonTitle() {
        return true;
    }

    /**
     * Flips showPwd. Turning it on applies HideReturnsTransformationMethod so the characters show,
     * and turning it off applies PasswordTransformationMethod to mask them again. The eye icon
     * swaps to match the new state.
     */
    private void showOrHiddenPwd() {
        if (!showPwd) {
            showPwd = true;
            ivEye.setImageResource(R.drawable.login_iconshowpassword_pre);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            showPwd = false;
            ivEye.setImageResource(R.drawable.login_icon_hidepassword_pre);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Same toggle for the confirmation field, with its own flag so each field's visibility changes
     * independently.
     */
    private void showOrHiddenPwdAgain() {
        if (!showPwdAgain) {
            showPwdAgain = true;
            ivEyeAgain.setImageResource(R.drawable.login_iconshowpassword_pre);
            etPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            showPwdAgain = false;
            ivEyeAgain.setImageResource(R.drawable.login_icon_hidepassword_pre);
            etPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The order of the && matters: checkFormat runs only when submit is selected, and
                // it must run before the request because it fills mPassword.
                if (btCommit.isSelected() && checkFormat()) {

                    mProgressDialog.showDialog(getString(R.string.upload));
                    ZJViewerSdk.getInstance().getUserInstance().resetPasswordByMobile(userName, "86", mPassword,
                            codeMsg, VerifyCodePlatEnum.ZJSDK, new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    Log.e("info", "=======");
                                    mProgressDialog.dismissDialog();
                                    // ForgetSucActivity reads this saved account and plain
                                    // password to log in again.
                                    PreferenceUtil.setLoginAccount(ForgetSetPwdActivity.this, userName);
                                    PreferenceUtil.setUnencodePSW(ForgetSetPwdActivity.this, mPassword);
                                    ToastUtil.showSuccessToast(ForgetSetPwdActivity.this, getString(R.string.PWD_OK_2));
                                    // This activity is not finished here, so it stays on the back
                                    // stack under the success screen.
                                    startActivity(new Intent(ForgetSetPwdActivity.this, ForgetSucActivity.class));
                                }

                                @Override
                                public void onError(int errorcode) {
                                    mProgressDialog.dismissDialog();
                                    Log.e("info", "=======" + errorcode);
                                    // Every error code shows the same code-error message; the code
                                    // itself only goes to the log.
                                    ToastUtil.showToast(ForgetSetPwdActivity.this, getString(R.string.CODE_ERR));
                                }
                            });
                }
                break;
            default:
                break;
        }
    }


    /**
     * 检查填写的各种格式
     */
    private boolean checkFormat() {
        // Both fields are trimmed, so leading or trailing spaces never count toward the password
        // or the match.
        mPassword = etPwd.getText().toString().trim();
        String mPasswordAgain = etPwdAgain.getText().toString().trim();

        // matches() must fit the whole string, so the code has to be 4 to 20 digits: "1234"
        // passes, while "123" and "12a4" fail. A null or empty code fails first through
        // isEmptyOrNull.
        if (!StringUtils.isEmptyOrNull(codeMsg) && (codeMsg.matches("\\d{4,20}$"))) {
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.CODE_ERR));
            return false;
        }

        if (StringUtils.isEmptyOrNull(mPassword)) {
            ToastUtil.showToast(this,
                    getResources().getString(R.string.PASSWORD_LESSTHAN_SIX));
            return false;
        } else {
            // An empty password and one that fails StringUtils.isLength6To12 both show the same
            // less-than-six message.
            if (!StringUtils.isLength6To12(mPassword)) {
                ToastUtil
                        .showToast(this, getResources().getString(R.string.PASSWORD_LESSTHAN_SIX));
                return false;
            }
        }

        if (StringUtils.isEmptyOrNull(mPassword)) {
            ToastUtil.showToast(this, getResources().getString(R.string.PWD_ERR));
            return false;
        } else {
            if (!StringUtils.isLength6To12(mPassword)) {
                ToastUtil
                        .showToast(this, getResources().getString(R.string.PASSWORD_LESSTHAN_SIX));
                return false;
            } else if (!mPassword.equals(mPasswordAgain)) {
                ToastUtil.showToast(this, getResources().getString(R.string.PWD_ERR_1));
                return false;
            }
        }


        // Reaching here means the code format, the password length and the match all passed.
        return true;
    }

}
