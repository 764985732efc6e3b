/*
 * Lets the user name a wired device and then sends the bind request for it. The cid, MAC and os
 * arrive as arguments from newInstance. onStart builds a default alias from the device-type name
 * and the tail of the cid, and shows it as the hint. Tapping start uses the typed name, or the
 * default alias when the field is blank. It hides the keyboard, configures ClientUDP, caches and
 * sends a MsgBindCidReq, and swaps in the wired-mode bind result fragment.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.ClientUDP;
import com.talririo.smartcall.entity.msg.req.MsgBindCidReq;
import com.hk.garbelix.util.CacheUtil;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.widget.view.EditDelText;
import com.hk.hiseex.R;

import java.util.TimeZone;

public class ConnectWiredDevFragment extends Fragment implements View.OnClickListener {

    protected EditDelText mDeviceName;
    protected Button mStartBtn;
    private String mBindCid;
    private String deviceAlias;
    /**
     * Stays an empty string only when the fragment has no arguments.
     */
    private String mac = "";
    private int os = 0;

    public static ConnectWiredDevFragment newInstance(String cid, String macc, int os) {
        ConnectWiredDevFragment fragment = new ConnectWiredDevFragment();
        Bundle args = new Bundle();
        args.putString("PARAM_BIND_CID", cid);
        args.putString("mac", macc);
        args.putInt("os", os);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBindCid = getArguments().getString("PARAM_BIND_CID");
            mac = getArguments().getString("mac");
            // newInstance puts no "alias" key, so this reads null for fragments built by it;
            // setHintNick overwrites deviceAlias in onStart in any case.
            deviceAlias = getArguments().getString("alias");
            os = getArguments().getInt("os");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_connect_wired_dev, container, false);
        mDeviceName = view.findViewById(R.id.et_device_name);
        mStartBtn = view.findViewById(R.id.start);
        mStartBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so deviceAlias is reset to the default name each time the
        // fragment becomes visible again.
        setHintNick();
        if (getActivity() instanceof BindDeviceActivity) {
            ((BindDeviceActivity) getActivity()).setTitle(R.string.EQUIPMENT_NAME);
        }
    }

    protected void setHintNick() {
        String devName = getString(((BindDeviceActivity) getActivity()).devType.getPreDevNameRes());
        // The cid must have at least 8 characters or substring throws. For example, a prefix "Cam"
        // and cid "123456789012" give "Cam9012".
        deviceAlias = devName + mBindCid.substring(8, mBindCid.length());
        mDeviceName.setHint(deviceAlias);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.start) {
            String name = mDeviceName.getText().toString().trim();
            // Empty or whitespace-only input keeps the default alias from setHintNick.
            if (!TextUtils.isEmpty(name)) {
                deviceAlias = name;
            }

            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden while the edit field still has a window token, which is
            // before this fragment is replaced.
            inputMethodManager.hideSoftInputFromWindow(mDeviceName.getWindowToken(), 0);

            ClientUDP.getInstance().setCid(mBindCid);
            ClientUDP.getInstance().sendServer(PreferenceUtil.getIP(MyApp.getContext()), String.valueOf(PreferenceUtil.getPort(MyApp.getContext())));
            //发送绑定请求
            String clientKey = PreferenceUtil.getSessionId(getContext()) + System.currentTimeMillis();
            // Unlike the list screen, the alias sent here is the user's name, or the default built
            // from the cid.
            MsgBindCidReq bindReq = new MsgBindCidReq(mBindCid, 0, TimeZone.getDefault().getID(), deviceAlias, mac, clientKey);
            CacheUtil.saveObject(bindReq, CacheUtil.getADD_DEVICE_CACHE());
            MyApp.wsRequest(bindReq.toBytes());


            BindResultFragmentCircle bindResultFragment = BindResultFragmentCircle.newInstance();
            bindResultFragment.bindType(BindResultFragmentCircle.WiredType);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.rLayout_binding_container, bindResultFragment, "bindwiredResultFragment").commitAllowingStateLoss();
        }
    }
}
