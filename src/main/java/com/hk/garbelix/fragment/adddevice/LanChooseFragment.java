/*
 * Lists Bluetooth devices from a finished search in a RecyclerView and forwards the user's choice
 * to a com.hk.garbelix.adddvice.BindView. setData refills one list in place, so the adapter built
 * in initData, which holds that same list, only needs a notify. Tapping a row calls lanAddDevice
 * with the device's Bluetooth address, and the re-search button calls reseachLanClick.
 */
package com.hk.garbelix.fragment.adddevice;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.hk.garbelix.R;
import com.hk.garbelix.adapter.LanSucAdapter;
import com.hk.garbelix.bean.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class LanChooseFragment extends Fragment implements LanSucAdapter.CallBack {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    /**
     * This stays null until the first setData call. The adapter receives whatever this field holds
     * when the view is created.
     */
    private List<BleDevice> list;
    private Activity activity;
    private com.hk.garbelix.adddvice.BindView bindView;
    private LanSucAdapter lanSucAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * The existing list object is reused rather than replaced, so an adapter already holding it
     * sees the new contents after the notify. A null data argument makes addAll throw.
     */
    public void setData(List<BleDevice> data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list != null) {
            list.clear();
        }
        list.addAll(data);
        if (lanSucAdapter != null) {
            lanSucAdapter.notifyDataSetChanged();
        }
    }

    public LanChooseFragment(com.hk.garbelix.adddvice.BindView bindView) {
        this.bindView = bindView;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lan_choose_device, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        lanSucAdapter = new LanSucAdapter(activity, list);
        lanSucAdapter.setCallBack(this);
        rvContent.setAdapter(lanSucAdapter);
        lanSucAdapter.notifyDataSetChanged();
    }

    /**
     * Invoked by LanSucAdapter when a row is chosen. The device's Bluetooth address is the only
     * value passed on to the add step.
     */
    @Override
    public void callBack(BleDevice bleDevice) {
        ZJLog.e("info", "======================== start connect" + bleDevice.getDevice().getAddress() + " " + bleDevice.getDevice().getName());
        if (bindView != null) {
            bindView.lanAddDevice(bleDevice.getDevice().getAddress());
        }
    }

    @OnClick(R.id.tv_reserach)
    public void reSearch() {
        if (bindView != null) {
            bindView.reseachLanClick();
        }
    }
}
