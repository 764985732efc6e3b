/*
 * Shows the result screen after a password reset or change and lets the user log in again with the
 * credentials saved in preferences. The modify_type extra picks the button text, the message and
 * the background. The login button leads to loginClient, which chooses email or mobile login from
 * the saved account. An SDK success leads to uploadLoginInfo, which posts signed account and
 * device details and stores the returned token. The progress dialog shown at login start is
 * dismissed only on a login error or when the upload finishes; a token opens MainActivity, and an
 * upload failure logs the SDK out.
 */
package com.hk.garbelix.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ILoginCallback;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.elranor.base.ext.util.LogExtKt;
import com.elranor.base.util.ObservableUtil;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.MainActivity;
import com.hk.garbelix.activity.StatuBaseActivity;
import com.hk.garbelix.bean.TokenInfoBean;
import com.hk.garbelix.bean.base.ApiResponse;
import com.hk.garbelix.ext.AppCommonExtKt;
import com.hk.garbelix.network.NetworkApiKt;
import com.hk.garbelix.util.ActivityUtils;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.MD5Util;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.view.ProgressDialogUtil;

import java.util.Map;
import java.util.TreeMap;

public class ForgetSucActivity extends StatuBaseActivity implements View.OnClickListener {


    public TextView tvBtn;
    public TextView tvContent;

    /**
     * 登录弹框显示
     */
    public ProgressDialogUtil mProgressDialog = null;
    /**
     * Read from modify_type. 0, which is also the default when the extra is absent, selects the
     * login-now layout; any other value selects the re-login layout.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getIntExtra("modify_type", 0);
        setContentView(R.layout.activity_forget_suc);
        // initView is called directly after setContentView because it looks up views from that
        // layout.
        initView();
    }

    @Override
    protected void initView() {
        tvBtn = findViewById(R.id.tv_goto_login);
        tvContent = findViewById(R.id.iv_title);
        mProgressDialog = new ProgressDialogUtil(this);
        setTitle("");
        if (type == 0) {
            tvBtn.setText(getString(R.string.LOGIN_NOW));
            tvContent.setText(getString(R.string.PWD_OK));
            (findViewById(R.id.re_cotnent)).setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            tvBtn.setText(getString(R.string.RELOGIN_AGIN));
            tvContent.setText(getString(R.string.PWD_OK_1));
            (findViewById(R.id.re_cotnent)).setBackgroundColor(getResources().getColor(R.color.bg_f0));
        }
        tvBtn.setOnClickListener(v -> { login(); });
        // Routes the back button to this class's onClick, which opens another screen rather than
        // finishing this one.
        setBackBtnOnClickListener(this);
    }

    @Override
    protected void initData() {

    }
    /**
     * 退出登录的时候显示progressdialog
     */
    public void logout() {
        mProgressDialog.showDialog(R.string.is_logoutting);
    }


    private void login() {
        loginClient();
    }

    private void loginClient() {
        // Reads the account and plain password saved by ForgetSetPwdActivity; the account's
        // content decides which login route is used.
        String loginAccount = PreferenceUtil.getLoginAccount(this);
        String psw = PreferenceUtil.getUnencodePWD(this);
        mProgressDialog.showDialog(getString(R.string.getting));
        if (loginAccount.contains("@")) {
            ZJViewerSdk.getInstance().getUserInstance().loginByEmail(loginAccount, psw, new ILoginCallback() {
                @Override
                public void onSuccess(String userId, int expires, String extra) {
                    // The dialog stays up here; uploadLoginInfo dismisses it once the backend
                    // replies.
                    uploadLoginInfo();
                }

                @Override
                public void onError(int errorCode) {
                    mProgressDialog.dismissDialog();
                    // 2004, 2005 and 2007 each map to their own message, and any other code gets
                    // the generic login error.
                    if (errorCode == 2004) {
                        ToastUtil.showToast(ForgetSucActivity.this, getString(R.string.USER_NAME_NOT_EXIST));
                    } else if (errorCode == 2005) {
                        ToastUtil.showToast(ForgetSucActivity.this, getString(R.string.RET_ELOGIN_ERROR));
                    } else if (errorCode == 2007) {
                        ToastUtil.showToast(ForgetSucActivity.this, getString(R.string.USER_NAME_DISABLE));
                    } else {
                        ToastUtil.showToast(ForgetSucActivity.this, getString(R.string.LOGIN_ERR));
                    }
                }
            });
        } else {
            ZJViewerSdk.getInstance().getUserInstance().loginByMobile("86", loginAccount, psw, new ILoginCallback() {
                @Override
                public void onSuccess(String userId, int expires, String extra) {
                    uploadLoginInfo();
                }

                @Override
                public void onError(int errorcode) {
                    mProgressDialog.dismissDialog();
                    // Same error mapping as the email branch.
                    if (errorcode == 2004) {
                        ToastUtil.showToast(ForgetSucActivity.this, getString(R.string.USER_NAME_NOT_EXIST));
                    } else if (errorcode == 2005) {
                        ToastUtil.showToast(ForgetSucActivity.this, getString(R.string.RET_ELOGIN_ERROR));
                    } else if (errorcode == 2007) {
                        ToastUtil.showToast(ForgetSucActivity.this, getString(R.string.USER_NAME_DISABLE));
                    } else {
                        ToastUtil.showToast(ForgetSucActivity.this, getString(R.string.LOGIN_ERR));
                    }
                }
            });
        }
    }

