/*
 * Signs a user in with an account that is a phone number or an email address, plus a password, and
 * then exchanges that sign-in for an app token. A tap on the login button copies the account text
 * and validates it in check(). It then logs in through the viewer SDK's user instance, and on SDK
 * success uploadLoginInfo() posts signed device details to the API. A 200 reply with data stores
 * the token and opens MainActivity; any other outcome logs the SDK user out and marks the app as
 * logged out. Stored credentials prefill the fields, and an EventBus subscription lets
 * RegisterLoginSuccessEvent close this screen.
 */
package com.hk.garbelix.activity.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.elranor.base.ext.util.LogExtKt;
import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.bean.MallOpenBean;
import com.hk.garbelix.bean.TokenInfoBean;
import com.hk.garbelix.bean.base.ApiResponse;
import com.hk.garbelix.ext.AppCommonExtKt;
import com.hk.garbelix.message.RegisterLoginSuccessEvent;
import com.hk.garbelix.network.NetworkApiKt;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.MD5Util;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述:登录界面
 */
public class LoginActivity extends BaseActivity implements TextWatcher {
    private TextView mBtnLogin;//登录按钮
    private EditText mTelNum;//手机号码
    private EditText mPass;//密码
    private ImageView ivPwd, ivUser, ivEye;//清除密码,清除用户名
    /**
     * Toggled by showOrHiddenPwd(); true means the password field currently shows plain text.
     */
    private boolean showPwd = false;//默认为false 密码不可见
    private String encodePwd;//编码后的密码
    private int count = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always toasts rather than exits.
     */
    private long currentTime = 0;

    /**
     * Account used for login; it is filled from preferences in initView and overwritten with the
     * field's text on every login tap, before check() reads it.
     */
    private String strPhoneNum;//登录账号
    /**
     * Password prefilled into the field at start; it is empty when no account was stored.
     */
    private String strPsw;//登录密码
    /**
     * Read from the launching intent under MALL_OPEN and passed on unchanged to MainActivity; it
     * is null when the extra is absent.
     */
    private MallOpenBean mallOpenBean;
    private boolean isEdit;//判断手机号或密码是否编辑


