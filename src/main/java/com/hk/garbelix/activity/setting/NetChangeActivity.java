/*
 * Lets the user send a new Wi-Fi name and password to the current device. Each time the screen
 * resumes, it fills the name with the phone's connected SSID and the password with a value stored
 * in preferences under that SSID. The choose-Wi-Fi control opens the system Wi-Fi settings, so the
 * user can switch network and come back to a refreshed form. Text watchers keep the start button
 * and the password icons in step with the fields. Start hands both values to
 * DeviceInfoUtil.changeApWifi while opening ApConnectWifActivity.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 更改设备网络
 */
public class NetChangeActivity extends BaseActivity{

    @BindView(R.id.wifi_name)
    protected EditText mWifiName;
    @BindView(R.id.et_pwd)
    protected EditText mWifiPwd;
    @BindView(R.id.start)
    public TextView mStartBtn;
    @BindView(R.id.iv_clear)
    protected ImageView ivClear;
    @BindView(R.id.iv_eye)
    protected ImageView mShowPasscheck;
    /**
     * Whether the password is shown as plain text: false at start, to match a masked field, and
     * flipped by each tap on the eye icon.
     */
    private boolean showPwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netchange);
        setTitle(getString(R.string.HISEEX_DEVICES_TITLE_3));
        initData();
        ButterKnife.bind(this);
    }

    private void initData() {
        mWifiName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The start button is enabled only while the SSID field holds at least one
                // character, so an empty name disables it.
                mStartBtn.setEnabled(editable.toString().length() != 0);
            }
        });
        mWifiPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear and eye icons appear only while the password has text, so an empty
                // field offers nothing to clear or reveal.
                if (editable.toString().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                    mShowPasscheck.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    mShowPasscheck.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick(R.id.choose_wifi) public void changetWifi() {
        // Opens the system Wi-Fi list. The result is not read here; the new SSID is picked up when
        // onResume runs on return.
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 0x102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and on every return, for example from Wi-Fi settings, so the form
        // reflects the network the phone is on now. The password lookup uses the SSID just
        // written, so a network saved under that name gets its stored password back.
        mWifiName.setText(getConnectWifiSSid());
        mWifiPwd.setText(PreferencesUtils.getString(this, mWifiName.getText().toString()));
    }

    //获取当前连接wifi的SSID
    private String getConnectWifiSSid() {
        WifiInfo wifiInfo = NetUtils.getWifiManager(this).getConnectionInfo();
        // getSSID wraps a named network in double quotes, so "HomeNet" in quotes becomes HomeNet
        // before it is used as field text and as the preference key.
        return wifiInfo.getSSID().replace("\"", "");
    }

    @OnClick(R.id.start) public void start() {
        // The progress screen opens before the request is sent. The callback ignores state and
        // message and always posts event code 10 with an empty payload, leaving success or failure
        // to whoever handles that event.
        startActivity(new Intent(this, ApConnectWifActivity.class));
        DeviceInfoUtil.getInstance().changeApWifi(device.getDeviceId(), mWifiName.getText().toString(), mWifiPwd.getText().toString(),new AddDeviceCallBack() {
            @Override
            public void callBack(int state, String msg, Object object) {
                EventBus.getDefault().post(new ObjectEvent<String>(10, ""));
            }
        });
    }

    @OnClick(R.id.iv_clear) public void clear() {
        mWifiPwd.setText("");
    }

    @OnClick(R.id.iv_eye) public void showEye() {
        showOrHiddenPwd();
    }

    private void showOrHiddenPwd() {
        // The first tap reveals the password and shows the show-password icon; the next tap masks
        // it again and restores the hide icon.
        if (!showPwd) {
            showPwd = true;
            mShowPasscheck.setImageResource(R.drawable.common_iconshowpassword_n);
            mWifiPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            showPwd = false;
            mShowPasscheck.setImageResource(R.drawable.common_icon_hidepassword_n);
            mWifiPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


}