    /**
     * 上传登录信息，保存token
     */
    private void uploadLoginInfo() {
        String loginAccount = PreferenceUtil.getLoginAccount(this);
        String psw = PreferenceUtil.getUnencodePWD(this);
        // TreeMap keeps keys sorted, so signParams sees the parameters in key order.
        Map<String, Object> params = new TreeMap<>();
        params.put("account", loginAccount);
        // The password is trimmed before hashing to lower-case MD5, so spaces around it do not
        // change the hash.
        params.put("passwdMD5", MD5Util.lowerCaseMD5(psw.trim()));
        params.put("appkey", "");
        params.put("os", 2);
        params.put("vendor", Utils.getBrandType());
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("app_version", String.valueOf(Utils.getAppVersionName(this)));
        params.put("IMEI", Utils.getAndroidId());
        // The signed map returned here, not params, is what the request sends.
        Map<String, Object> paramsMap = AppCommonExtKt.signParams(this, params);
        ObservableUtil.io2Main(NetworkApiKt.getApiService().uploadLoginInfo(paramsMap)).subscribe(
                new CommonObserver<ApiResponse<TokenInfoBean>>() {
                    @Override
                    public void onResultNext(ApiResponse<TokenInfoBean> tokenInfoResp) {
                        mProgressDialog.dismissDialog();
                        // Success needs both code 200 and non-null response data; anything else
                        // takes the same cleanup path as a network error.
                        if (200 == tokenInfoResp.getCode() && tokenInfoResp.getResponseData() != null) {
                            TokenInfoBean tokenBean = tokenInfoResp.getData();
                            LogExtKt.loge("登录成功:" +tokenBean,"elranor_LOG");
                            // The token is saved before startMainActivity, which then clears the
                            // logout flag and leaves this screen.
                            PreferenceUtil.setToken(tokenBean.getToken());
                            startMainActivity();
                        } else {
                            // Marks the user logged out, logs the SDK out and sets its network
                            // type to NONET, so the earlier successful SDK login does not stay
                            // active after the backend step failed.
                            PreferenceUtil.setIsLogout(ForgetSucActivity.this, true);
                            ZJViewerSdk.getInstance().getUserInstance().logout();
                            ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.NONET.intValue());
                            ToastUtil.showToast(ForgetSucActivity.this, getResources().getString(R.string.LOGIN_ERR));
                        }
                    }

                    @Override
                    public void onResultError(Throwable throwable) {
                        super.onResultError(throwable);
                        mProgressDialog.dismissDialog();
                        // Same cleanup as the rejected-response branch, run after the base
                        // observer's own error handling.
                        PreferenceUtil.setIsLogout(ForgetSucActivity.this, true);
                        ZJViewerSdk.getInstance().getUserInstance().logout();
                        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.NONET.intValue());
                        ToastUtil.showToast(ForgetSucActivity.this, getResources().getString(R.string.LOGIN_ERR));
                    }
                });
    }

    private void startMainActivity() {
        PreferenceUtil.setIsLogout(this, false);
        Intent in = new Intent(this, MainActivity.class);
        startActivity(in);
        // finish() removes this screen, so pressing back in MainActivity does not return here.
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ico_back:
                // Back opens the screen from ActivityUtils.startActivityToSmartCall without
                // finishing this activity.
                ActivityUtils.startActivityToSmartCall(this);
                break;
            default:
                break;
        }
    }
}
