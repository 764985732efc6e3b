/*
 * Shows the current device's network details and is the entry point for changing its Wi-Fi. On
 * creation it wakes a device in low-battery sleep if needed, then asks DeviceInfoUtil for a
 * NetworkBean and fills the rows for network type, Wi-Fi name, signal, IP, MAC and link type. The
 * change-network button runs a chain: location permission, then location services, then Wi-Fi
 * being on, and only then opens NetChangeActivity with the device. Request code 11 ties the
 * permission prompt to its result, and code 12 ties the location-settings screen to a recheck.
 */
package com.hk.garbelix.activity.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备网络信息
 */
public class NetInfoActivity extends BaseActivity {

    @BindView(R.id.tv_device_net)
    public TextView tvDeviceNet;//获取设备网络状态，

    @BindView(R.id.ly_sign_level)
    public ConfigItemLayout cilSignLevel;//信号强度

    @BindView(R.id.ly_sign_type)
    public ConfigItemLayout cilSignType;//信号数量级

    @BindView(R.id.ly_ip_address)
    public ConfigItemLayout cilIpAddress;//设备IP

    @BindView(R.id.ly_mac_address)
    public ConfigItemLayout cilMacAddress;//设备MAC

    @BindView(R.id.ly_link_type)
    public ConfigItemLayout cilLinkType;//直连、转连

    @BindView(R.id.re_status)
    public View statuView;

    @BindView(R.id.ly_wifi_name)
    public ConfigItemLayout wifiName;

