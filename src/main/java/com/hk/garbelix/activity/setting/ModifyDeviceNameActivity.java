/*
 * Renames a device passed in the intent under "CIDINFO" and broadcasts the new name. A text
 * watcher keeps the clear icon, error label and commit button in step with the input. save checks
 * the trimmed name, hides the keyboard, and either sends the rename directly or first asks for a
 * wake-up. In the wake-up path the rename is issued from onEventMainThread when an event of type
 * 11 arrives for the device, which depends on the EventBus registration made in initData and
 * dropped in onDestroy. Success posts an ObjectEvent of type 1 carrying a NameEvent and closes the
 * screen.
 */
package com.hk.garbelix.activity.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ModifyDeviceNameActivity extends BaseActivity {
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.iv_user)
    public ImageView ivClear;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;
    @BindView(R.id.tv_error_name)
    public TextView tvError;

    private Device bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (Device) getIntent().getSerializableExtra("CIDINFO");
        // Without a device the screen closes before the layout is set, so initData never runs and
        // no subscription is made.
        if (bean == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_modifydevicename);
        ButterKnife.bind(this);
        setTitle(getString(R.string.MODIFY_NAME));

        initData();
    }

    private void initData() {
        etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Commit is enabled only for non-blank text without emoji; e.g. "  " disables it
                // and hides the clear icon.
                ivClear.setVisibility(s.toString().trim().length() == 0 ? View.GONE : View.VISIBLE);
                tvError.setVisibility(StringUtils.isEmoji(s.toString()) ? View.VISIBLE : View.GONE);
                tvCommit.setEnabled(s.toString().trim().length() == 0 || StringUtils.isEmoji(s.toString()) ? false : true);
            }
        });
        // Setting the text after the watcher is added runs it once, so the controls start in the
        // right state for the current name.
        etName.setText(bean.getDeviceName());
        // Events are only received once this registration has run.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_user})
    public void clear() {
        etName.setText("");
    }

    @OnClick({R.id.tv_commit})
    public void save() {
        String name = etName.getText().toString().trim();
        // A blank name resets the field to empty and shows a failure toast without contacting the
        // device.
        if (name.isEmpty()) {
            etName.setText(name);
            ToastUtil.showFailToast(this, getString(R.string.DEViCE_NAME));
            return;
        } else if (name.equals(bean.getDeviceName())) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 2 is SHOW_FORCED; only when that request is accepted does the code clear focus
            // and hide the keyboard again.
            if (imm.showSoftInput(etName, 2)) {
                etName.clearFocus();
                imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
            }
            finish();
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.showSoftInput(etName, 2)) {
            etName.clearFocus();
            imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
        }
        // A sleeping low-battery device is woken first. The rename is sent later, when the wake-up
        // event reaches onEventMainThread. A failed wake only closes the dialog.
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
            mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int result, String msg, Object data) {
                    // Result 1 leaves the progress dialog up, since the wake-up event closes it;
                    // any other result ends the wait and no rename is sent.
                    if (result != 1) {
                        mProgressDialog.dismissDialog();
                    }
                }
            });
        } else {
            // Only code 1 posts the name event and finishes; a failure shows a toast and leaves
            // the screen open for another try.
            DeviceInfoUtil.getInstance().setDeviceName(bean.getDeviceId(), name, (code, msg, data) -> {
                if (code == 1) {
                    ToastUtil.showToast(this, getString(R.string.SETTING_MODIFY_NAME_SUC));
                    EventBus.getDefault().post(new ObjectEvent<>(1, new NameEvent(code, name, bean.getDeviceId())));
                    finish();
                } else {
                    ToastUtil.showToast(this, getString(R.string.SETTING_MODIFY_NAME_FAILD));
                }
            });
        }
    }

    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        // Only type 11 events whose message equals this device's id trigger the rename.
        if (event != null && event.getType() == 11 && event.getMessage().equals(device.getDeviceId())) {
            if (mProgressDialog.isShow()) {
                mProgressDialog.dismissDialog();
            }
            // The name is read from the field again here, so edits made while waiting for the
            // wake-up are what gets sent.
            DeviceInfoUtil.getInstance().setDeviceName(bean.getDeviceId(), etName.getText().toString().trim(), (code, msg, data) -> {
                if (code == 1) {
                    ToastUtil.showToast(this, getString(R.string.SETTING_MODIFY_NAME_SUC));
                    EventBus.getDefault().post(new ObjectEvent<>(1, new NameEvent(code, etName.getText().toString().trim(), bean.getDeviceId())));
                    finish();
                } else {
                    ToastUtil.showToast(this, getString(R.string.SETTING_MODIFY_NAME_FAILD));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in initData, so no events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
