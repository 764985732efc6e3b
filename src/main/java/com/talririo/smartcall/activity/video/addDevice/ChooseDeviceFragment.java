/*
 * Shows the devices found by a Wi-Fi scan and hands the one the user taps to the current bind
 * state. newInstance stores the scan list in the arguments, onCreate reads it back, and
 * onCreateView builds the list and its click handler. A tap needs the network change permission, a
 * non-null scan result with a non-empty SSID, and a bind context set beforehand through
 * setaContext. It then caches the scan result in that context and calls startAction on the current
 * state with the SSID.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talririo.publicApi.DswLog;
import com.hk.garbelix.util.NetUtils;
import com.talririo.smartcall.adapter.FindDeviceAdapter;
import com.talririo.smartcall.bind.AContext;
import com.talririo.smartcall.bind.IBindState;
import com.talririo.smartcall.entity.MyScanResult;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设备
 */
public class ChooseDeviceFragment extends Fragment {
    private static final String TAG = "ChooseDeviceFragment";
    /**
     * Set by the host through setaContext; while it is null, taps pass all the checks but reach no
     * state.
     */
    private AContext aContext;
    private List<MyScanResult> mList;
    private FindDeviceAdapter mAdapter;

    private TextView tvUseQtcode;
    public static ChooseDeviceFragment newInstance(ArrayList<MyScanResult> mScanResultList) {
        ChooseDeviceFragment fragment = new ChooseDeviceFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("SCAN_LIST_PARAM", mScanResultList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, mList stays null and is passed to the adapter as it is.
            mList = getArguments().getParcelableArrayList("SCAN_LIST_PARAM");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_search_result, container, false);
        // The title is set only when the host is BindDeviceActivity.
        if(getActivity() instanceof BindDeviceActivity) {
            BindDeviceActivity activity = (BindDeviceActivity) getActivity();
            activity.setTitle(R.string.OUTDOOR_CHOOSE_DEVICE_CID);
        }
        RecyclerView recyclerView = view.findViewById(R.id.rv_content);
        mAdapter = new FindDeviceAdapter(getActivity(), mList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClick(new FindDeviceAdapter.OnItemClick() {
            @Override
            public void onItemClick(int pos) {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CHANGE_NETWORK_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1100; the tap ends here without choosing a device, and the
                    // permission result goes to the host activity's handler.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.CHANGE_NETWORK_STATE}, 1100);
                    return;
                }
                MyScanResult result = mList.get(pos);
                if (null == result || null == result.scanResult) {
                    DswLog.e("ChooseDeviceFragment:onItemClick,scan result is null,return!!!");
                    return;
                }
                ScanResult scanResult = result.scanResult;
                // The SSID goes through NetUtils.removeDoubleQuotes; an empty result ends the tap
                // with a log line.
                String ssid = NetUtils.removeDoubleQuotes(scanResult.SSID);
                if (TextUtils.isEmpty(ssid)){
                    DswLog.d("failed");
                    return;
                }
                if (null != aContext) {
                    // The full scan result is cached under "key_cache_scan_result" before
                    // startAction is called with only the SSID.
                    aContext.putCache("key_cache_scan_result", scanResult);
                    IBindState state = aContext.getCurrentState();
                    DswLog.i("choose device item click:" + state);
                    if (null != state){
                        state.startAction(ssid);
                    }
                }
            }
        });

        return view;
    }

    public void setaContext(AContext aContext) {
        this.aContext = aContext;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Skips the default state saving.
    }
}
