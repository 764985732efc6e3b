/*
 * Runs the add-device search screen: it checks the Bluetooth permission, then location, then
 * whether Bluetooth is on, and only when all three pass does it start a BLE scan. Permission
 * answers come back with request code 11, the location settings screen with 12 and the system
 * enable-Bluetooth prompt with 14. Each answer re-enters the same check chain. Scan results are
 * filtered and deduplicated into bleDeviceList, which the RecyclerView adapter shares. When the
 * scan finishes, the screen switches between a list view and a "none found" view.
 */
package com.hk.garbelix.activity.adddevice;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adapter.LanSucAdapter;
import com.hk.garbelix.bean.BleDevice;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.bluetooth.BleScanHelper;
import com.hk.garbelix.widget.dialog.BlueToothDialog;
import com.hk.garbelix.widget.dialog.BlutToothPermissonDialog;
import com.hk.garbelix.widget.dialog.NotifyDialog;

import java.util.ArrayList;
import java.util.List;

public class NewAddDeviceActivity extends BaseActivity implements LanSucAdapter.CallBack{

    @BindView(R.id.iv_image) ImageView imageView;
    @BindView(R.id.ll_open_bluetooth) View viewOpenBluetooth;
    @BindView(R.id.ll_close_bluetooth) View viewCloseBluetooth;
    @BindView(R.id.ll_bluetooth_none) View viewBluetoothNone;
    @BindView(R.id.rv_content) RecyclerView rvContent;
    @BindView(R.id.iv_bluetooth_refresh) View freshView;
    private BluetoothAdapter bluetoothAdapter;
    private LanSucAdapter lanSucAdapter;
    /**
     * Created in the constructor so it exists before onCreate. The same list object is handed to
     * LanSucAdapter, so devices added during a scan show up once the adapter is notified. It is
     * never cleared, so devices from earlier scans stay listed across refreshes.
     */
    private List<BleDevice> bleDeviceList;

