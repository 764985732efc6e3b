/*
 * Collects a password for the phone number and six-digit code passed in as the userName and
 * code_msg extras, checks them, and sends a Register request to the server through JniPlay.
 * Clicking the commit button runs CheckPsw and then wsRequest, which hashes the password with MD5
 * and shows a progress dialog while waiting. The answer arrives in handleMsgpackMsg as msgId 1006.
 * On ret 0 the account, the hashed password and the plain password are stored in preferences, the
 * logout flag is cleared and the registration success screen opens; otherwise the server's message
 * is shown as a toast.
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
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.ClientLoginReq;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.hiseex.R;

import java.util.Locale;

/**
 * 描述    设置密码界面
 */
public class RegistSetPwdActivity extends StatuBaseActivity implements View.OnClickListener {
    /**
     * Flag passed to wsRequest; 1 selects the register branch.
     */
    private static final int SUBMITDATE = 1;
    private EditText etPwd;
    private String strPhoneNum;
    private String mCodeView;
    private Button btCommit;
    private Boolean showPwd = false;
    private ImageView ivClear;
    private ImageView ivEye;
    private String pwd;
    private String country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        mCodeView = getIntent().getStringExtra("code_msg");
        strPhoneNum = getIntent().getStringExtra("userName");
        setTitle("");
    }

    @Override
    protected boolean useCommonTitle() {
        return true;
    }

    @Override
    protected void initView() {
        etPwd = findViewById(R.id.et_pwd);
        ivClear = findViewById(R.id.iv_clear);
        ivEye = findViewById(R.id.iv_eye);
        btCommit = findViewById(R.id.tv_commit);
    }

    @Override
    protected void initData() {
        // Upper-cased country of the default locale, such as CN, sent as countryCode; it can be
        // empty when the locale has no country.
        country = Locale.getDefault().getCountry().toUpperCase();

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field hides the clear and eye icons and deselects the button, but the
                // button stays clickable and CheckPsw still rejects an empty password.
                if (s.toString().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                    ivEye.setVisibility(View.GONE);
                    btCommit.setSelected(false);
                }else{
                    ivClear.setVisibility(View.VISIBLE);
                    ivEye.setVisibility(View.VISIBLE);
                    btCommit.setSelected(true);
                }
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etPwd.setText("");
            }
        });
        btCommit.setOnClickListener(this);
        ivEye.setOnClickListener(v -> showOrHiddenPwd());
    }

    private void showOrHiddenPwd() {
        // showPwd flips on each tap; HideReturnsTransformationMethod shows the text in clear, and
        // PasswordTransformationMethod masks it again.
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


    @Override
    public void handleMsgpackMsg(int msgType, MsgpackMsg.MsgHeader msgHeader) {
        super.handleMsgpackMsg(msgType, msgHeader);
        //注册账号
        if (msgHeader.msgId == 1006) {
            mProgressDialog.dismissDialog();
            RspMsgHeader rspMsg = (RspMsgHeader) msgHeader;
            //注册成功
            if (rspMsg.ret == 0) {
                //保存
                PreferenceUtil.setLoginAccount(this, strPhoneNum);
                // The MD5 stored here is computed the same way as the pass sent in wsRequest, from
                // the pwd last read there.
                PreferenceUtil.setPSW(this, Utils.getMD5(pwd.getBytes()));
                PreferenceUtil.setUnencodePSW(this, pwd);

                Intent intent = new Intent(this, RegistSucAcitivty.class);
                intent.putExtra("userId",strPhoneNum);
                PreferenceUtil.setIsLogout(this, false);
                startActivity(intent);
            } else {
                ToastUtil.showToast(this, rspMsg.msg);
            }
        }
    }

    public boolean CheckPsw() {
        pwd = etPwd.getText().toString();

        // The checks run in order and stop at the first failure with a toast: phone number, code,
        // empty password, then length.
        if (StringUtils.isEmptyOrNull(strPhoneNum) || !StringUtils.isPhoneNumber(strPhoneNum)) {
            ToastUtil.showToast(RegistSetPwdActivity.this, getResources().getString(R.string.PHONE_NUMBER_2));
            return false;
        }
        // matches needs the whole string to fit, so exactly six digits pass: 123456 is accepted,
        // while 12345 and 1234567 are not.
        if (mCodeView.isEmpty() || !mCodeView.matches("\\d{6}$")) {
            ToastUtil.showToast(RegistSetPwdActivity.this, getResources().getString(R.string.CODE_ERR));
            return false;
        }
        if (StringUtils.isEmptyOrNull(pwd)) {
            ToastUtil.showToast(RegistSetPwdActivity.this, getResources().getString(R.string.PASSWORD_LESSTHAN_SIX));
            return false;
        }
        // Empty and wrong-length passwords show the same less-than-six message.
        if (!StringUtils.isLength6To12(pwd)) {
            ToastUtil.showToast(this, getResources().getString(R.string.PASSWORD_LESSTHAN_SIX));
            return false;
        }
        return true;
    }

    private void wsRequest(int flag) {
        // Read again so the value sent is the one in the field at submit time.
        pwd = etPwd.getText().toString();
        if (MyApp.getIsConnectServer()) {
            ClientLoginReq clientLoginReq;
            switch (flag) {
                case 1:
                    clientLoginReq = new ClientLoginReq(ClientLoginReq.LoginType.Register, this);
                    clientLoginReq.account = strPhoneNum;
                    // pass carries the MD5 of the password bytes in the platform default charset,
                    // not the plain text.
                    clientLoginReq.pass = Utils.getMD5(pwd.getBytes());
                    clientLoginReq.register_type = 0;
                    clientLoginReq.code = mCodeView;
                    clientLoginReq.countryCode = country;
                    JniPlay.SendBytes(clientLoginReq.toBytes());
                    //带进度条
                    mProgressDialog.showDialog(getString(R.string.upload));
                // Case 1 falls through into default, which only breaks.
                default:
                    break;
            }

        } else {
            // Without a server connection nothing is sent, and the toast puts the message id as
            // (-id) in front of the no-network text.
            ToastUtil.showFailToast(this, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_commit:
                if (CheckPsw()) {
                    wsRequest(SUBMITDATE);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void storagePermissionGuranted(boolean ganted) {

    }
}
