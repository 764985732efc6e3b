/*
 * Runs a sign-up screen where the user enters a phone number or email address, requests a
 * verification code, sets a password and submits. Three text watchers keep the confirm button
 * enabled only while the account and code are non-empty and the password has at least 6
 * characters. Clicks go to requestCode and then wsRequest(2) for a code, or to CheckPsw and then
 * wsRequest(1) to register. wsRequest picks the email or mobile SDK call through
 * StringUtils.isEmail. A sent code starts a countdown timer that owns the get-code button, and a
 * successful registration goes through uploadRegisterInfo to registerSuccessResult. The SMS
 * receiver registered from initView and the EventBus registration from onCreate are both released
 * in onDestroy.
 */
package com.hk.garbelix.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.StatuBaseActivity;
import com.hk.garbelix.activity.WebViewActivity;
import com.hk.garbelix.bean.base.ApiResponse;
import com.hk.garbelix.ext.AppCommonExtKt;
import com.hk.garbelix.message.RegisterLoginSuccessEvent;
import com.hk.garbelix.network.NetworkApiKt;
import com.hk.garbelix.receiver.SMSBroadcastReceiver;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.HankPlatformURL;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.ViewUtils;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The text watchers, the SDK callbacks and the countdown task all read and write the views and
 * fields below, so they stay in step only through these shared members.
 */
public class RegisterByPhoneActivity extends StatuBaseActivity implements View.OnClickListener {

    /**
     * wsRequest compares its argument only against GETCODE. Any other value, including CHECKCODE,
     * takes the registration branch. Callers pass the literals 2 and 1 rather than these
     * constants.
     */
    private static final int GETCODE = 2;

    private static final int CHECKCODE = 1;

    private TextView mBtnGet;//获取验证码的按钮

    private CheckBox mCheckBox;

    private EditText mCodeView, mPhone;

    private EditText etPwd;

    private ImageView ivClear;
    private Button mConfirmBtn;

    /**
     * Seconds shown on the get-code button. It is set to 120 after each successful code request
     * and again when the countdown ends, and SendCodeCountdownTask decrements it on the UI thread.
     */
    private int recLen = 120;

    /**
     * Stays null until the first code request succeeds. Each later success cancels the old timer
     * before making a new one, so only one countdown runs, and onDestroy cancels whatever timer is
     * current.
     */
    private Timer timer = null;