    /**
     * Runs on the main thread when RegistSucAcitivty posts RegisterLoginSuccessEvent after its own
     * login, so this screen does not stay behind MainActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(RegisterLoginSuccessEvent event) {
        finish();
    }

    @Override
    protected boolean useCommonTitle() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        super.setTranslucentStatus();
        // Registered here and unregistered in onDestroy, so finishEvent only receives events while
        // this activity exists.
        EventBus.getDefault().register(this);
        // initView must run before initData, because initData attaches click listeners to the
        // icons that initView looks up.
        initView();
        initData();

    }


    /**
     * Shows the loading dialog and chooses the SDK login by the account's form: an email address
     * goes to loginByEmail and anything else goes to loginByMobile. The password is trimmed here,
     * and uploadLoginInfo later hashes the same trimmed text. On SDK success the dialog stays up
     * until the token request finishes.
     */
    private void loginClient() {
        showLoadingDialog();
        if (StringUtils.isEmail(strPhoneNum)) {
            ZJViewerSdk.getInstance().getUserInstance().loginByEmail(strPhoneNum, mPass.getText().toString().trim(), new ILoginCallback() {
                @Override
                public void onSuccess(String s, int i, String s1) {
                    uploadLoginInfo();
                }

                @Override
                public void onError(int i) {
                    mProgressDialog.dismissDialog();
                    // Error codes 2004, 2005 and 2007 each pick their own message; every other
                    // code falls back to LOGIN_ERR. The mobile branch below maps them the same
                    // way.
                    if (i == 2004) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.NOT_REGIST));
                    } else if (i == 2005) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.RET_ELOGIN_ERROR));
                    } else if (i == 2007) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.USER_NAME_DISABLE));
                    } else {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.LOGIN_ERR));
                    }
                }
            });
        } else {
            ZJViewerSdk.getInstance().getUserInstance().loginByMobile("86", strPhoneNum, mPass.getText().toString().trim(), new ILoginCallback() {
                @Override
                public void onSuccess(String s, int i, String s1) {
                    //登录成功
                    ZJLog.e("info","=======loginByMobileonSuccess "+s);
                    uploadLoginInfo();
                }

                @Override
                public void onError(int i) {
                    ZJLog.e("info","=======loginByMobileonError "+i);
                    mProgressDialog.dismissDialog();
                    if (i == 2004) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.NOT_REGIST));
                    } else if (i == 2005) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.RET_ELOGIN_ERROR));
                    } else if (i == 2007) {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.USER_NAME_DISABLE));
                    } else {
                        ToastUtil.showToast(LoginActivity.this, getString(R.string.LOGIN_ERR));
                    }
                }
            });
        }
    }

    /**
     * Builds the request body from the login fields and device details, signs it, and sends it on
     * an IO thread with results delivered on the main thread. The password is sent only as the
     * lowercase MD5 digest of the trimmed text. A TreeMap keeps the keys sorted, so signParams
     * receives them in the same order every time.
     */
    private void uploadLoginInfo() {
        Map<String, Object> params = new TreeMap<>();
        params.put("account", strPhoneNum);
        params.put("passwdMD5", MD5Util.lowerCaseMD5(mPass.getText().toString().trim()));
        params.put("appkey", "");
        params.put("os", 2);
        params.put("vendor", Utils.getBrandType());
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("app_version", String.valueOf(Utils.getAppVersionName(this)));
        params.put("IMEI", Utils.getAndroidId());

        // Signing returns a new map that replaces this one, so the signed result is what gets
        // sent.
        params = AppCommonExtKt.signParams(this, params);

        ObservableUtil.io2Main(NetworkApiKt.getApiService().uploadLoginInfo(params))
                .subscribe(new CommonObserver<ApiResponse<TokenInfoBean>>() {
                    @Override
                    public void onResultNext(ApiResponse<TokenInfoBean> response) {
                        dismissLoadingDialog();
                        // Success needs both code 200 and non-null data; a 200 reply without data
                        // takes the failure branch.
                        if (200 == response.getCode() && response.getResponseData() != null) {
                            TokenInfoBean infoBean = response.getData();
                            LogExtKt.loge("登录成功:" + infoBean, "elranor_LOG");
                            PreferenceUtil.setToken(infoBean.getToken());
                            startMainActivity();

                        } else {
                            // Failure undoes the SDK login: the app is marked logged out, the SDK
                            // user is logged out, and the SDK network type is set to NONET.
                            PreferenceUtil.setIsLogout(LoginActivity.this, true);
                            ZJViewerSdk.getInstance().getUserInstance().logout();
                            ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.NONET.intValue());
                            ToastUtil.showToast(LoginActivity.this, getResources().getString(R.string.LOGIN_ERR));
                        }
                    }

                    @Override
                    public void onResultError(Throwable e) {
                        super.onResultError(e);
                        dismissLoadingDialog();
                        PreferenceUtil.setIsLogout(LoginActivity.this, true);
                        ZJViewerSdk.getInstance().getUserInstance().logout();
                        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.NONET.intValue());
                        ToastUtil.showToast(LoginActivity.this, getResources().getString(R.string.LOGIN_ERR));
                    }
                });

    }

    /**
     * Both dialog helpers do nothing when mProgressDialog is null.
     */
    private void dismissLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }
    }

    private void showLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.showDialog(R.string.PLEASE_WAIT_1);
        }
    }

    /**
     * Saves the account and the plain password from the fields so initView can prefill them next
     * time, and clears the logout flag. It then finishes, so going back from MainActivity does not
     * return here.
     */
    private void startMainActivity() {
        PreferenceUtil.setLoginAccount(this, mTelNum.getText().toString().trim());
        PreferenceUtil.setUnencodePSW(this, mPass.getText().toString().trim());
        PreferenceUtil.setIsLogout(this, false);
        startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra("MALL_OPEN", mallOpenBean));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && 1 == grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loginClient();
        } else {
            ToastUtil.showToast(this, getString(R.string.OPEN_SETTING));
            finish();
        }
    }

    /**
     * Checks in order and stops at the first failure, showing a toast and focusing the field at
     * fault. The account must be non-empty and either a phone number or an email. The password
     * needs at least 6 characters, so "12345" fails and "123456" passes; it is not trimmed here,
     * so spaces count toward the length.
     */
    private boolean check() {
        if (TextUtils.isEmpty(strPhoneNum)) {
            ToastUtil.showFailToast(this, getString(R.string.ACCOUNT_ERR));
            mTelNum.requestFocus();
            return false;
        } else if (!StringUtils.isPhoneNumber(strPhoneNum) && !StringUtils.isEmail(strPhoneNum)) {//用户名或密码输入错误
            ToastUtil.showFailToast(this, getString(R.string.ACCOUNT_ERR));
            mTelNum.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(mPass.getText()) || mPass.length() < 6) {
            ToastUtil.showFailToast(this, getString(R.string.PASSWORD_LESSTHAN_SIX));
            mPass.requestFocus();
            return false;
        }
        return true;
    }


    @Override
    public void afterTextChanged(Editable editable) {
        isEdit = true;
    }

    /**
     * Returns the stored plain password only when an account was stored, so no password is
     * prefilled under an empty account field.
     */
    private String getStrPwd() {
        return TextUtils.isEmpty(strPhoneNum) ? "" : PreferenceUtil.getUnencodePWD(this);
    }


    protected void initView() {
        mallOpenBean = (MallOpenBean) getIntent().getSerializableExtra("MALL_OPEN");
        ivPwd = findViewById(R.id.iv_pwd);
        ivUser = findViewById(R.id.iv_user);
        ivEye = findViewById(R.id.iv_eye);
        TextView mRegster = this.findViewById(R.id.loginRegster);//去注册
        TextView mForgetpwd = this.findViewById(R.id.loginForgetpwd);//忘记密码
        mTelNum = this.findViewById(R.id.loginTelNum);
        mPass = this.findViewById(R.id.loginPass);
        mBtnLogin = this.findViewById(R.id.btnLogin);

        strPhoneNum = PreferenceUtil.getLoginAccount(this);
        // The field watchers are attached before the stored values are set, so the setText calls
        // below already update the clear and eye icons.
        extracted();
        mTelNum.setText(strPhoneNum);
        strPsw = getStrPwd();
        mPass.setText(strPsw);
        // Applies the watchers' rule once more to the prefilled values: the button is enabled only
        // when both account and password are non-empty.
        mBtnLogin.setEnabled(!TextUtils.isEmpty(strPhoneNum) && !TextUtils.isEmpty(strPsw));

        mForgetpwd.setOnClickListener((view) -> {
            // The forgot-password and register screens both receive the current field text under
            // EDIT_LOGIN_ACCOUNT.
            startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class).putExtra("EDIT_LOGIN_ACCOUNT", mTelNum.getText().toString()));
        });

        mRegster.setOnClickListener((view) -> {
            startActivity(new Intent(LoginActivity.this, RegisterByPhoneActivity.class).putExtra("EDIT_LOGIN_ACCOUNT", mTelNum.getText().toString()));

        });
        //登录
        mBtnLogin.setOnClickListener(view -> {
            // Reads the field at tap time, so any edit made after start replaces the prefilled
            // account.
            strPhoneNum = mTelNum.getText().toString();
            login();
        });

    }

    private void login() {
        if (!check()){
            return;
        }
        loginClient();
    }

    private void extracted() {
        mTelNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ivUser.setVisibility(View.GONE);
                    mBtnLogin.setEnabled(false);
                } else {
                    ivUser.setVisibility(View.VISIBLE);
                    if (mPass.getText().toString().length() != 0) {
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setEnabled(false);
                    }
                }
            }
        });
        mPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 0) {
                    ivPwd.setVisibility(View.GONE);
                    ivEye.setVisibility(View.GONE);
                    mBtnLogin.setEnabled(false);
                } else {
                    ivPwd.setVisibility(View.VISIBLE);
                    ivEye.setVisibility(View.VISIBLE);
                    if (mTelNum.getText().toString().length() != 0) {
                        mBtnLogin.setEnabled(true);
                    } else {
                        mBtnLogin.setEnabled(false);
                    }
                }

            }
        });
    }

    protected void initData() {
        // Clearing the account also clears the password, while the password clear icon empties
        // only the password.
        ivUser.setOnClickListener(view -> {
            mTelNum.setText("");
            mPass.setText("");
        });
        ivPwd.setOnClickListener(view -> {
            mPass.setText("");
        });
        ivEye.setOnClickListener(view -> {
            showOrHiddenPwd();
        });

        // Records in preferences that the first login is over as soon as this screen opens.
        PreferenceUtil.setIsFristLogin(false, this);

    }

    @Override
    protected void onDestroy() {
        mPass.addTextChangedListener(null);
        mProgressDialog.dismissDialog();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * Flips showPwd and switches the eye icon and the field's transformation together.
     * HideReturnsTransformationMethod shows the text as typed, and PasswordTransformationMethod
     * masks it.
     */
    private void showOrHiddenPwd() {
        if (!showPwd) {
            showPwd = true;
            ivEye.setImageResource(R.drawable.selector_login_eye_open);
            mPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            showPwd = false;
            ivEye.setImageResource(R.drawable.selector_login_eye);
            mPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - currentTime) > 1500L) {
                currentTime = System.currentTimeMillis();
                ToastUtil.showOrdinaryToast(this, String.format(getString(R.string.click_back_again_exit), getString(R.string.app_name)));
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
