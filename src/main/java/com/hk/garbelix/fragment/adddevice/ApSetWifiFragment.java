/*
 * Lists nearby 2.4 GHz Wi-Fi networks whose SSID passes NetUtils.isHiseexPrefix, strongest first,
 * and asks for a password when one is picked. Location permission is checked once the view exists;
 * when it is granted, getScanList refills list, which backs the adapter, and pull-to-refresh
 * repeats the read. Picking a row opens setWifiPwd's dialog, whose connect button passes the SSID
 * and typed password to the GuideSuerInterface registered through callBack.
 */
package com.hk.garbelix.fragment.adddevice;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlevio.smarthome.viewer.bean.config.WiFiBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.ConncetWifiAdapter;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ApSetWifiFragment extends Fragment{

    private Context context;
    public static ApSetWifiFragment getInstance(){
        return new ApSetWifiFragment();
    }
    @BindView(R.id.video_list)public RecyclerView rvContent;
    @BindView(R.id.srf_content)public SmartRefreshLayout smartRefreshLayout;
    private List<WiFiBean> list = new ArrayList<>();
    private ConncetWifiAdapter conncetWifiAdapter;
    private GuideToSetWifiFragment.GuideSuerInterface guideSuerInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void callBack(GuideToSetWifiFragment.GuideSuerInterface guideSuerInterface){
        this.guideSuerInterface = guideSuerInterface;
    }

    /**
     * Takes the given networks only while the current list is empty, so a later call is ignored
     * once list holds entries from a scan or an earlier call.
     */
    public void setWifiList(List<WiFiBean> list){
        if(this.list.size() == 0){
            this.list.addAll(list);
            if(conncetWifiAdapter != null){
                conncetWifiAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Request code that ties the result in onRequestPermissionsResult to this fragment's location
     * request.
     */
    private final int PERMISSION_LOCATION_CODE = 11;

    WifiManager wifiManager = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here so it is ready before onViewCreated can call getScanList.
        wifiManager = NetUtils.getWifiManager(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ap_set_wifi, container, false);
        ButterKnife.bind(this,view);
        initData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scanning needs fine location; without it the request is sent and scanning waits for
        // onRequestPermissionsResult.
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(getActivity(),
                    Constant.PERMISSION_LOCATION, PERMISSION_LOCATION_CODE);
        }else {
            getScanList();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == PERMISSION_LOCATION_CODE){
            // Only the first grant result is checked, which is the first permission in
            // Constant.PERMISSION_LOCATION; an empty array, as from a cancelled request, counts as
            // a denial.
            if(grantResults.length > 0 &&  grantResults[0] == PackageManager.PERMISSION_GRANTED){

                getScanList();
            }else {
                //权限拒绝
                ToastUtil.showToast(context,getString(R.string.OPEN_SETTING_LOCATION));
            }
        }
    }

    List<ScanResult> mScanList = null;

    private void getScanList() {
        // startScan only begins a scan; getScanResults returns what the system holds at this
        // moment, so the list may reflect an earlier scan.
        wifiManager.startScan();
        mScanList = wifiManager.getScanResults();
        // With no results at all, the current list is left as it was rather than cleared.
        if (mScanList == null || mScanList.size() == 0)
            return;
        if (list != null)
            list.clear();
        for (ScanResult result : mScanList) {
            if(NetUtils.is5G(result.frequency)){
                continue;
            }
            if (NetUtils.isHiseexPrefix(result.SSID) ){
                WiFiBean wiFiBean = new WiFiBean();
                wiFiBean.setWifiSSID(result.SSID);
                // Maps the RSSI in dBm to a level from 0 to 5, so a stronger signal gets a higher
                // level.
                int rss = WifiManager.calculateSignalLevel(result.level, 6);
                wiFiBean.setSignalStrength(rss);
                list.add(wiFiBean);
                // o2 minus o1 sorts in descending order: for levels 2 and 5, compare(2, 5) returns
                // 3, which places 5 first. Sorting after each add keeps list ordered by level
                // throughout the loop.
                Collections.sort(list, new Comparator<WiFiBean>() {
                    @Override
                    public int compare(WiFiBean o1, WiFiBean o2) {
                        return o2.getSignalStrength() - o1.getSignalStrength();
                    }
                });
            }
        }
        if(conncetWifiAdapter != null){
            conncetWifiAdapter.notifyDataSetChanged();
        }
    }


    private void initData() {
        // finishRefresh runs first, so the pull indicator closes at once and the rescan runs
        // without it.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh();
            getScanList();
        });
        rvContent.setAdapter(conncetWifiAdapter);
        rvContent.setLayoutManager(new LinearLayoutManager(context));
        conncetWifiAdapter.setCallBack(new ConncetWifiAdapter.CallBack() {
            @Override
            public void callBack(String wifiName) {
                setWifiPwd(wifiName);
            }
        });
        conncetWifiAdapter.notifyDataSetChanged();
    }

    private void setWifiPwd(String wifiName){
        // The dialog's view is inflated with no parent because AlertDialog attaches it through
        // setView.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.view_set_wifi_pwd,null);
        TextView tvWifiName = view.findViewById(R.id.tv_wiif_name);
        EditText etPwd = view.findViewById(R.id.et_pwd_content);
        View viewContent = view.findViewById(R.id.view_content);
        // Runs on both gaining and losing focus, and either way sets the underline view to
        // mian_color; nothing switches it back.
        etPwd.setOnFocusChangeListener((v, hasFocus) -> {
            viewContent.setBackground(context.getResources().getDrawable(R.color.mian_color));
        });
        tvWifiName.setText(wifiName);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if(dialog!=null){
                dialog.dismiss();
            }
        });
        // Dismisses first, then hands over the SSID and the password text as read at tap time;
        // with no GuideSuerInterface registered, the entry is dropped.
        view.findViewById(R.id.tv_connect).setOnClickListener(v -> {
            if(dialog!=null){
                dialog.dismiss();
            }
            if(guideSuerInterface != null){
                guideSuerInterface.onApWifiPWd(wifiName,etPwd.getText().toString());
            }
        });
        dialog.show();
    }

}