    /**
     * False means the password field is masked. Only showOrHiddenPwd changes it, keeping it in
     * step with the eye icon.
     */
    private Boolean showPwd = false;
    private ImageView ivCodeClear;
    private ImageView ivPwdEye;
    /**
     * Created in completeCode. onDestroy must unregister this same instance.
     */
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    /**
     * The action string of the system SMS-received broadcast, used as the receiver's filter.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
    private ImageView ivPwdClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_by_phone);
        setTitle(getString(R.string.LOGIN));
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // Binds every view and attaches the click listener for the get-code, confirm, agreement
        // and privacy views. The text watchers are attached separately in initData.
        mCodeView = findViewById(R.id.code);
        ivClear = findViewById(R.id.iv_clear);
        mBtnGet = findViewById(R.id.get_code);//点击这个按钮获取邮箱或手机号的验证码
        mBtnGet.setOnClickListener(this);
        mConfirmBtn = findViewById(R.id.confirm);
        mConfirmBtn.setOnClickListener(this);
        mPhone = findViewById(R.id.input);//邮箱或手机号
        mCheckBox = findViewById(R.id.isread);
        ivCodeClear = findViewById(R.id.iv_clear_code);
        etPwd = findViewById(R.id.et_pwd);
        ivPwdClear = findViewById(R.id.iv_clear_pwd);
        ivPwdEye = findViewById(R.id.iv_eye);
        TextView tvAgreement = findViewById(R.id.agreement);
        tvAgreement.setOnClickListener(this);
        TextView tvPrivacy = findViewById(R.id.privacy);
        tvPrivacy.setOnClickListener(this);
        // Must run after mCodeView is bound, because the receiver's listener writes incoming SMS
        // text into it.
        completeCode();
    }

    @Override
    protected void initData() {
        // Sets the confirm button and icons by password length. Empty hides both icons. One to
        // five characters shows them but keeps confirm disabled. For example, typing "abc12"
        // leaves confirm off, and a sixth character enables it only if the code and account fields
        // are both non-empty.
        etPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ivPwdClear.setVisibility(View.GONE);
                    mConfirmBtn.setEnabled(false);
                    ivPwdEye.setVisibility(View.GONE);
                } else if (s.toString().length() < 6 && s.toString().length() > 0) {
                    mConfirmBtn.setEnabled(false);
                    ivPwdClear.setVisibility(View.VISIBLE);
                    ivPwdEye.setVisibility(View.VISIBLE);
                } else {
                    ivPwdClear.setVisibility(View.VISIBLE);
                    ivPwdEye.setVisibility(View.VISIBLE);
                    if (mCodeView.getText().toString().length() == 0
                            || mPhone.getText().toString().length() == 0) {
                        mConfirmBtn.setEnabled(false);
                    } else {
                        mConfirmBtn.setEnabled(true);
                    }
                }
            }
        });
        // setText("") fires afterTextChanged again, which hides both password icons and disables
        // confirm.
        ivPwdClear.setOnClickListener(view -> {
            etPwd.setText("");
        });

        ivPwdEye.setOnClickListener(view -> {
            // Toggles between masked and plain text. The watcher's length rules are unaffected.
            showOrHiddenPwd();
        });

        // Applies the same confirm rule from the account side: non-empty account, non-empty code
        // and a password of at least 6 characters. It also sets the get-code button's enabled
        // state from whether the field has any text.
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                    mConfirmBtn.setEnabled(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    if (mCodeView.getText().toString().length() == 0
                            || etPwd.getText().toString().length() < 6) {
                        mConfirmBtn.setEnabled(false);
                    } else {
                        mConfirmBtn.setEnabled(true);
                    }
                }
                mBtnGet.setEnabled(s.toString().length() != 0);
            }
        });
        ivClear.setOnClickListener(view -> {
            // Clearing goes through the watcher above, which also hides the clear icon and
            // disables both buttons.
            mPhone.setText("");
        });

        // Third copy of the confirm rule, run when the code changes, whether it was typed or
        // filled by the SMS listener. Whichever field is edited last decides the button state.
        mCodeView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    mConfirmBtn.setEnabled(false);
                } else if (mPhone.getText().toString().length() == 0
                        || etPwd.getText().toString().length() < 6) {
                    mConfirmBtn.setEnabled(false);
                } else {
                    mConfirmBtn.setEnabled(true);
                }
                // The clear icon appears only while the code field has text.
                ivCodeClear.setVisibility(s.toString().length()==0?View.GONE:View.VISIBLE);
            }
        });

        ivCodeClear.setOnClickListener(view -> {
            mCodeView.setText("");
        });
    }

    /**
     * Flips showPwd and swaps both the icon and the transformation method.
     * HideReturnsTransformationMethod shows the characters as typed, and
     * PasswordTransformationMethod masks them again.
     */
    private void showOrHiddenPwd() {
        if (!showPwd) {
            showPwd = true;
            ivPwdEye.setImageResource(R.drawable.common_iconshowpassword_n);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            showPwd = false;
            ivPwdEye.setImageResource(R.drawable.common_icon_hidepassword_n);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    /**
     * 监听短信
     */
    private void completeCode() {
        //  实例化SMSBroadcastReceiver
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        // 设置接收广播的类型
        final IntentFilter intentFilter = new IntentFilter(ACTION);
        // 调用setPriority()方法设置该广播的优先级(最高优先级)
        intentFilter.setPriority(Integer.MAX_VALUE);
        // 调用Context的registerReceiver()方法进行动态注册
        registerReceiver(mSMSBroadcastReceiver, intentFilter);
        // 创建短信到来接口对象OnReceivedMessageListener()并设置监听
        mSMSBroadcastReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            // Whatever string the receiver delivers is written unchanged into the code field,
            // which triggers the code watcher and may enable confirm.
            public void onReceived(String message) {
                mCodeView.setText(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases everything acquired earlier: the EventBus subscription from onCreate and the
        // SMS receiver from completeCode. Cancelling the timer stops the countdown task from
        // posting button updates after the activity is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //  记得注销广播
        unregisterReceiver(mSMSBroadcastReceiver);
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks by view id. get_code and confirm both run validation before any network
        // call.
        switch (v.getId()) {
            case R.id.get_code:
                // ViewUtils.isClickFast() decides whether this click counts as a rapid repeat, and
                // a repeat sends no request.
                if (!ViewUtils.isClickFast()) {//屏蔽快速点击
                    requestCode();
                }
                break;
            case R.id.confirm:
                // Only the trimmed account is passed in. CheckPsw reads the code, checkbox and
                // password fields itself, and registration starts only when every check passes.
                if (CheckPsw(mPhone.getText().toString().trim())) {
                    wsRequest(1);
                }
                break;
            case R.id.ico_back:
                onBackPressed();
                break;
            // Opens WebViewActivity with a cache flag, the URL from HankPlatformURL and a
            // localized page title as extras.
            case R.id.agreement:
                //用户协议
                startActivity(new Intent(RegisterByPhoneActivity.this, WebViewActivity.class).
                        putExtra("load_from_cache", true).
                        putExtra("web_url", HankPlatformURL.INSTANCE.getUSER_PRIVACY_PROTOCOLS2()).
                                putExtra("page_title",
                                getString(R.string.TERM_OF_USE_OTHER)));
                break;
            // Same pattern as the agreement link, but with the privacy URL and title.
            case R.id.privacy:
                //隐私政策
                startActivity(new Intent(RegisterByPhoneActivity.this, WebViewActivity.class).
                        putExtra("load_from_cache", true).
                        putExtra("web_url", HankPlatformURL.INSTANCE.getUSER_PRIVACY_PROTOCOLS()).
                                putExtra("page_title",
                                getString(R.string.PRIVACY_POLICY_OTHER)));
                break;
        }
    }

    /**
     * Requests a code only for input that passes the phone or email check. Anything else shows the
     * ACCOUNT_ERR failure toast and makes no SDK call.
     */
    private void requestCode() {
        if (StringUtils.isPhoneNumber(mPhone.getText().toString().trim())||
                StringUtils.isEmail(mPhone.getText().toString().trim())) {
            wsRequest(2);
        } else {
            ToastUtil.showFailToast(RegisterByPhoneActivity.this,
                    RegisterByPhoneActivity.this.getString(R.string.ACCOUNT_ERR));
        }
    }

    /**
     * Both branches show the progress dialog first, and every SDK callback dismisses it before
     * doing anything else. The field is trimmed again at each use, so the email-or-mobile choice
     * and the value sent come from the same text.
     */
    private void wsRequest(int action) {
        if (GETCODE == action) {
            mProgressDialog.showDialog(getString(R.string.getting));
            // 是邮箱注册
        if (StringUtils.isEmail(mPhone.getText().toString().trim())) {
            // Email path for a REGIST code, with no country or platform arguments.
            ZJViewerSdk.getInstance().getUserInstance().getVerifyCodeByEmail(mPhone.getText().toString().trim(),
                    VerifyCodeTypeEnum.REGIST, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            mProgressDialog.dismissDialog();
                            // Cancelling the old timer before scheduling a new one keeps two
                            // countdowns from decrementing recLen together. The first tick comes
                            // one second after scheduling and then one each second.
                            if (timer != null) {
                                timer.cancel();
                            }
                            recLen = 120;
                            timer = new Timer(true);
                            timer.schedule(new SendCodeCountdownTask(), 1000, 1000);
                            mBtnGet.setEnabled(false);
                            ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.SEND_VAILDCODE));
                        }
                        @Override
                        public void onError(int i) {
                            mProgressDialog.dismissDialog();
                            // Each listed code maps to one string resource. Any other code only
                            // dismisses the dialog and shows no message.
                            if (i == 2009) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.GetCode_FrequentlyTips));
                            } else if (i == 2002) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                            } else if (i == 2015) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_USERNAME_FORMAT_ERROR));
                            } else if (i == 2207) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_VERFICATION_CODE_NOT_EXIST));
                            } else if (i == 2003) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_REGIST_ERROR));
                            } else if (i == 2001) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_HAS_REGIST));
                            } else if (i == 2033) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.login_frequent));
                            }
                        }
                    });
        } else {
            // Mobile path. It passes the fixed first argument "86" and VerifyCodePlatEnum.AUTO,
            // while registration later uses VerifyCodePlatEnum.ZJSDK.
            ZJViewerSdk.getInstance().getUserInstance().getVerifyCodeByMobile("86", mPhone.getText().toString().trim(),
                    VerifyCodeTypeEnum.REGIST, VerifyCodePlatEnum.AUTO, new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            // Identical to the email success handler: reset recLen, restart the
                            // countdown, disable the button and confirm that the code was sent.
                            mProgressDialog.dismissDialog();
                            if (timer != null) {
                                timer.cancel();
                            }
                            recLen = 120;
                            timer = new Timer(true);
                            timer.schedule(new SendCodeCountdownTask(), 1000, 1000);
                            mBtnGet.setEnabled(false);
                            ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.SEND_VAILDCODE));
                        }
                        @Override
                        public void onError(int i) {
                            mProgressDialog.dismissDialog();
                            if (i == 2009) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.GetCode_FrequentlyTips));
                            } else if (i == 2002) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                            } else if (i == 2015) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_USERNAME_FORMAT_ERROR));
                            } else if (i == 2207) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_VERFICATION_CODE_NOT_EXIST));
                            } else if (i == 2003) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_REGIST_ERROR));
                            } else if (i == 2001) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_HAS_REGIST));
                            } else if (i == 2033) {
                                ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.login_frequent));
                            }
                        }
                    });
        }
    } else {
        // Registration branch, reached for any action other than GETCODE. It sends the trimmed
        // account, password and code to the SDK.
        mProgressDialog.showDialog(getString(R.string.getting));
        if (StringUtils.isEmail(mPhone.getText().toString().trim())) {
            // 邮箱注册
            ZJViewerSdk.getInstance().
                    getUserInstance().
                    registerByEmail(mPhone.getText().toString().trim(),
                            etPwd.getText().toString().trim(),
                            mCodeView.getText().toString().trim(), 3,
                            new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    mProgressDialog.dismissDialog();
                                    // Reached only after the SDK accepts the registration. The
                                    // same trimmed account is then reported to the app's own API.
                                    uploadRegisterInfo(mPhone.getText().toString().trim());
                                }

                                @Override
                                public void onError(int errorCode) {
                                    mProgressDialog.dismissDialog();
                                    // Both 2002 and 2207 show RET_ELOGIN_VCODE_ERROR. Codes not
                                    // listed here show no toast.
                                    if (errorCode == 2001) {//已被注册
                                        ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_USERNAME_EXIST));
                                    } else if (errorCode == 2002) {//验证码错误
                                        ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                                    } else if (errorCode == 2015) {//格式错误
                                        ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_USERNAME_FORMAT_ERROR));
                                    } else if (errorCode == 2207) {//验证码有误
                                        ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                                    } else if (errorCode == 2003) {//注册失败
                                        ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_REGIST_ERROR));
                                    }
                                }
                            });
        } else {
            // 手机号注册
            ZJViewerSdk.getInstance().
                    getUserInstance().
                    registerByMobile("86",
                            mPhone.getText().toString().trim(),
                            etPwd.getText().toString().trim(),
                            mCodeView.getText().toString().trim(),
                            VerifyCodePlatEnum.ZJSDK, new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    mProgressDialog.dismissDialog();
                                    // Same continuation as the email branch, so both registration
                                    // paths end in uploadRegisterInfo.
                                    uploadRegisterInfo(mPhone.getText().toString().trim());
                                }

                                @Override
                                public void onError(int errorCode) {
                                    mProgressDialog.dismissDialog();
                                    // Same mapping as the email branch, with no message for
                                    // unlisted codes.
                                    if (errorCode == 2001) {//已存在
                                        ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_USERNAME_EXIST));
                                    } else if (errorCode == 2002) {//验证码错误
                                        ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                                    } else if (errorCode == 2015) {//格式错误
                                        ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_USERNAME_FORMAT_ERROR));
                                    } else if (errorCode == 2207) {//验证码有误
                                        ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                                    } else if (errorCode == 2003) {//注册失败
                                        ToastUtil.showToast(RegisterByPhoneActivity.this, getString(R.string.LOGIN_REGIST_ERROR));
                                    }
                                }
                            });
        }
    }
}

    /**
     * Sends the new account to the app's API. The TreeMap keeps keys in natural order when the map
     * is passed to AppCommonExtKt.signParams, and the signed map is the request body.
     */
    private void uploadRegisterInfo(final String account) {
        showLoadingDialog();
        Map<String, Object> params = new TreeMap<>();
        params.put("account", account);
        Map<String, Object> signParams = AppCommonExtKt.signParams(this, params);
        // ObservableUtil.io2Main wraps the API call, and its outcome arrives through the
        // CommonObserver callbacks below.
        ObservableUtil.io2Main(NetworkApiKt.getApiService().uploadRegisterInfo(signParams))
                .subscribe(new CommonObserver<ApiResponse<Object>>() {
                    @Override
                    public void onResultNext(ApiResponse<Object> response) {
                        // A normal response needs no inspection here; any result leads straight to
                        // the success screen.
                        dismissLoadingDialog();
                        registerSuccessResult();
                    }

                    @Override
                    public void onResultError(Throwable throwable) {
                        // After the superclass handling, the error path also calls
                        // registerSuccessResult. The SDK registration has already succeeded by
                        // this point, so a failed upload does not block the user.
                        super.onResultError(throwable);
                        dismissLoadingDialog();
                        // 放行
                        registerSuccessResult();
                    }
                });
    }

    private void dismissLoadingDialog() {
        // mProgressDialog comes from the base class. The null check keeps these helpers from
        // throwing when no dialog exists.
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
    }

    private void showLoadingDialog() {
        if (mProgressDialog != null) {
            // Uses the resource-id overload, unlike wsRequest, which passes a resolved string.
            mProgressDialog.showDialog(R.string.common_requesting);
        }
    }

    private void registerSuccessResult() {
        // Saves the trimmed account and password through PreferenceUtil, then opens
        // RegistSucAcitivty with the account under "userName". This activity stays open until
        // finishEvent receives RegisterLoginSuccessEvent.
        PreferenceUtil.setLoginAccount(this, mPhone.getText().toString().trim());
        PreferenceUtil.setUnencodePSW(this, etPwd.getText().toString().trim());
        Intent intent = new Intent(RegisterByPhoneActivity.this, RegistSucAcitivty.class);
        intent.putExtra("userName", mPhone.getText().toString().trim());
        startActivity(intent);
    }

    //校验账号、验证码、协议勾选和密码
    public boolean CheckPsw(String account) {

        // Checks run in a fixed order, and each failure shows one toast and returns false, so only
        // the first problem is reported. For example, a code of "123" gives CODE_ERR even if the
        // agreement box is unchecked.
        if (StringUtils.isEmptyOrNull(account)) {
            ToastUtil.showToast(this, getResources().getString(R.string.ACCOUNT_ERR));
            return false;
        }

        // Passes if either the phone or the email check accepts the account, the same rule
        // requestCode uses.
        if(!StringUtils.isPhoneNumber(account) && !StringUtils.isEmail(account)) {
            ToastUtil.showToast(this, getResources().getString(R.string.ACCOUNT_ERR));
            return false;
        }
        // String.matches must cover the whole string, so the code must be 4 to 20 digits only.
        // "1234" passes, while "12ab34" and "123" both fail.
        if ((!mCodeView.getText().toString().trim().isEmpty() && mCodeView.getText().toString().trim().matches("\\d{4,20}$"))) {
            if (mCheckBox.isChecked()) {
                // The password is tested with StringUtils.isValidNumber only after the code and
                // agreement checks have passed.
                if (!etPwd.getText().toString().trim().isEmpty() && StringUtils.isValidNumber(etPwd.getText().toString().trim())) {
                    return true;
                } else {
                    ToastUtil.showToast(this, getString(R.string.LOGIN_PWD_FORMAT));
                    return false;
                }

            } else {
                ToastUtil.showToast(this, getString(R.string.LOGIN_AGREE_PRIVACY));
                return false;
            }
        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.CODE_ERR));
            return false;
        }
    }

    /**
     * Runs on the timer's background thread and moves all work onto the UI thread, so recLen and
     * mBtnGet are touched only from the main thread.
     */
    class SendCodeCountdownTask extends TimerTask {

        @Override
        public void run() {
            RegisterByPhoneActivity.this.runOnUiThread(() -> {
                // Starting from 120, the first tick shows 119 and the 120th shows 0. The 121st
                // tick takes recLen to -1, which cancels the timer and re-enables the button about
                // 121 seconds after the code was sent.
                recLen--;
                mBtnGet.setText(getString(R.string.SECOND, recLen));
                if (recLen < 0) {
                    // Cancels the field's current timer, which is the one running this task
                    // because each new request replaces the field.
                    timer.cancel();
                    mBtnGet.setText(R.string.ANEW_SEND);
                    mBtnGet.setEnabled(true);
                    recLen = 120;
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Navigation happens first, then the soft keyboard is hidden. The empty catch absorbs any
        // exception, including a null from getCurrentFocus() when no view has focus.
        super.onBackPressed();
        //软键盘关闭
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    /**
     * Delivered on the main thread through the subscription made in onCreate. Any posted
     * RegisterLoginSuccessEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(RegisterLoginSuccessEvent event) {
        finish();
    }
}
