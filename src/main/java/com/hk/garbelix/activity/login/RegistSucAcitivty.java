/*
 * Shows the result screen after registration and signs the new user in from there. The account and
 * plain password come from PreferenceUtil, not from the intent, and go to the viewer SDK login by
 * email or by mobile. On SDK success uploadLoginInfo sends signed device details to the API. A 200
 * reply with data stores the token, posts RegisterLoginSuccessEvent so a waiting LoginActivity
 * finishes, and opens MainActivity; any failure logs the SDK user out and marks the app logged
 * out.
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
import com.hk.garbelix.message.RegisterLoginSuccessEvent;
import com.hk.garbelix.network.NetworkApiKt;
import com.hk.garbelix.util.ActivityUtils;
import com.hk.garbelix.util.CommonObserver;
import com.hk.garbelix.util.MD5Util;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;

import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

public class RegistSucAcitivty extends StatuBaseActivity implements View.OnClickListener {

    /**
     * Account name read from the intent under userName; initData shows it after the
     * REGIST_ACCOUNT_NAME prefix.
     */
    private String userId;
    private TextView tvId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the launching intent to carry extras, because getExtras() returns null
        // otherwise.
        userId = getIntent().getExtras().getString("userName");
        setContentView(R.layout.activity_regist_suc);
        setTitle("");

    }

    @Override
    protected void initView() {
       tvId =findViewById(R.id.iv_regist_num);
        findViewById(R.id.tv_goto_login).setOnClickListener(v -> {
            loginClient();
        });

        setBackBtnOnClickListener(this);
    }

    /**
     * Logs in with the stored credentials behind a loading dialog; each SDK callback dismisses the
     * dialog, and the token request then shows its own. Error codes 2004, 2005 and 2007 get their
     * own messages, and every other code gets LOGIN_ERR.
     */
    private void loginClient() {
        String account = PreferenceUtil.getLoginAccount(this);
        String strPsw = PreferenceUtil.getUnencodePWD(this);

        mProgressDialog.showDialog(getString(R.string.getting));
        if (StringUtils.isEmail(account)) {
            ZJViewerSdk.getInstance().getUserInstance().loginByEmail(account, strPsw, new ILoginCallback() {
                @Override
                public void onSuccess(String s, int i, String s1) {
                    mProgressDialog.dismissDialog();
                    uploadLoginInfo();
                }

                @Override
                public void onError(int i) {
                    mProgressDialog.dismissDialog();
                    if (i == 2004) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.USER_NAME_NOT_EXIST));
                    } else if (i == 2005) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.RET_ELOGIN_ERROR));
                    } else if (i == 2007) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.USER_NAME_DISABLE));
                    } else {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.LOGIN_ERR));
                    }

                }
            });
        } else {
            ZJViewerSdk.getInstance().getUserInstance().loginByMobile("86", account, strPsw, new ILoginCallback() {
                @Override
                public void onSuccess(String s, int i, String s1) {
                    mProgressDialog.dismissDialog();
                    uploadLoginInfo();
                }

                @Override
                public void onError(int i) {
                    mProgressDialog.dismissDialog();
                    if (i == 2004) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.USER_NAME_NOT_EXIST));
                    } else if (i == 2005) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.RET_ELOGIN_ERROR));
                    } else if (i == 2007) {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.USER_NAME_DISABLE));
                    } else {
                        ToastUtil.showToast(RegistSucAcitivty.this, getString(R.string.LOGIN_ERR));
                    }

                }
            });
        }
    }

    /**
     * Reads the credentials from preferences again rather than receiving them from loginClient,
     * and hashes the plain password into passwdMD5. The TreeMap keeps keys sorted for signParams,
     * whose returned map replaces the one built here.
     */
    private void uploadLoginInfo() {
        showLoadingDialog();
        String account = PreferenceUtil.getLoginAccount(this);
        String strPsw = PreferenceUtil.getUnencodePWD(this);

        Map<String, Object> params = new TreeMap<>();
        params.put("account", account);
        params.put("passwdMD5", MD5Util.lowerCaseMD5(strPsw));
        params.put("appkey", "");
        params.put("os", 2);
        params.put("vendor", Utils.getBrandType());
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("app_version", String.valueOf(Utils.getAppVersionName(this)));
        params.put("IMEI", Utils.getAndroidId());

        params = AppCommonExtKt.signParams(this, params);

        ObservableUtil.io2Main(NetworkApiKt.getApiService().uploadLoginInfo(params))
                .subscribe(new CommonObserver<ApiResponse<TokenInfoBean>>() {
                    @Override
                    public void onResultNext(ApiResponse<TokenInfoBean> response) {
                        dismissLoadingDialog();
                        // Needs code 200 and non-null data; anything else reverts the SDK login
                        // and sets the SDK network type to NONET.
                        if (200 == response.getCode() && response.getResponseData() != null) {
                            TokenInfoBean infoBean = response.getResponseData();
                            LogExtKt.loge("11登录成功", "elranor_LOG");
                            PreferenceUtil.setToken(infoBean.getToken());
                            startMainActivity();

                        } else {
                            PreferenceUtil.setIsLogout(RegistSucAcitivty.this, true);
                            ZJViewerSdk.getInstance().getUserInstance().logout();
                            ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.NONET.intValue());
                            ToastUtil.showToast(RegistSucAcitivty.this, getResources().getString(R.string.LOGIN_ERR));
                        }
                    }

                    @Override
                    public void onResultError(Throwable e) {
                        super.onResultError(e);
                        dismissLoadingDialog();
                        PreferenceUtil.setIsLogout(RegistSucAcitivty.this, true);
                        ZJViewerSdk.getInstance().getUserInstance().logout();
                        ZJViewerSdk.getInstance().setNetwrokType(NetWorkTypeEnum.NONET.intValue());
                        ToastUtil.showToast(RegistSucAcitivty.this, getResources().getString(R.string.LOGIN_ERR));
                    }
                });

    }
    private void dismissLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissDialog();
        }

    }
    private void showLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.showDialog(R.string.common_requesting);
        }
    }

    /**
     * Posts the event first so LoginActivity, if still registered, finishes itself. Unlike
     * LoginActivity, this passes no MALL_OPEN extra and saves no credentials, because they were
     * already read from preferences.
     */
    private void startMainActivity() {
        EventBus.getDefault().post(new RegisterLoginSuccessEvent());
        PreferenceUtil.setIsLogout(this, false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected boolean useCommonTitle() {
        return true;
    }

    @Override
    protected void initData() {
        // Uses tvId from initView; the text is the REGIST_ACCOUNT_NAME string followed directly by
        // userId.
        tvId.setText(getString(R.string.REGIST_ACCOUNT_NAME)+userId);
    }

    @Override
    public void onClick(View view) {
        ActivityUtils.startActivityToSmartCall(this);
    }

}
