/*
 * Lists nearby Wi-Fi networks so the user can pick one, enter its password and have the device
 * join it. mScanList is handed to the adapter, so getScanList refills it in place and then
 * notifies the adapter. The first scan needs the fine location permission: it runs at once if the
 * permission is already granted, otherwise from onRequestPermissionsResult once it is. Tapping a
 * network opens the password dialog, whose connect button starts ApConnectWifActivity and sends
 * the credentials through DeviceInfoUtil.
 */
package com.hk.garbelix.activity.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evlevio.smarthome.viewer.api.ITask;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.ConncetWifiAdapter;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.BindUtils;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * hotspot
 */
public class ApSetWifiActivity extends BaseActivity {
    @BindView(R.id.video_list)
    public RecyclerView rvContent;

    /**
     * The adapter receives this list object, so refresh its contents rather than assigning a new
     * list, or the adapter keeps showing the old one.
     */
    List<ScanResult> mScanList = new ArrayList<>();
    private WifiManager wifiManager = null;
    private ConncetWifiAdapter conncetWifiAdapter;
    private ITask iTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_ap_set_wifi);
        setTitle(getString(R.string.ADD_DEVICE_WIFI));
        initData();
    }

    private void initData( ) {
        wifiManager = NetUtils.getWifiManager(this);
        // The refresh icon reruns getScanList without checking the permission again.
        setRightImageView(R.drawable.store_refresh, v -> {
            getScanList();
        });
        conncetWifiAdapter = new ConncetWifiAdapter(this, mScanList);
        rvContent.setAdapter(conncetWifiAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        conncetWifiAdapter.setCallBack(ssid -> setWifiPwd(ssid));
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //进行权限请求
            ActivityCompat.requestPermissions(this, Constant.PERMISSION_LOCATION, 11);
        }else {
            getScanList();
        }
    }

    private void getScanList(){
        mScanList.clear();
        // The list from BindUtils.transformDogList is used when it is non-empty; otherwise a fresh
        // scan is started.
        List<ScanResult> dogList = BindUtils.transformDogList(wifiManager.getScanResults(), null);
        if (dogList != null && dogList.size() > 0) {
            mScanList.addAll(dogList);
        } else {
            wifiManager.startScan();
            // startScan only starts a scan in the background, so getScanResults here returns the
            // results the system already holds; new results show up on a later refresh.
            mScanList.addAll(wifiManager.getScanResults());
        }
        Iterator<ScanResult> it = mScanList.iterator();
        while (it.hasNext()) {
            // Entries with an empty SSID, such as hidden networks, are removed because they have
            // no name to show or send.
            if (TextUtils.isEmpty(it.next().SSID)) {
                it.remove();
            }
        }
        // The +96 offsets cancel, so this sorts by raw level in ascending order; for -70 and -40
        // dBm it yields 26 - 56 = -30, placing -70 first.
        Collections.sort(mScanList, (o1, o2) -> (o1.level + 96) - (o2.level + 96));//排序
        conncetWifiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial
            // and only shows the location hint.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getScanList();
            } else {
                ToastUtil.showToast(ApSetWifiActivity.this, getString(R.string.OPEN_SETTING_LOCATION));
            }
        }
    }

    private void getData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iTask != null) {
            iTask.cancelRequest();
            iTask = null;
        }
    }

    private void setWifiPwd(String ssid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.view_set_wifi_pwd, null);
        TextView editText = view.findViewById(R.id.tv_wiif_name);
        EditText etPwd = view.findViewById(R.id.et_pwd_content);
        View viewContent = view.findViewById(R.id.view_content);
        // The underline area gets the main color on any focus change, whether focus is gained or
        // lost.
        etPwd.setOnFocusChangeListener((v1, hasFocus) -> {
            viewContent.setBackground(getResources().getDrawable(R.color.mian_color));
        });
        editText.setText(ssid);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v1 -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_connect).setOnClickListener(v1 -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            startActivity(new Intent(ApSetWifiActivity.this, ApConnectWifActivity.class));
            // The callback posts ObjectEvent type 10 whatever errorCode it gets, and
            // ApConnectWifActivity reacts to that type by returning the app to MainActivity.
            DeviceInfoUtil.getInstance().changeApWifi(device.getDeviceId(), ssid, etPwd.getText().toString(), (errorCode, errorMsg, data) -> {
                EventBus.getDefault().post(new ObjectEvent<>(10, ""));
            });
        });
        dialog.show();
    }
}
