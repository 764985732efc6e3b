/*
 * next checks the three fields and sends the old and new passwords as MD5 digests, together with
 * the logged-in account. The new password is kept in a field between the request and the answer,
 * because the answer handler stores it locally. It saves the digest as the password and the plain
 * text as well. Each field has a clear method and an eye method, and the eye method switches its
 * masking through toggle.
 */
package com.talririo.smartcall.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.hiseex.R;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.activity.login.ForgetSucActivity;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.MsgChangePassReq;

import butterknife.ButterKnife;

/**
 * Changes the password from the account centre: the old one, the new one twice (6 to 12 characters), sent as 1010;
 * once the server takes it (1011) the success screen asks the user to log in again (ForgetSucActivity, modify_type 1).
 */
public class ModifyPwd extends BaseActivity {
    EditText mOldPwd;
    ImageView ivOldClear;
    ImageView ivOldEye;
    EditText mNewPwd;
    ImageView ivNewClear;
    ImageView ivNewEye;
    EditText mConfirmPwd;
    ImageView ivAgainClear;
    ImageView ivAgainEye;
    TextView tvNext;
    /**
     * Set on each attempt in next; a later attempt made before the answer arrives replaces it.
     */
    private String newPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sca_modify_pwd);
        setTitle(R.string.sca_change_pwd);
        ButterKnife.bind(this);
    }

    void oldClear() {
        mOldPwd.setText("");
    }

    void oldEye() {
        toggle(mOldPwd, ivOldEye);
    }

    void newClear() {
        mNewPwd.setText("");
    }

    void newEye() {
        toggle(mNewPwd, ivNewEye);
    }

    void againClear() {
        mConfirmPwd.setText("");
    }

    void againEye() {
        toggle(mConfirmPwd, ivAgainEye);
    }

    /** Shows or hides the field's password, the eye telling which. */
    private void toggle(EditText field, ImageView eye) {
        // A masked field becomes visible and gets the show icon; any other field becomes masked
        // and gets the hide icon.
        boolean show = field.getTransformationMethod() instanceof PasswordTransformationMethod;
        field.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        eye.setImageResource(show ? R.drawable.login_iconshowpassword_pre : R.drawable.login_icon_hidepassword_pre);
    }

    void next() {
        String oldPwd = mOldPwd.getText().toString().trim();
        newPwd = mNewPwd.getText().toString().trim();
        // Checks run in order and only the first failure toasts. First an empty old password, then
        // a new one that fails isLength6To12, then a confirmation that differs.
        if (StringUtils.isEmptyOrNull(oldPwd)) {
            ToastUtil.showToast(this, getString(R.string.sca_old_pwd_empty));
        } else if (!StringUtils.isLength6To12(newPwd)) {
            ToastUtil.showToast(this, getString(R.string.PASSWORD_LESSTHAN_SIX));
        } else if (!newPwd.equals(mConfirmPwd.getText().toString().trim())) {
            ToastUtil.showToast(this, getString(R.string.PWD_ERR_1));
        } else {
            // Both passwords are trimmed before hashing, so spaces at either end are not part of
            // them.
            sendWithProgress(new MsgChangePassReq(PreferenceUtil.getLoginAccount(this),
                    Utils.getMD5(oldPwd.getBytes()), Utils.getMD5(newPwd.getBytes())));
        }
    }

    @Override
    public void handleMsgpackMsg(int what, MsgpackMsg.MsgHeader header) {
        if (header.msgId != 1011) return;
        // The progress closes on every 1011 answer. On failure the screen stays, showing the
        // server's message.
        mProgressDialog.dismissDialog();
        RspMsgHeader rsp = (RspMsgHeader) header;
        if (rsp.ret != 0) {
            ToastUtil.showFailToast(this, rsp.msg);
            return;
        }
        // Stored only after success, so a refused change leaves the saved password as it was.
        PreferenceUtil.setPSW(this, Utils.getMD5(newPwd.getBytes()));
        PreferenceUtil.setUnencodePSW(this, newPwd);
        // finish removes this screen, so Back from the success screen does not return to the form.
        startActivity(new Intent(this, ForgetSucActivity.class).putExtra("modify_type", 1));
        finish();
    }
}