    public NewAddDeviceActivity(){
        bleDeviceList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_device);
        setTitle(R.string.DEVICES_TITLE);
        initData();
    }

    private void initData(){
        // May be null. hasPermission skips the Bluetooth branch in that case.
        bluetoothAdapter = Utils.getBluetooth(NewAddDeviceActivity.this);
        Glide.with(NewAddDeviceActivity.this).load(R.raw.lan_search).into(imageView);
        // Without the permission, a request with code 11 is made on API 23 and above;
        // onRequestPermissionsResult then continues the chain. Below 23 nothing is requested here.
        if(!Utils.hasPermissions(this, Constant.PERMISSION_BLUETOOTH)) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                ActivityCompat.requestPermissions(this, Constant.PERMISSION_BLUETOOTH, 11);
            }
        }else{
            hasPermission();
        }
        // Runs after the permission branch, so a scan may already be running when the adapter is
        // attached. onFinish needs lanSucAdapter to be set by the time the scan ends.
        setListData();
    }

    /**
     * Checks location first and Bluetooth second. If location is off, only the location dialog is
     * shown. If it is on but the adapter is null, nothing changes on screen.
     */
    private void  hasPermission(){
        if(NetUtils.checkGPSIsOpen(NewAddDeviceActivity.this)){
            if(bluetoothAdapter != null) {
                if (!bluetoothAdapter.isEnabled()) {
                    showCloseBlueToothView();
                } else {
                    showOpenBlueToothStatu();
                }
            }
        }else{
            openGps();
        }
    }

    /**
     * Shows the "Bluetooth off" view plus a bottom dialog. The dialog's setting action goes
     * through setRequestPermission, which either asks for BLUETOOTH_CONNECT (code 11) or opens the
     * enable prompt (code 14).
     */
    private void showCloseBlueToothView(){
        viewOpenBluetooth.setVisibility(View.GONE);
        viewCloseBluetooth.setVisibility(View.VISIBLE);
        BlueToothDialog blueToothDialog = new BlueToothDialog(NewAddDeviceActivity.this);
        blueToothDialog.showBottomDialog(NewAddDeviceActivity.this);
        blueToothDialog.setCallBack(new BlueToothDialog.CallBack() {
            @Override
            public void setSetting() {
                setRequestPermission();
                blueToothDialog.dismiss();
            }
        });
        blueToothDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * The confirm action opens the system location settings under code 12. On return,
     * onActivityResult reruns hasPermission whatever the result code, so the chain resumes if the
     * user switched location on. The cancel action only dismisses.
     */
    private void openGps(){
        NotifyDialog dialog = new NotifyDialog(this);
        dialog.show(getString(R.string.location),
                (view)->{
                    startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),12);
                    dialog.dismiss();
                },
                (view)-> dialog.dismiss());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == 11){
            // Only the first result is checked. For example, a request for two permissions where
            // the first is granted and the second denied still proceeds to hasPermission.
            if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                hasPermission();
            }else{
                showBluetoothPermision();
            }
        }
    }

    private void showBluetoothPermision(){
        BlutToothPermissonDialog  blutToothPermissonDialog = new BlutToothPermissonDialog(NewAddDeviceActivity.this);
        blutToothPermissonDialog.showBottomDialog(NewAddDeviceActivity.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 12 reruns the whole chain. Code 14 only re-reads the adapter's enabled state,
        // because permission and location were already passed to reach the enable prompt.
        if (requestCode == 12) {
            hasPermission();
        }else if(requestCode == 14){
            if(bluetoothAdapter.isEnabled()){
                showOpenBlueToothStatu();
            }else{
                viewOpenBluetooth.setVisibility(View.GONE);
                viewCloseBluetooth.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switches to the "searching" view and starts a new scan.
     */
    private void showOpenBlueToothStatu(){
        viewOpenBluetooth.setVisibility(View.VISIBLE);
        viewCloseBluetooth.setVisibility(View.GONE);
        startBlueSearch();
    }

    private BleScanHelper bleScanHelper;

    /**
     * Builds a new helper and listener on each call. refreshBlueTooth reuses whichever helper was
     * built last.
     */
    private void startBlueSearch(){
        bleScanHelper = new BleScanHelper(this);
        bleScanHelper.setOnScanListener(new BleScanHelper.onScanListener() {
            @Override
            public void onNext(BleDevice bleDevice) {
                // The filters apply only on API 21 and above; on older versions every reported
                // device is added.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Skip devices advertising these manufacturer ids
                    if(bleDevice.getScanRecord().getManufacturerSpecificData(0x004c) != null ||
                            bleDevice.getScanRecord().getManufacturerSpecificData(0x0006) != null) {
                        return;
                    }
                    // Keep only named "Hcam-BLE" devices
                    if(bleDevice == null || bleDevice.getDevice() == null
                            || TextUtils.isEmpty(bleDevice.getDevice().getName())
                            || !bleDevice.getDevice().getName().startsWith("Hcam-BLE")){
                        return;
                    }
                }
                // Deduplicates by hardware address. A device reported several times, within one
                // scan or across scans, is stored once. The lookup is a linear pass over the list.
                boolean isExist = false;
                for(int i=0; i<bleDeviceList.size();i++){
                    if(bleDeviceList.get(i).getDevice().getAddress().equals(bleDevice.getDevice().getAddress())){
                        isExist = true;
                        break;
                    }
                }
                if(isExist){
                    return;
                }
                // Adding does not notify the adapter. The list is redrawn only in onFinish.
                bleDeviceList.add(bleDevice);
            }
            @Override
            public void onFinish() {
                // An empty result hides both Bluetooth state views and shows the "none" view.
                // Otherwise the list and the refresh icon are shown and the adapter is told the
                // data changed.
                if(bleDeviceList == null || bleDeviceList.size() == 0){
                    viewBluetoothNone.setVisibility(View.VISIBLE);
                    rvContent.setVisibility(View.GONE);
                    viewOpenBluetooth.setVisibility(View.GONE);
                    viewCloseBluetooth.setVisibility(View.GONE);
                }else {
                    viewBluetoothNone.setVisibility(View.GONE);
                    rvContent.setVisibility(View.VISIBLE);
                    freshView.setVisibility(View.VISIBLE);
                    viewOpenBluetooth.setVisibility(View.GONE);
                    viewCloseBluetooth.setVisibility(View.GONE);
                    lanSucAdapter.notifyDataSetChanged();
                }
            }
        });
        // The listener is registered before the scan starts, so no result is reported without it.
        startSearch();
    }

    @Override
    public void callBack(BleDevice lanDevice) {

    }

    /**
     * The adapter receives bleDeviceList itself, not a copy, which is what lets onNext's additions
     * reach the screen.
     */
    private void setListData(){
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        lanSucAdapter = new LanSucAdapter(this,bleDeviceList);
        lanSucAdapter.setCallBack(this);
        rvContent.setAdapter(lanSucAdapter);
    }

    @OnClick(R.id.tv_open_bluetooth)
    public void openBlueTooth(){
        setRequestPermission();
    }

    private void setRequestPermission(){
        // If BLUETOOTH_CONNECT is held, or the API level is below 31 where it does not exist, the
        // system enable-bluetooth prompt opens and answers with code 14. Otherwise the permission
        // request reuses code 11.
        if (android.os.Build.VERSION.SDK_INT >= 31
                && ActivityCompat.checkSelfPermission(NewAddDeviceActivity.this, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_DENIED) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                ActivityCompat.requestPermissions(this, Constant.PERMISSION_BLUETOOTH, 11);
            }
        }else{
            Intent mIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(mIntent, 14);
        }
    }

    /**
     * Resets the screen to the "searching" state and rescans. This requires startBlueSearch to
     * have run at least once so that bleScanHelper is set.
     */
    @OnClick({R.id.tv_bluetooth_refresh,R.id.iv_bluetooth_refresh})
    public void refreshBlueTooth(){
        viewBluetoothNone.setVisibility(View.GONE);
        rvContent.setVisibility(View.GONE);
        viewOpenBluetooth.setVisibility(View.VISIBLE);
        viewCloseBluetooth.setVisibility(View.GONE);
        startSearch();
    }

    private void startSearch(){
        // Reuses the current helper and its listener, so results merge into the same
        // bleDeviceList.
        bleScanHelper.startScanBle(4000);
    }

}