    @BindView(R.id.tv_change_net)
    public TextView tvChangeNet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netinfo);
        setTitle(getString(R.string.NET_SETTING));
        initData();
    }

    private void initData() {
        // The loading dialog goes up before the sleep check. It is dismissed by whichever path
        // finally queries, or by the query's callback.
        mProgressDialog.showDialog(R.string.LOADING);
        if (DeviceInfoUtil.getInstance().isLowBatterSleep(this, device.getDeviceId())) {
            mProgressDialog.showDialog(R.string.LOADING);
            // A wake is sent only to a sleeping device; an awake one is queried at once.
            DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                @Override
                public void callBack(int status, String msg, Object object) {
                    if (status == 1) {
                        // After a successful wake (status 1) the query waits 8000 ms before it
                        // runs. Otherwise it runs at once.
                        tvDeviceNet.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog.dismissDialog();
                                getNeiInfo();
                            }
                        }, 8000);
                    } else {
                        // post runs the query on the UI thread through the view's message queue,
                        // as the postDelayed branch does, but without the wait.
                        tvDeviceNet.post(() -> {
                            mProgressDialog.dismissDialog();
                            getNeiInfo();
                        });
                    }
                }
            });
        } else {
            getNeiInfo();
        }
    }

    private void getNeiInfo() {
        // The callback receives a status, a message and a payload. Only status 1 carries a
        // NetworkBean and fills the screen; any other status just closes the loading dialog and
        // leaves the rows as laid out.
        DeviceInfoUtil.getInstance().getDeviceNetInfo(device.getDeviceId(), (int i, String s, Object object) -> {
                if (mProgressDialog != null) {
                    mProgressDialog.dismissDialog();
                }
                if (i == 1) {
                    NetworkBean networkBean = (NetworkBean) object;
                    // For a 4G-capable device the change button is hidden and the link row shows
                    // the transfer label. Other devices keep the button and show p2p.
                    tvChangeNet.setVisibility(DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId()) ? View.GONE : View.VISIBLE);
                    cilLinkType.setValueText(DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId()) ? getString(R.string.SETTING_ENTWORK_TRANSFER) : "p2p");
                    // This branch uses the stored device's net type to pick rows, while the branch
                    // below uses the type the device just reported. Where both touch a view, the
                    // later one wins: a WIFI device reporting WIRED ends with the status view
                    // visible but both signal rows hidden.
                    if(device.getNetType() == NetWorkTypeEnum.WIFI.intValue()) {
                        wifiName.setVisibility(View.VISIBLE);
                        statuView.setVisibility(View.VISIBLE);
                        cilSignType.setVisibility(View.GONE);
                        wifiName.setValueText(networkBean.getWifiSSID());
                        cilSignLevel.setTitleText(getString(R.string.SETTING_NETWORK_SIGNAL_STRE));
                    } else {
                        wifiName.setVisibility(View.GONE);
                        cilSignLevel.setTitleText(getString(R.string.SETTING_NETWORK_SIGNAL_STRE));
                    }
                    if (networkBean.getNetType() == NetWorkTypeEnum.SIM.intValue()) {
                        tvDeviceNet.setText(getString(R.string.SETTING_ENTWORK_TYPE));
                        statuView.setVisibility(View.GONE);
                    } else if (networkBean.getNetType() == NetWorkTypeEnum.WIFI.intValue()) {
                        tvDeviceNet.setText(getString(R.string.SETTING_ENTWORK_WIFI));
                    } else if (networkBean.getNetType() == NetWorkTypeEnum.WIRED.intValue()) {
                        tvDeviceNet.setText(getString(R.string.SETTING_ENTWORK_WIRE));
                        cilSignLevel.setVisibility(View.GONE);
                        cilSignType.setVisibility(View.GONE);
                        statuView.setVisibility(View.VISIBLE);
                    }
                    // Values are written even to hidden rows. A strength of 75 shows as 75%, and a
                    // signal type of 4 shows as 4G.
                    cilSignLevel.setValueText(networkBean.getSignalStrength() + "%");
                    cilSignType.setValueText(networkBean.getSignalType() + "G");
                    // An empty or null IP or MAC falls back to the unknown label instead of a
                    // blank row.
                    cilIpAddress.setValueText(TextUtils.isEmpty(networkBean.getIpAddress()) ? getString(R.string.Unknown_device_name) : networkBean.getIpAddress());
                    cilMacAddress.setValueText(TextUtils.isEmpty(networkBean.getMacAddress()) ? getString(R.string.Unknown_device_name) : networkBean.getMacAddress());

                }
            });


    }

    @OnClick(R.id.tv_change_net)
    public void changeNet() {
        // Without fine location permission, the user is first asked through an explanatory dialog.
        // With it, the flow goes straight to the location-services check.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requirStorgePermisson();
        } else {
            hasPermission();
        }
    }

    private void setStartNet() {
        // The device is passed under the key CIDINFO. With Wi-Fi off, the user only gets a toast
        // and stays on this screen.
        if (NetUtils.isOpenWifi(this)) {
            startActivity(new Intent(this, NetChangeActivity.class).putExtra("CIDINFO", device));
        } else {
            ToastUtil.showToast(this, getString(R.string.OPEN_WIFI));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 11 is the one requirStorgePermisson uses. Only the first result is checked, and a
        // denial or an empty result leads to a toast pointing to settings.
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasPermission();
            } else {
                ToastUtil.showToast(this, getString(R.string.OPEN_SETTING_LOCATION));
            }
        }
    }

    private void hasPermission() {
        // Reached both after a grant and after returning from location settings. With location on
        // it moves to the Wi-Fi check; otherwise it asks again.
        if (NetUtils.checkGPSIsOpen(NetInfoActivity.this)) {
            setStartNet();
        } else {
            openGps();
        }
    }

    private void openGps(){
        NotifyDialog notifyDialog = new NotifyDialog(NetInfoActivity.this);
        notifyDialog.show(getString(R.string.location), v -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Opening settings for result with code 12 makes onActivityResult run hasPermission on
            // return, so the dialog reappears if location is still off.
            startActivityForResult(intent, 12);
            notifyDialog.dismiss();
        }, v -> notifyDialog.dismiss());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored; the outcome is read by checking the location state again.
        if (requestCode == 12) {
            hasPermission();
        }
    }

    /**
     * Builds a dialog asking for the password of the named network. Connect dismisses it, opens
     * the progress screen, and sends the name and typed password through changeApWifi, posting
     * event 10 on any callback, just as NetChangeActivity.start does.
     */
    private void setWifiPwd(String name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.view_set_wifi_pwd, null);
        TextView wifiNmae = view.findViewById(R.id.tv_wiif_name);
        EditText etPwd = view.findViewById(R.id.et_pwd_content);
        View viewLine = view.findViewById(R.id.view_content);
        // The underline takes the main color on any focus change, whether gaining or losing focus,
        // and is never reset.
        etPwd.setOnFocusChangeListener((view1, b) -> viewLine.setBackground(getResources().getDrawable(R.color.mian_color)));
        wifiNmae.setText(name);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_connect).setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            startActivity(new Intent(this, ApConnectWifActivity.class));
            DeviceInfoUtil.getInstance().changeApWifi(device.getDeviceId(), name, etPwd.getText().toString(),(state, msg, object1) -> EventBus.getDefault().post(new ObjectEvent<>(10, "")));
        });
        dialog.show();
    }

    /**
     * Explains the need for location before the system prompt. Confirming requests
     * Constant.PERMISSION_LOCATION with code 11, whose answer arrives in
     * onRequestPermissionsResult; either button closes the dialog.
     */
    public void requirStorgePermisson() {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(getResources().getString(R.string.PERMISSION_OK), getResources().getString(R.string.PERMISSION_No));
        notifyDialog.show(getResources().getString(R.string.PERMISSION_LOCATION), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(NetInfoActivity.this, Constant.PERMISSION_LOCATION, 11);
                if (null != notifyDialog && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != notifyDialog && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        });
    }


}
