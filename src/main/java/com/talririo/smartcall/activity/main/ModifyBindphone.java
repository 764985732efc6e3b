/*
 * Both buttons read the number through phone(), which toasts and yields null for a bad number, so
 * nothing is sent then. Answers come back through handleMsgpackMsg. A code request's answer only
 * toasts, while a successful bind hands the number to the caller and closes the screen.
 */
package com.talririo.smartcall.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.entity.msg.AccountInfo;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.ClientLoginReq;
import com.talririo.smartcall.entity.msg.req.MsgSetAccountinfoReq;

/**
 * Binds another phone number to the account (the one now bound from "dateList"): a code texted to the new number
 * (1003), then the number with the code (1026); the server's account (1027) hands the number back as "tel".
 */
public class ModifyBindphone extends BaseActivity {
    private EditText etPhone;
    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sca_modify_bindphone);
        setTitle(R.string.account_phone);
        etPhone = findViewById(R.id.sca_et_phone);
        etCode = findViewById(R.id.sca_et_code);
        AccountInfo info = (AccountInfo) getIntent().getSerializableExtra("dateList");
        // The field starts with the number bound now, or stays empty when the extra is missing.
        if (info != null) etPhone.setText(info.sms_phone);
        findViewById(R.id.sca_btn_code).setOnClickListener(v -> {
            String phone = phone();
            if (phone == null) return;
            ClientLoginReq req = new ClientLoginReq(ClientLoginReq.LoginType.GetCode, this);
            req.account = phone;
            sendWithProgress(req);
        });
        findViewById(R.id.sca_btn_bind).setOnClickListener(v -> {
            String phone = phone();
            String code = etCode.getText().toString().trim();
            // The number is checked first, so a bad number shows only its own toast.
            if (phone == null) return;
            // matches needs the whole text to fit, so only exactly six digits pass: "123456" is
            // sent, while "12345" and "1234567" get the code toast.
            if (!code.matches("\\d{6}$")) {
                ToastUtil.showToast(this, getString(R.string.CODE_ERR));
                return;
            }
            sendWithProgress(new MsgSetAccountinfoReq(phone, code));
        });
    }

    /** The typed number, or null (and a toast) when it is not a phone number. */
    private String phone() {
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isPhoneNumber(phone)) return phone;
        ToastUtil.showToast(this, getString(R.string.sca_phone_err));
        return null;
    }

    @Override
    public void handleMsgpackMsg(int what, MsgpackMsg.MsgHeader header) {
        // 1004 answers the code request and 1027 the bind. The progress closes on both, whether
        // they failed or not.
        if (header.msgId != 1004 && header.msgId != 1027) return;
        mProgressDialog.dismissDialog();
        RspMsgHeader rsp = (RspMsgHeader) header;
        if (rsp.ret != 0) {
            ToastUtil.showFailToast(this, rsp.msg);
        } else if (header.msgId == 1004) {
            ToastUtil.showSuccessToast(this, getString(R.string.CODE_SENT_PHONE));
        } else {
            // The number handed back is the one in the server's account, not the typed one. The
            // cast expects each successful 1027 answer to be an AccountInfo.
            setResult(RESULT_OK, new Intent().putExtra("tel", ((AccountInfo) rsp).sms_phone));
            finish();
        }
    }
}
