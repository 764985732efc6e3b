/*
 * Runs a Bluetooth LE scan behind an animated GIF, keeps devices named with the prefix "Hcam-BLE",
 * and hands them to a BindView when the scan ends. onCreateView gets the Bluetooth adapter and,
 * only when Bluetooth is enabled, creates a BleScanHelper. That helper's onNext filters and
 * deduplicates devices by address; its onFinish passes a non-empty list to lanSearchFinish or else
 * shows the empty view. The re-search button restores the loading view and scans again, and
 * onDestroy releases the helper.
 */
package com.hk.garbelix.fragment.adddevice;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hk.garbelix.R;
import com.hk.garbelix.bean.BleDevice;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.util.bluetooth.BleScanHelper;

import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class LanSearchFragment extends Fragment {
    private Activity activity;
    private BluetoothAdapter bluetoothAdapter;
    private BleScanHelper bleScanHelper;
    private boolean mScanning = false;
    /**
     * Accumulates across scans and is never cleared, so devices from an earlier scan are still
     * reported after a re-search.
     */
    private List<BleDevice> bleDeviceList = new ArrayList<>();
    private com.hk.garbelix.adddvice.BindView bindView;
    @BindView(R.id.ll_loading_view)
    public LinearLayout llContent;
    @BindView(R.id.ll_loading_view_empty)
    public View emptyView;

    public LanSearchFragment(com.hk.garbelix.adddvice.BindView bindView) {
        this.bindView = bindView;

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lan_search, container, false);
        ImageView gifImageView = view.findViewById(R.id.loading_view);
        Glide.with(getContext())
                .load(R.raw.lan_search)
                .into(gifImageView);
        // Must be set before initData, which reads it to decide whether to scan at all.
        bluetoothAdapter = Utils.getBluetooth(activity);
        initData();
        ButterKnife.bind(this, view);
        return view;
    }


    private void initData() {
        // With Bluetooth off, no helper is created and no scan starts.
        if (!bluetoothAdapter.isEnabled()) {
            return;
        }
        bleScanHelper = new BleScanHelper(activity);
        bleScanHelper.setOnScanListener(new BleScanHelper.onScanListener() {

            @Override
            public void onNext(BleDevice bleDevice) {
                ZJLog.e("===========", "=================onNext " + bleDevice.getDevice().toString()
                        + " getRssi " + bleDevice.getRssi() + " getScanRecord " + bleDevice.getScanRecord()
                        + " getScanRecordBytes " + new String(bleDevice.getScanRecordBytes())
                        + " isConnectable " + bleDevice.isConnectable());
                // On API 21 and later, a device is dropped if it has manufacturer data under ID
                // 0x4C or 0x6, has no name, or has a name not starting with "Hcam-BLE". For
                // example, "Hcam-BLE01" with neither manufacturer entry is kept. Below API 21,
                // every device passes.
                if (Build.VERSION.SDK_INT >= 21) {
                    if (bleDevice.getScanRecord().getManufacturerSpecificData(0x4C) != null ||
                            bleDevice.getScanRecord().getManufacturerSpecificData(0x6) != null || bleDevice == null
                            || bleDevice.getDevice() == null || TextUtils.isEmpty(bleDevice.getDevice().getName())
                            || !bleDevice.getDevice().getName().startsWith("Hcam-BLE")) {
                        return;
                    }
                }
                // A device whose address is already in the list is ignored, since one device is
                // seen many times during a scan.
                for (int i = 0; i < bleDeviceList.size(); i++) {
                    if (bleDeviceList.get(i).getDevice().getAddress().equals(bleDevice.getDevice().getAddress())) {
                        return;
                    }
                }
                bleDeviceList.add(bleDevice);

            }

            @Override
            public void onFinish() {
                ZJLog.e("info", "=================onFinish");
                if (bindView != null) {
                    // A non-empty list goes to lanSearchFinish. With no match the empty view is
                    // shown instead, and nothing is shown if bindView is null.
                    if (bleDeviceList != null && bleDeviceList.size() != 0) {
                        bindView.lanSearchFinish(bleDeviceList);
                    } else {
                        llContent.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }

                }

            }
        });
        startSearch();

    }

    private void startSearch() {
        // Both the first scan and every re-search start here, passing 4000 to the helper.
        bleScanHelper.startScanBle(4000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper is null when Bluetooth was off at creation, so only an existing helper is
        // released.
        if (bleScanHelper != null) {
            bleScanHelper.onDestroy();
        }
    }

    @OnClick(R.id.tv_reserach)
    public void reSearch() {
        // Brings the loading view back and hides the empty view before scanning again.
        llContent.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        startSearch();
    }
}
