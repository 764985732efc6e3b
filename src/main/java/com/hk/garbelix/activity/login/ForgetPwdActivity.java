/*
 * Screen for resetting a forgotten password for an account given as either an email address or a
 * phone number, through ZJViewerSdk's user calls. The get-code button asks the SDK for a
 * verification code and starts a repeating countdown that keeps the button disabled until it runs
 * out. An SMS broadcast receiver, registered from initView, can fill the code field automatically,
 * and onDestroy unregisters it. Three text watchers work together to enable the next button.
 * Submitting checks account, code and password locally, then calls the email or mobile reset; on
 * success it saves the credentials with PreferenceUtil and opens ForgetSucActivity.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum;
import com.evlevio.smarthome.viewer.constant.VerifyCodeTypeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.StatuBaseActivity;
import com.hk.garbelix.receiver.SMSBroadcastReceiver;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPwdActivity extends StatuBaseActivity implements View.OnClickListener {
    /**
     * Intent action the SMS receiver is registered for in completeCode, so incoming text messages
     * reach SMSBroadcastReceiver while this screen is alive.
     */
    private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    private EditText mAccoutView;
    private TextView mGetBtn;
    private EditText mCodeView;
    private Button mNextBtn;
    private ImageView ivClear;
    private ImageView ivClearCode;
    private EditText etPwd;
    private ImageView ivPwdClear;
    private ImageView ivPwdEye;
    /**
     * Countdown in seconds shown on the get-code button; getCode callbacks reset it to 120 and
     * CountdownTask decrements it once per tick on the UI thread.
     */
    private int recLen = 120;
    /**
     * Holds the single active countdown timer; it is replaced on each successful code request and
     * cancelled in onDestroy or when the countdown finishes.
     */
    private Timer timer = null;
    private SMSBroadcastReceiver mSMSBroadcastReceiver;
    /**
     * Tracks whether the password field currently shows plain text; showOrHiddenPwd flips it on
     * each tap of the eye icon.
     */
    private Boolean showPwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        setTitle(getString(R.string.LOGIN));
        setBackBtnOnClickListener(this);
    }

    @Override
    protected void initView() {
        mAccoutView = findViewById(R.id.email_and_phone);
        mNextBtn = findViewById(R.id.next_step);
        mNextBtn.setOnClickListener(this);
        mCodeView = findViewById(R.id.code);
        mGetBtn = findViewById(R.id.get_code);
        mGetBtn.setOnClickListener(this);
        ivClear = findViewById(R.id.iv_reset_pwd);
        ivClearCode = findViewById(R.id.iv_clear_code);
        etPwd = findViewById(R.id.et_pwd);
        ivPwdClear = findViewById(R.id.iv_pwd);
        ivPwdEye = findViewById(R.id.iv_eye);
        // The next button is enabled only when the password has at least 6 characters and both the
        // code and the account fields are non-empty; the account and code watchers below apply the
        // same combined rule from their own field's side.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty password hides both the clear and eye icons, since there is nothing to
                // clear or reveal.
                if (editable.toString().length() == 0) {
                    ivPwdClear.setVisibility(View.GONE);
                    ivPwdEye.setVisibility(View.GONE);
                    mNextBtn.setEnabled(false);
                } else if (editable.toString().length() > 0 && editable.toString().length() < 6) {
                    mNextBtn.setEnabled(false);
                    ivPwdClear.setVisibility(View.VISIBLE);
                    ivPwdEye.setVisibility(View.VISIBLE);
                } else {
                    ivPwdClear.setVisibility(View.VISIBLE);
                    ivPwdEye.setVisibility(View.VISIBLE);
                    // Only the account is trimmed here; the code field counts any characters,
                    // including spaces.
                    if (mCodeView.getText().toString().length() != 0 && mAccoutView.getText().toString().trim().length() != 0) {
                        mNextBtn.setEnabled(true);
                    } else {
                        mNextBtn.setEnabled(false);
                    }
                }
            }
        });
        ivPwdClear.setOnClickListener(view -> etPwd.setText(""));
        ivPwdEye.setOnClickListener(view -> showOrHiddenPwd());
        // Besides the next-button rule, this watcher enables the get-code button whenever the
        // account field has any text, so a code cannot be requested for an empty account.
        mAccoutView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                    mNextBtn.setEnabled(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    // Password length is measured after trim, so "      " (six spaces) does not
                    // satisfy the 6-character minimum.
                    if (mCodeView.getText().toString().length() != 0 && etPwd.getText().toString().trim().length() >= 6) {
                        mNextBtn.setEnabled(true);
                    } else {
                        mNextBtn.setEnabled(false);
                    }
                }
                mGetBtn.setEnabled(!(s.toString().length() == 0));
            }
        });
        // Registers the SMS receiver once the code field exists, because the receiver's listener
        // writes into mCodeView.
        completeCode();
    }

    /**
     * Switching the transformation method between HideReturnsTransformationMethod (plain text) and
     * PasswordTransformationMethod (masked) changes only how the text is displayed, not the stored
     * text.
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

    @Override
    protected void initData() {
        ivClear.setOnClickListener(view -> mAccoutView.setText(""));
        // The code watcher applies the same combined rule as the other two watchers and also shows
        // the code-clear icon only while the field has text.
        mCodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    mNextBtn.setEnabled(false);
                } else {
                    if (mAccoutView.getText().toString().length() != 0 && etPwd.getText().toString().trim().length() >= 6) {
                        mNextBtn.setEnabled(true);
                    } else {
                        mNextBtn.setEnabled(false);
                    }
                }
                ivClearCode.setVisibility(s.toString().length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        ivClearCode.setOnClickListener(view -> mCodeView.setText(""));
    }

    /**
     * The listener set on the receiver copies the received message text straight into the code
     * field, which in turn triggers the code watcher and may enable the next button.
     */
    private void completeCode() {
        mSMSBroadcastReceiver = new SMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // The highest priority lets this receiver be among the first to see the broadcast when
        // several apps listen for it.
        intentFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(mSMSBroadcastReceiver, intentFilter);
        mSMSBroadcastReceiver.setOnReceivedMessageListener(messageText -> mCodeView.setText(messageText));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in completeCode; the receiver must be unregistered
        // before the activity is gone, or it leaks.
        unregisterReceiver(mSMSBroadcastReceiver);
        // The timer is only created after a successful code request, so it may still be null here.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_code:
                // The account is checked for a phone or email shape before any network request;
                // otherwise an error toast is shown and getCode is not called.
                if ((StringUtils.isPhoneNumber(mAccoutView.getText().toString().trim())) || (StringUtils.isEmail(mAccoutView.getText().toString().trim()))) {
                    getCode();
                } else {
                    ToastUtil.showFailToast(this, getString(R.string.ACCOUNT_ERR));
                }
                break;
            case R.id.next_step:
                goToNext(mAccoutView.getText().toString().trim(), mCodeView.getText().toString().trim());
                break;
            case R.id.ico_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in order: account shape first, then the code, then the password; the first check
     * that fails shows its toast and stops, and only when all pass is submit called.
     */
    private void goToNext(String account, String code) {
        if ((StringUtils.isPhoneNumber(account)) || (StringUtils.isEmail(account))) {
            // matches requires the whole string to be digits, from 4 to 20 of them: "1234" and
            // "12345678" pass, while "123" and "12a4" fail.
            if (StringUtils.isEmptyOrNull(code) || !code.matches("\\d{4,20}$")) {
                ToastUtil.showToast(this, getResources().getString(R.string.CODE_ERR));
            } else {
                // The password check here relies on StringUtils.isValidNumber, which is separate
                // from the 6-character rule the watchers use to enable the button.
                if (etPwd.getText().toString().trim().isEmpty() || !StringUtils.isValidNumber(etPwd.getText().toString().trim())) {
                    ToastUtil.showToast(this, getString(R.string.LOGIN_PWD_FORMAT));
                } else {
                    submit();
                }
            }
        } else {
            ToastUtil.showToast(this, getString(R.string.ACCOUNT_ERR));
        }
    }

    /**
     * Chooses the reset call from the account shape: an email shape goes to resetPasswordByEmail
     * and anything else goes to resetPasswordByMobile. Both callbacks dismiss the progress dialog
     * first and then handle the result in the same way.
     */
    private void submit() {
        mProgressDialog.showDialog(getString(R.string.upload));
        if (StringUtils.isEmail(mAccoutView.getText().toString().trim())) {
//            邮箱
            ZJViewerSdk.getInstance()
                    .getUserInstance()
                    .resetPasswordByEmail(mAccoutView.getText().toString().trim(),
                            etPwd.getText().toString().trim(),
                            mCodeView.getText().toString().trim(),
                            new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    mProgressDialog.dismissDialog();
                                    // The new password is stored without encoding so the login
                                    // screen can use the account and password after the reset.
                                    PreferenceUtil.setLoginAccount(ForgetPwdActivity.this, mAccoutView.getText().toString().trim());
                                    PreferenceUtil.setUnencodePSW(ForgetPwdActivity.this, etPwd.getText().toString().trim());
                                    ToastUtil.showSuccessToast(ForgetPwdActivity.this, getString(R.string.PWD_OK_2));
                                    startActivity(new Intent(ForgetPwdActivity.this, ForgetSucActivity.class));

                                }

                                @Override
                                public void onError(int i) {
                                    mProgressDialog.dismissDialog();
                                    // Known SDK error codes are mapped to localized messages (2002
                                    // and 2207 both show the verification-code message); any other
                                    // code is shown as its raw number in a failure toast.
                                    if (i == 2009) {
                                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.GetCode_FrequentlyTips));
                                    } else if (i == 2002) {
                                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                                    } else if (i == 2015) {
                                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.LOGIN_USERNAME_FORMAT_ERROR));
                                    } else if (i == 2207) {
                                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                                    } else if (i == 2004) {
                                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.USERNAME_NOT_REGIST));
                                    } else {
                                        ToastUtil.showFailToast(ForgetPwdActivity.this, String.valueOf(i));
                                    }
                                }
                            });
        } else {
            // The fields are read again at submit time rather than taken from goToNext's
            // arguments, so the trimmed text values are used directly.
            ZJViewerSdk.getInstance()
                    .getUserInstance()
                    .resetPasswordByMobile("86",
                            mAccoutView.getText().toString().trim(),
                            etPwd.getText().toString().trim(),
                            mCodeView.getText().toString().trim(), VerifyCodePlatEnum.ZJSDK,
                            new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    mProgressDialog.dismissDialog();
                                    PreferenceUtil.setLoginAccount(ForgetPwdActivity.this, mAccoutView.getText().toString().trim());
                                    PreferenceUtil.setUnencodePSW(ForgetPwdActivity.this, etPwd.getText().toString().trim());
                                    ToastUtil.showSuccessToast(ForgetPwdActivity.this, getString(R.string.PWD_OK_2));
                                    startActivity(new Intent(ForgetPwdActivity.this, ForgetSucActivity.class));
                                }

                                @Override
                                public void onError(int i) {
                                    mProgressDialog.dismissDialog();
                                    if (i == 2009) {
                                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.GetCode_FrequentlyTips));
                                    } else if (i == 2002) {
                                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                                    } else if (i == 2015) {
                                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.LOGIN_USERNAME_FORMAT_ERROR));
                                    } else if (i == 2207) {
                                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.RET_ELOGIN_VCODE_ERROR));
                                    } else if (i == 2004) {
                                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.USERNAME_NOT_REGIST));
                                    } else {
                                        ToastUtil.showFailToast(ForgetPwdActivity.this, String.valueOf(i));
                                    }
                                }
                            });
        }
    }

    /**
     * Requests a reset-type verification code by email when the account has an email shape and by
     * mobile otherwise. The email and mobile success callbacks are identical, and so are their
     * error handlers.
     */
    public void getCode() {
        mProgressDialog.showDialog(getString(R.string.getting));
        if (StringUtils.isEmail(mAccoutView.getText().toString().trim())) {
            ZJViewerSdk.getInstance().getUserInstance().getVerifyCodeByEmail(mAccoutView.getText().toString().trim(), VerifyCodeTypeEnum.RESETPSWD, new IResultCallback() {
                @Override
                public void onSuccess() {
                    mProgressDialog.dismissDialog();
                    // The next button is enabled as soon as a code is sent, without rechecking the
                    // other fields; later edits to any field run the watchers again.
                    mNextBtn.setEnabled(true);
                    // Any earlier countdown is cancelled before a new one starts, so two timers
                    // never tick against the same recLen.
                    if (timer != null) {
                        timer.cancel();
                    }
                    recLen = 120;
                    // A daemon timer, so its background thread does not keep the process alive;
                    // the first tick comes 1000 ms after scheduling and then one every 1000 ms.
                    timer = new Timer(true);
                    timer.schedule(new CountdownTask(), 1000, 1000);
                    mGetBtn.setEnabled(false);
                    mGetBtn.setText(getString(R.string.SECOND, recLen));
                    ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.SEND_VAILDCODE));

                }

                @Override
                public void onError(int i) {
                    mProgressDialog.dismissDialog();
                    // The get-code error handler maps 2009, 2004 and 2033 to messages; unlike the
                    // reset callbacks, it has no entries for 2002, 2015 or 2207.
                    if (i == 2009) {
                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.GetCode_FrequentlyTips));
                    } else if (i == 2004) {
                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.USERNAME_NOT_REGIST));
                    } else if (i == 2033) {
                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.login_frequent));
                    } else {
                        ToastUtil.showFailToast(ForgetPwdActivity.this, String.valueOf(i));
                    }
                }
            });
        } else {
            ZJViewerSdk.getInstance().getUserInstance().getVerifyCodeByMobile("86", mAccoutView.getText().toString().trim(), VerifyCodeTypeEnum.RESETPSWD, VerifyCodePlatEnum.AUTO, new IResultCallback() {
                @Override
                public void onSuccess() {
                    mProgressDialog.dismissDialog();
                    mNextBtn.setEnabled(true);
                    if (timer != null) {
                        timer.cancel();
                    }
                    recLen = 120;
                    timer = new Timer(true);
                    timer.schedule(new CountdownTask(), 1000, 1000);
                    mGetBtn.setEnabled(false);
                    mGetBtn.setText(getString(R.string.SECOND, recLen));
                    ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.SEND_VAILDCODE));
                }

                @Override
                public void onError(int i) {
                    mProgressDialog.dismissDialog();
                    if (i == 2009) {
                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.GetCode_FrequentlyTips));
                    } else if (i == 2004) {
                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.USERNAME_NOT_REGIST));
                    } else if (i == 2033) {
                        ToastUtil.showToast(ForgetPwdActivity.this, getString(R.string.login_frequent));
                    } else {
                        ToastUtil.showFailToast(ForgetPwdActivity.this, String.valueOf(i));
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the soft keyboard using the account field's window token after the back navigation
        // has been started.
        InputMethodManager imm = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        imm.hideSoftInputFromWindow(mAccoutView.getWindowToken(), 0);
    }

    /**
     * Each tick runs on the timer's background thread, so the work is posted with runOnUiThread
     * because recLen and the button may only be touched on the UI thread.
     */
    class CountdownTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(() -> {
                // Starting from 120, the first tick shows 119; after the 121st tick recLen is -1,
                // and the branch below resets the button.
                recLen--;
                mGetBtn.setText(getString(R.string.SECOND, recLen));
                if (recLen < 0) {
                    // Cancelling from inside the task stops further ticks; the button is
                    // re-enabled with the resend text and recLen goes back to 120 for the next
                    // request.
                    timer.cancel();
                    mGetBtn.setEnabled(true);
                    mGetBtn.setText(R.string.ANEW_SEND);
                    recLen = 120;
                }
            });
        }
    }
}
