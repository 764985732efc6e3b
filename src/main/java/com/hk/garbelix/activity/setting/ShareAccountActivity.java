/*
 * Takes an account from the text field and asks DeviceInfoUtil to share the current device with
 * it. A text watcher hides the clear icon and disables the share button whenever the trimmed text
 * is blank. The request's callback closes the progress dialog and turns the result code into a
 * toast. iTask holds the request so onDestroy can cancel it.
 */
package com.hk.garbelix.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlevio.smarthome.viewer.api.ITask;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.util.ToastUtil;

/**
 * Shares the device ("CIDINFO") with the user of a phone number or an email (one with "@"):
 * DeviceInfoUtil.accountShareDevice finds the user and invites them into the device's group.
 * Sharing with oneself or with an unknown account is refused; on success the screen closes and the
 * share list shows the new user.
 */
public class ShareAccountActivity extends BaseActivity {

    private EditText etContent;
    /**
     * Holds the running share request, or null. onDestroy cancels and clears it.
     */
    private ITask iTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareaccount);
        setTitle(getString(R.string.settings_share_by_account));
        etContent = findViewById(R.id.et_content);
        ImageView ivClear = findViewById(R.id.iv_clear);
        TextView addShare = findViewById(R.id.add_share);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace counts as blank, so "  " hides the icon and disables the button.
                boolean blank = s.toString().trim().isEmpty();
                ivClear.setVisibility(blank ? View.GONE : View.VISIBLE);
                addShare.setEnabled(!blank);
            }
        });
        // setText("") triggers afterTextChanged, which hides the icon again.
        ivClear.setOnClickListener(v -> etContent.setText(""));
        addShare.setOnClickListener(v -> share());
    }

    private void share() {
        String account = etContent.getText().toString().trim();
        mProgressDialog.showDialog(R.string.LOADING);
        iTask = DeviceInfoUtil.getInstance().accountShareDevice(account.contains("@"), device.getGroupId(), account, (code, msg, data) -> {
            mProgressDialog.dismissDialog();
            // Code 1 closes the screen. Code 3 means the account is the user's own. Every other
            // code is shown as "no such user".
            if (code == 1) {
                ToastUtil.showToast(this, getString(R.string.settings_share_done));
                finish();
            } else if (code == 3) {
                ToastUtil.showToast(this, getString(R.string.settings_share_self));
            } else {
                ToastUtil.showToast(this, getString(R.string.settings_share_no_user));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iTask != null) {
            iTask.cancelRequest();
            iTask = null;
        }
    }
}
