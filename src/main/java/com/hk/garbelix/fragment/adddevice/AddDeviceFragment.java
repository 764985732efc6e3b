/*
 * Lists nearby Bluetooth LE devices that can be added, and passes the user's chosen way of adding
 * a device to the host through CallBack. On creation it checks three things in order: location
 * permission, then whether location services are on, then whether Bluetooth is enabled. It shows a
 * dialog at the first check that fails. System dialogs and settings screens report back through
 * onRequestPermissionsResult and onActivityResult, which re-run the same checks. Once Bluetooth is
 * on, a BleScanHelper scan fills bleDeviceList and onFinish switches between the scanning, empty
 * and result views. Tapping a listed device or an add-method row calls the matching CallBack
 * method, but only when a callback has been set.
 */
package com.hk.garbelix.fragment.adddevice;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.LanSucAdapter;
import com.hk.garbelix.bean.BleDevice;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.bluetooth.BleScanHelper;
import com.hk.garbelix.widget.dialog.BlueToothDialog;
import com.hk.garbelix.widget.dialog.BlutToothPermissonDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the adapter's CallBack, so a tap on a listed device arrives in
 * callBack(BleDevice).
 */
public class AddDeviceFragment extends Fragment implements LanSucAdapter.CallBack {

    /**
     * The Bluetooth-on (scanning), Bluetooth-off and nothing-found panels and the result list are
     * switched with setVisibility to show which stage the flow has reached.
     */
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.ll_open_bluetooth)
    View viewOpenBluetooth;
    @BindView(R.id.ll_close_bluetooth)
    View viewCloseBluetooth;
    @BindView(R.id.ll_bluetooth_none)
    View viewBluetoothNone;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    /**
     * Made visible only when a finished scan has found at least one device.
     */
    @BindView(R.id.iv_bluetooth_refresh)
    View freshView;

    private BluetoothAdapter bluetoothAdapter;
    /**
     * A new helper is built on each startBlueSearch call; refreshBlueTooth reuses the last one
     * built.
     */
    private BleScanHelper bleScanHelper;
    private LanSucAdapter lanSucAdapter;
    private Activity activity;
    /**
     * Filled by onNext and handed to lanSucAdapter in setListData; startSearch clears this same
     * instance before each scan.
     */
    private List<BleDevice> bleDeviceList = new ArrayList<>();
    /**
     * Receives every add-device action; while it is null, taps on devices and on the add rows do
     * nothing.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private CallBack callBack;
    public static AddDeviceFragment getInstance() {
        AddDeviceFragment fragment = new AddDeviceFragment();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Stored because the helpers and dialogs below take this Activity as their context.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_new_add_device, container, false);
        // Binding must come before initData, which reads the bound views.
        ButterKnife.bind(this, root);
        initData();
        return root;
    }

    /**
     * Starts the animated search image, then takes either the permission-dialog path or the
     * GPS/Bluetooth path, and finally attaches the list adapter.
     */
    private void initData() {
        bluetoothAdapter = Utils.getBluetooth(activity);
        Glide.with(this).load(R.raw.lan_search).into(imageView);
        if (!getAndroidVersion()) {
            showBluetoothPermision();
        } else {
            hasPermission();
        }
        setListData();
    }

    /**
     * Returns what Utils.hasPermissions reports for the permission set that matches this SDK
     * level: Constant.PERMISSION_LOCATION above API 30, Constant.PERMISSION_LOCATION_NEW
     * otherwise.
     */
    private boolean getAndroidVersion() {
        boolean result = false;
        if (Build.VERSION.SDK_INT > 30) {
            result = Utils.hasPermissions(activity, Constant.PERMISSION_LOCATION);
        } else {
            result = Utils.hasPermissions(activity, Constant.PERMISSION_LOCATION_NEW);
        }
        return result;
    }

    /**
     * If location services are off, it prompts to open them. Otherwise it shows the off panel with
     * a dialog, or starts scanning, depending on the Bluetooth state. A null adapter leaves the
     * views unchanged.
     */
    private void hasPermission() {
        if (NetUtils.checkGPSIsOpen(activity)) {
            if (bluetoothAdapter != null) {
                if (!bluetoothAdapter.isEnabled()) {
                    showCloseBlueToothView();
                } else {
                    showOpenBlueToothStatu();
                }
            }
        } else {
            openGps();
        }

    }

    /**
     * The dialog's button goes to setRequestPermission. That method asks for location permission
     * if it is still missing, and otherwise asks the system to enable Bluetooth.
     */
    private void showCloseBlueToothView() {
        viewOpenBluetooth.setVisibility(View.GONE);
        viewCloseBluetooth.setVisibility(View.VISIBLE);
        BlueToothDialog blueToothDialog = new BlueToothDialog(activity);
        blueToothDialog.showBottomDialog(activity);
        blueToothDialog.setCallBack(new BlueToothDialog.CallBack() {
            @Override
            public void setSetting() {
                setRequestPermission();
                blueToothDialog.dismiss();
            }
        });
    }

    private void openGps() {
        NotifyDialog dialog = new NotifyDialog(activity);
        dialog.show(getString(R.string.location), view -> {
            // Request code 12 brings control back to onActivityResult, which re-runs hasPermission
            // whatever the user did in settings.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 12);
            dialog.dismiss();
        }, view -> {
            dialog.dismiss();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes match their callers: 11 comes from the location permission requests and
        // 256 from requirCameraPermisson. Only the first grant result is checked.
        switch (requestCode) {
            case 11://地址
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A granted location permission resumes the flow at the GPS check.
                    hasPermission();
                } else {
                    ToastUtil.showToast(activity, getString(R.string.DEVICE_BLUETOOTH_NEAYLY_3));
                }
                break;
            case 256:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Re-enters scanAddDevice, which checks camera permission again and this time
                    // goes on to scanDevice.
                    scanAddDevice();
                } else {
                    ToastUtil.showToast(activity, getString(R.string.DEVICE_BLUETOOTH_NEAYLY_4));
                }
                break;
            default:

                break;
        }
    }

    /**
     * The dialog's button requests the location permission set for this SDK level with code 11;
     * the answer arrives in onRequestPermissionsResult.
     */
    private void showBluetoothPermision() {
        BlutToothPermissonDialog dialog = new BlutToothPermissonDialog(activity);
        dialog.setCallBack(new BlutToothPermissonDialog.CallBack() {
            @Override
            public void gotoSetting() {
                if (Build.VERSION.SDK_INT > 30) {
                    requestPermissions(Constant.PERMISSION_LOCATION, 11);

                } else if (Build.VERSION.SDK_INT >= 23) {
                    requestPermissions(Constant.PERMISSION_LOCATION_NEW, 11);
                }
            }
        });
        dialog.showBottomDialog(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; each case re-reads the actual state instead.
        switch (requestCode) {
            case 12:
                //定位设置
                hasPermission();
                break;
            // Code 14 is the Bluetooth enable request from setRequestPermission. If Bluetooth is
            // still off, the off panel stays and no new dialog is shown.
            case 14:
                //蓝牙设置
                if (bluetoothAdapter.isEnabled()) {
                    showOpenBlueToothStatu();
                } else {
                    viewOpenBluetooth.setVisibility(View.GONE);
                    viewCloseBluetooth.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    private void showOpenBlueToothStatu() {
        viewOpenBluetooth.setVisibility(View.VISIBLE);
        viewCloseBluetooth.setVisibility(View.GONE);
        startBlueSearch();
    }

    /**
     * onNext filters and de-duplicates advertisements into bleDeviceList, and onFinish updates the
     * views once the scan ends.
     */
    private void startBlueSearch() {
        bleScanHelper = new BleScanHelper(activity);
        bleScanHelper.setOnScanListener(new BleScanHelper.onScanListener() {
            @Override
            public void onNext(BleDevice bleDevice) {
                // On API 21 and up, a device is kept only if its name starts with "Hcam-BLE"
                // (case-sensitive) or, upper-cased, with "HK_". For example, "hk_cam" passes as
                // "HK_CAM", while "hcam-ble1" is dropped.
                if (Build.VERSION.SDK_INT >= 21) {
                    // skip devices advertising manufacturer data for company ids 76 and 6
                    if (bleDevice.getScanRecord().getManufacturerSpecificData(76) != null || bleDevice.getScanRecord().getManufacturerSpecificData(6) != null) {
                        return;
                    } else if (bleDevice == null && bleDevice.getDevice() == null) {
                        return;
                    } else if (TextUtils.isEmpty(bleDevice.getDevice().getName())) {
                        return;
                    } else if (!bleDevice.getDevice().getName().startsWith("Hcam-BLE") && !bleDevice.getDevice().getName().toUpperCase().startsWith("HK_")) {
                        return;
                    }
                }
                // Compares addresses so that repeated advertisements from one device add a single
                // row; the first report is kept.
                for (int i = 0; i < bleDeviceList.size(); i++) {
                    if (bleDeviceList.get(i).getDevice().getAddress().equals(bleDevice.getDevice().getAddress())) {
                        return;
                    }
                }
                bleDeviceList.add(bleDevice);
            }

            @Override
            public void onFinish() {
                // When nothing matched, only the nothing-found panel stays visible, and it offers
                // a refresh.
                if (bleDeviceList == null || bleDeviceList.size() == 0) {
                    viewBluetoothNone.setVisibility(View.VISIBLE);
                    rvContent.setVisibility(View.GONE);
                    viewOpenBluetooth.setVisibility(View.GONE);
                    viewCloseBluetooth.setVisibility(View.GONE);
                } else {
                    viewBluetoothNone.setVisibility(View.GONE);
                    rvContent.setVisibility(View.VISIBLE);
                    freshView.setVisibility(View.VISIBLE);
                    viewOpenBluetooth.setVisibility(View.GONE);
                    viewCloseBluetooth.setVisibility(View.GONE);
                    // Called after the list is filled so the adapter redraws its rows.
                    lanSucAdapter.notifyDataSetChanged();
                }
            }
        });
        startSearch();
    }

    private void setListData() {
        // Hands bleDeviceList to the adapter and registers this fragment for row taps.
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        lanSucAdapter = new LanSucAdapter(activity, bleDeviceList);
        lanSucAdapter.setCallBack(this);
        rvContent.setAdapter(lanSucAdapter);
    }

    /**
     * Clears old results so a refresh starts from an empty list, then passes 6000 (6 * 1000) to
     * startScanBle.
     */
    private void startSearch() {
        if (bleDeviceList != null) {
            bleDeviceList.clear();
        }
        bleScanHelper.startScanBle(6 * 1000);
    }

    /**
     * Lets the user reopen the enable-Bluetooth dialog from the off panel.
     */
    @OnClick(R.id.tv_open_bluetooth)
    public void openBlueTooth() {
        showCloseBlueToothView();
    }

    /**
     * Uses the same request codes as the rest of the flow: 11 for location permission and 14 for
     * the Bluetooth enable intent.
     */
    private void setRequestPermission() {
        if (!getAndroidVersion()) {
            if (Build.VERSION.SDK_INT > 30) {
                requestPermissions(Constant.PERMISSION_LOCATION, 11);

            } else if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(Constant.PERMISSION_LOCATION_NEW, 11);
            }
        } else {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 14);
        }
    }

    @OnClick({R.id.tv_bluetooth_refresh, R.id.iv_bluetooth_refresh})
    public void refreshBlueTooth() {
        viewBluetoothNone.setVisibility(View.GONE);
        rvContent.setVisibility(View.GONE);
        viewOpenBluetooth.setVisibility(View.VISIBLE);
        viewCloseBluetooth.setVisibility(View.GONE);
        startSearch();
    }

    @Override
    public void callBack(BleDevice bleDevice) {
        if(callBack!=null){
            // Records an analytics event with the device name before choosing the branch.
            MobclickAgent.onEvent(activity, "addDeviceBluetooth", Utils.getMobclickAgentBlueData(activity,bleDevice.getDevice().getName()));
            if(bleDevice!=null&&bleDevice.getDevice().getName().toUpperCase().startsWith("HK")){
                callBack.addBlueAp(bleDevice);
            }else {
                if (TextUtils.isEmpty(bleDevice.getDevice().getAddress())) {
                    ZJLog.e("info", "============== 无蓝牙地址" + bleDevice.getDevice().toString());
                    ZJLog.e("info","==============" + bleDevice.getDevice().getAddress());
                } else {
                    callBack.lanAddDeviceNew(bleDevice.getDevice().getAddress());
                }
            }
        }
    }

    @OnClick(R.id.rl_add_device_Scan)
    public void scanDeviceAdd(){
        if(callBack!=null){
            callBack.addDeviceScan();
        }
    }
    @OnClick(R.id.rl_add_device_ap)
    public void apAddDevice(){
        if(callBack!=null){
            callBack.addAppDevice();
        }
    }
    @OnClick(R.id.rl_device_scan)
    public void scanAddDevice() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            //权限还没有授予，需要在这里写申请权限的代码
            requirCameraPermisson();
        } else {
            //权限已经被授予，在这里直接写要执行的相应方法即可
            scanDevice();
        }
    }
    @OnClick(R.id.rl_add_device_net)
    public void netAddDevice(){
        if(callBack!=null){
            callBack.addNetDevice();
        }
    }

    private void scanDevice(){
        if(callBack!=null){
            callBack.addScanDevic();
        }
    }
    /**
     * Only the dialog's OK button starts the system request with code 256; either button closes
     * the dialog.
     */
    private void requirCameraPermisson() {
        NotifyDialog notifyDialog=new NotifyDialog(activity);
        notifyDialog.setButtonText(getResources().getString(R.string.PERMISSION_OK),getResources().getString(R.string.PERMISSION_No));
        notifyDialog.show(getResources().getString(R.string.PERMISSION_CAMERA), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(Constant.CAMERA_PERMISSON,256);
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        });
    }
    /**
     * The host implements these to carry out each add method; this fragment only decides which one
     * to call.
     */
    public interface CallBack {
        void lanAddDeviceNew(String address);
        void addBlueAp(BleDevice device);
        void addDeviceScan();
        void addAppDevice();
        void addNetDevice();
        void addScanDevic();
    }
}
