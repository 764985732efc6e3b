/*
 * Shows the wired devices found by a scan as a selectable list and sends a bind request for the
 * one the user picks. newInstance stores the scan list in the arguments, and onCreate reads it
 * back into cids. onCreateView hands that list to a NetDeviceAdapter, whose callback enables the
 * next button. next() finds the selected entry and points ClientUDP at its cid and at the saved
 * server address. It then builds, caches and sends a MsgBindCidReq over MyApp.wsRequest and
 * replaces the binding container with a wired-mode BindResultFragmentCircle. onCreateView casts
 * the host to BindDeviceActivity unconditionally, so this fragment must be hosted by that
 * activity.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.adapter.NetDeviceAdapter;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.bind.PingDevice;
import com.talririo.smartcall.engine.ClientUDP;
import com.talririo.smartcall.entity.msg.req.MsgBindCidReq;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;

import java.util.ArrayList;
import java.util.TimeZone;

public class ChooseWiredDeviceFragment extends Fragment {

    /**
     * Set in onAttach and used for the adapter, the layout manager and the toast; it is only valid
     * while the fragment is attached.
     */
    private Context context;

    @BindView(R.id.tv_next)
    public TextView tvNext;

    @BindView(R.id.rv_content)
    public RecyclerView recyclerView;

    private NetDeviceAdapter adapter;
    /**
     * Set in onCreate from the SCAN_LIST_PARAM argument; the same list instance is handed to the
     * adapter, and getSelectData reads the isSelect flags from it.
     */
    private ArrayList<PingDevice.LocalFPong> cids;
    /**
     * Holds the entry chosen by the last call to next(), or null when nothing was selected.
     */
    private PingDevice.LocalFPong localFPong;



    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public ChooseWiredDeviceFragment() {
    }

    public interface CallBack {
        void callBack();
    }

    /**
     * The key SCAN_LIST_PARAM must match the one onCreate reads, or cids is never filled.
     */
    public static ChooseWiredDeviceFragment newInstance(ArrayList<PingDevice.LocalFPong> cids) {
        ChooseWiredDeviceFragment fragment = new ChooseWiredDeviceFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("SCAN_LIST_PARAM", cids);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DswLog.e("onCreate");
        if (getArguments() != null) {
            cids = getArguments().getParcelableArrayList("SCAN_LIST_PARAM");
        }
        // The title is set only when the host is a BindDeviceActivity; other hosts keep their own
        // title.
        if (getActivity() instanceof BindDeviceActivity) {
            ((BindDeviceActivity) getActivity()).setTitle(R.string.OUTDOOR_CHOOSE_DEVICE_CID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_search_result_new, container, false);
        ButterKnife.bind(this, view);
        // The device-type name prefix comes from the host activity's devType; the cast fails with
        // ClassCastException for any other host.
        String devName = getString(((BindDeviceActivity) getActivity()).devType.getPreDevNameRes());
        // The adapter calls back when the user picks an entry, and that is the point where the
        // next button becomes usable.
        adapter = new NetDeviceAdapter(context, cids,devName,() -> {
            tvNext.setEnabled(true);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));


        return view;
    }


    @OnClick(R.id.tv_next)
    public void next() {
        localFPong = getSelectData();
        // With no entry marked isSelect, the user gets a toast and no request is sent.
        if (localFPong == null) {
            ToastUtil.showToast(context, "请先选择需要绑定的设备");
            return;
        }

        // The cid and the server IP and port from preferences are given to ClientUDP before the
        // bind request is built and sent.
        ClientUDP.getInstance().setCid(localFPong.fpong.mCid);
        ClientUDP.getInstance().sendServer(PreferenceUtil.getIP(MyApp.getContext()), String.valueOf(PreferenceUtil.getPort(MyApp.getContext())));
        //发送绑定请求
        String clientKey = PreferenceUtil.getSessionId(getContext()) + System.currentTimeMillis();
        // The cid is passed twice, as the device id and as the alias, so the device is named by
        // its cid. clientKey is the session id followed by the current wall-clock time in
        // milliseconds.
        MsgBindCidReq bindReq = new MsgBindCidReq(localFPong.fpong.mCid, 0, TimeZone.getDefault().getID(), localFPong.fpong.mCid, localFPong.fpong.mac, clientKey);
        // The request is stored in the add-device cache before it goes out, so the cached copy
        // exists even if sending fails.
        CacheUtil.saveObject(bindReq, CacheUtil.getADD_DEVICE_CACHE());
        MyApp.wsRequest(bindReq.toBytes());


        BindResultFragmentCircle bindResultFragment = BindResultFragmentCircle.newInstance();
        bindResultFragment.bindType(BindResultFragmentCircle.WiredType);
        // commitAllowingStateLoss lets the swap happen after the activity has saved its state, at
        // the cost of losing the transaction if that state is later restored.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, bindResultFragment, "bindwiredResultFragment").commitAllowingStateLoss();
    }

    /**
     * Scans the whole list and keeps overwriting data, so the last selected entry wins. For
     * example, [A unselected, B selected, C selected] returns C, and a list with no selection
     * returns null.
     */
    private PingDevice.LocalFPong getSelectData() {
        PingDevice.LocalFPong data = null;
        for (PingDevice.LocalFPong localFPong : cids) {
            if (localFPong.isSelect)
                data = localFPong;
        }
        return data;
    }

}
