/*
 * Shows the devices found by a LAN search in a list and reports user choices to a host-supplied
 * CallBack: a row tap becomes addDevice and the re-search button becomes reSearch. setDeviceList
 * can be called before the view exists, because initData builds the adapter over the list field
 * when the view is created. The ButterKnife binding made in onCreateView is released in
 * onDestroyView.
 */
package com.hk.garbelix.fragment.adddevice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hk.garbelix.R;
import com.hk.garbelix.adapter.BroadBandSucAdapter;
import com.hk.garbelix.bean.LanSearchDevice;

import java.util.ArrayList;
import java.util.List;

public class BroadBandSucFragment extends Fragment implements BroadBandSucAdapter.CallBack {

    private Activity activity;
    private CallBack callBack;
    @BindView(R.id.rv_content)public RecyclerView rvContent;
    private List<LanSearchDevice> lanSearchDeviceList = new ArrayList<>();
    private BroadBandSucAdapter broadBandSucAdapter;
    private Unbinder unbinder;

    public void setCallBack(CallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    public static BroadBandSucFragment getInstance(){
        return new BroadBandSucFragment();
    }

    /**
     * Clears and refills the existing list object instead of replacing it, so it keeps the
     * instance handed to the adapter in initData; it does not notify the adapter itself.
     */
    public void  setDeviceList(List<LanSearchDevice> list){
        if(lanSearchDeviceList == null){
            lanSearchDeviceList = new ArrayList<>();
        }else {
            lanSearchDeviceList.clear();
        }
        lanSearchDeviceList.addAll(list);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_broad_band_suc, container, false);
        unbinder = ButterKnife.bind(this,view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView, clearing rvContent and the re-search click
        // listener.
        unbinder.unbind();
    }

    private void initData() {
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        broadBandSucAdapter = new BroadBandSucAdapter(activity,lanSearchDeviceList);
        broadBandSucAdapter.setCallBack(this);
        rvContent.setAdapter(broadBandSucAdapter);
        broadBandSucAdapter.notifyDataSetChanged();
    }

    @Override
    public void callBack(LanSearchDevice lanSearchDevice) {
        if(callBack!=null){
            callBack.addDevice(lanSearchDevice);
        }
    }

    @OnClick(R.id.tv_reserach)public void reSearch(){
        if(callBack!=null){
            callBack.reSearch();
        }
    }

    /**
     * Implemented by the host to restart the LAN search or to add the chosen device.
     */
    public interface CallBack{
        void reSearch();
        void addDevice(LanSearchDevice lanSearchDevice);
    }
}
