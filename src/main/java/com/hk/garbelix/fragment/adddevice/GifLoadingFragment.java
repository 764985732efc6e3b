/*
 * Shows an animated scanning screen while it searches the local network for devices, then hands
 * the found list to a BroadBandSearch callback. onCreateView loads the GIF and starts the search
 * if Wi-Fi is on; otherwise a dialog lets the user start it anyway. initSearchDevice uses one
 * shared Handler to schedule the search after 1.5 s and a switch to the empty view after 60 s.
 * Each result with a new device ID is added to lanSearchDeviceList. Two seconds later the list
 * goes to the callback and every pending Handler task, including the 60 s timeout, is cancelled.
 * onDestroy unregisters the listener and clears the Handler.
 */
package com.hk.garbelix.fragment.adddevice;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.callback.ILanSearchListener;
import com.evlevio.smarthome.viewer.constant.DeviceTypeEnum;
import com.evlevio.smarthome.viewer.constant.OSTypeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.LanSearchDevice;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.widget.dialog.NotifyDialog;

import java.util.ArrayList;
import java.util.List;

public class GifLoadingFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Context context;

    private String mParam1;
    private String mParam2;
    /**
     * Devices found by the current search, unique by device ID. It is cleared when each search
     * starts. The same list object, not a copy, is passed to broadBandSearch.
     */
    private List<LanSearchDevice> lanSearchDeviceList = new ArrayList<>();
    private ILanSearchListenerImp iLanSearchListenerImp;
    private WifiManager wifiManager;
    private BroadBandSearch broadBandSearch;
    /**
     * Holds the delayed search, timeout and delivery tasks. Calling
     * removeCallbacksAndMessages(null) cancels all of them at once.
     */
    private Handler handler = new Handler();
    private View loadView, emptyView;

    /**
     * If no callback has been set when a delivery task runs, results are still collected but
     * nothing is delivered.
     */
    public void setBroadBandSearch(BroadBandSearch broadBandSearch) {
        this.broadBandSearch = broadBandSearch;
    }

    public GifLoadingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment GifLoadingFragment.
     */
    public static GifLoadingFragment newInstance(String param1, String param2) {
        GifLoadingFragment fragment = new GifLoadingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // initData reads wifiManager from onCreateView, so it must be set here first; the fragment
        // lifecycle runs onCreate before onCreateView.
        wifiManager = NetUtils.getWifiManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_loading, container, false);
        ImageView gifImageView = view.findViewById(R.id.loading_view);
        loadView = view.findViewById(R.id.ll_loading_view);
        emptyView = view.findViewById(R.id.ll_loading_view_empty);
        Glide.with(getContext())
                .load(R.raw.hiseex_scaning)
                .into(gifImageView);
        // Retry restores the loading view and calls initSearchDevice again, which also schedules a
        // fresh 60 s timeout.
        view.findViewById(R.id.tv_reserach).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                initSearchDevice();
            }
        });
        initData();
        return view;
    }

    private void initData() {
        if (wifiManager.isWifiEnabled()) {
            initSearchDevice();
        } else {
            showNoWifiDialog();
        }

    }

    /**
     * The dialog has only a confirm button. Tapping it starts the search while Wi-Fi is still off,
     * then dismisses the dialog.
     */
    private void showNoWifiDialog() {
        NotifyDialog notifyDialog = new NotifyDialog(context);
        notifyDialog.setTitle(getString(R.string.TIPS));
        notifyDialog.hideNegButton();
        notifyDialog.setPosRedTheme(R.string.SURE, getResources().getColor(R.color.mian_color));
        notifyDialog.show(getString(R.string.NOT_OPEN_WIFI),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initSearchDevice();
                        if (notifyDialog != null) {
                            notifyDialog.dismiss();
                        }
                    }
                },
                null);
    }

    /**
     * Worked timeline: a call at t=0 starts the search at 1.5 s and would show the empty view at
     * 60 s. If the first result arrives at 10 s, its delivery runs at 12 s and cancels the 60 s
     * task, so the empty view never appears.
     */
    private void initSearchDevice() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the list keeps devices from an earlier run from being rejected as
                // duplicates by the ID check in onLanSearchResult.
                if (lanSearchDeviceList != null) {
                    lanSearchDeviceList.clear();
                }
                // Each search makes a new listener. Only the latest one is kept, and onDestroy
                // unregisters that one.
                iLanSearchListenerImp = new ILanSearchListenerImp();
                DeviceInfoUtil.getInstance().searchDevice(iLanSearchListenerImp);
            }
        }, 1500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }, 60000);
    }


    /**
     * 局域网搜索接口回调
     */
    public class ILanSearchListenerImp implements ILanSearchListener {
        /**
         * 局域网搜索成功
         *
         * @param license
         * @param deviceId   局域网搜索到的设备ID
         * @param deviceIp   设备IP
         * @param osType
         * @param deviceType
         */
        @Override
        public void onLanSearchResult(String license, String deviceId, String deviceIp, OSTypeEnum osType, DeviceTypeEnum deviceType) {
            // A repeated device ID returns early, so repeated answers from one device add no entry
            // and post no extra delivery task.
            for (LanSearchDevice device : lanSearchDeviceList) {
                if (device.getDeviceId().equals(deviceId)) {
                    return;
                }
            }
            LanSearchDevice device = new LanSearchDevice();
            device.setLicense(license);
            device.setDeviceId(deviceId);
            device.setDeviceIp(deviceIp);
            device.setOsType(osType);
            if (!lanSearchDeviceList.contains(device)) {
                lanSearchDeviceList.add(device);
            }
            // The 2 s delay lets devices found in that window join the same delivery. The first
            // delivery task to run cancels all pending tasks, so several results within 2 s
            // produce one callback. A result arriving after that schedules another delivery.
            handler.postDelayed(() -> {
                if (broadBandSearch != null) {
                    broadBandSearch.broadSearchSuc(lanSearchDeviceList);
                }
                handler.removeCallbacksAndMessages(null);
            }, 2000);
        }


    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZJViewerSdk.getInstance().unregisterLanSearchListener(iLanSearchListenerImp);
        // Cancels any pending search, timeout or delivery so none of them runs after the fragment
        // is destroyed.
        handler.removeCallbacksAndMessages(null);


    }

    /**
     * Receives the collected device list once a search result has settled for 2 s.
     */
    public interface BroadBandSearch {
        void broadSearchSuc(List<LanSearchDevice> list);
    }

}
