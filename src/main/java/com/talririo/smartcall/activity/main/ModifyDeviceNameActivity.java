/*
 * A text watcher decides on each change whether the emoji warning shows and whether Save is on.
 * Save sends the trimmed name, and the screen waits for the answer in handleMsgpackMsg. It closes
 * on success and toasts the server's message otherwise.
 */
package com.talririo.smartcall.activity.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.req.MsgSetCidAliasReq;

/**
 * Renames a device (started with "data_cid" and its name now, "origin_name"): Save is on while the name typed is not
 * blank and has no emoji (the warning shows then); the name goes to the server (MsgSetCidAliasReq) and the screen
 * closes once the server took it (1021).
 */
public class ModifyDeviceNameActivity extends BaseActivity {
    private String cid;
    private EditText name;
    private View emoji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifydevicename);
        setTitle(R.string.settings_device_name);
        cid = getIntent().getStringExtra("data_cid");
        name = findViewById(R.id.et_name);
        emoji = findViewById(R.id.tv_error_name);
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean hasEmoji = StringUtils.isEmoji(s.toString());
                emoji.setVisibility(hasEmoji ? View.VISIBLE : View.GONE);
                // Example: "  " hides the warning but leaves Save off, because trimming leaves
                // nothing. A name with an emoji turns Save off and shows the warning.
                findViewById(R.id.tv_commit).setEnabled(!hasEmoji && s.toString().trim().length() > 0);
            }
        });
        // Set after the watcher is added, so the watcher also runs for the starting name. A
        // missing extra leaves the field empty and Save off.
        name.setText(getIntent().getStringExtra("origin_name"));
        // Sent straight to the server with no progress shown. The screen stays open until a 1021
        // answer arrives.
        findViewById(R.id.tv_commit).setOnClickListener(v -> MyApp.wsRequest(new MsgSetCidAliasReq(cid, name.getText().toString().trim()).toBytes()));
    }

    @Override
    public void handleMsgpackMsg(int what, MsgpackMsg.MsgHeader header) {
        if (header.msgId != 1021) return;
        // Success shows nothing; the screen just closes.
        if (((RspMsgHeader) header).ret == 0) {
            finish();
        } else {
            ToastUtil.showToast(this, ((RspMsgHeader) header).msg);
        }
    }
}
