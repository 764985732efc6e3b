/*
 * One screen serves both fields. The flag picks the title, the starting text, the hint and which
 * checks save runs. save sends a request with only that field set. On success handleMsgpackMsg
 * returns the server's values of both fields to the caller.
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
import com.talririo.smartcall.entity.msg.req.MsgSetAccountinfoReq;

/**
 * Changes one text of the account ("flag": the nickname, SET_NICK, or the email address, SET_EMAIL), shown from the
 * account's info ("dateList"); saved through 1026, and the new value handed back ("nick" or "email") once the server
 * answers with the account (1027).
 */
public class ModifyNickName extends BaseActivity {
    private EditText etValue;
    private boolean email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sca_modify_nickname);
        // Calling equals on the constant means a missing flag gives nickname mode, not an error.
        email = MyAccountCenterActivity.SET_EMAIL.equals(getIntent().getStringExtra("flag"));
        setTitle(email ? R.string.account_email : R.string.account_nickname);
        etValue = findViewById(R.id.sca_et_value);
        AccountInfo info = (AccountInfo) getIntent().getSerializableExtra("dateList");
        if (info != null) etValue.setText(email ? info.email : info.alias);
        etValue.setHint(email ? R.string.sca_hint_email : R.string.sca_hint_nickname);
        setRightBtn(R.string.account_save, v -> save());
    }

    private void save() {
        String value = etValue.getText().toString().trim();
        if (StringUtils.isEmptyOrNull(value)) {
            // An empty email shows the email hint as its message, while an empty nickname gets its
            // own warning.
            ToastUtil.showToast(this, getString(email ? R.string.sca_hint_email : R.string.NAME_NOT_EMPTY));
            return;
        }
        // Only an email is checked for form; any non-empty nickname goes through.
        if (email && !StringUtils.isEmail(value)) {
            ToastUtil.showToast(this, getString(R.string.sca_email_err));
            return;
        }
        MsgSetAccountinfoReq req = new MsgSetAccountinfoReq();
        // The other field stays unset in the request.
        if (email) req.email = value;
        else req.alias = value;
        sendWithProgress(req);
    }

    @Override
    public void handleMsgpackMsg(int what, MsgpackMsg.MsgHeader header) {
        if (header.msgId != 1027) return;
        // The progress closes on success and failure alike.
        mProgressDialog.dismissDialog();
        RspMsgHeader rsp = (RspMsgHeader) header;
        if (rsp.ret != 0) {
            ToastUtil.showFailToast(this, rsp.msg);
            return;
        }
        AccountInfo info = (AccountInfo) rsp;
        ToastUtil.showSuccessToast(this, getString(R.string.PWD_OK_2));
        // Both values come from the server's account, so the caller gets what was stored,
        // whichever field changed.
        setResult(RESULT_OK, new Intent().putExtra("email", info.email).putExtra("nick", info.alias));
        finish();
    }
}
