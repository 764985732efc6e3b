/*
 * Builds the Wi-Fi form in code. The factories store the cid, the alias, the QR flag and the
 * device type as arguments. submit first requires a network name, then reports the entry to the
 * activity if it implements OnSubmitWifiInfoListener. It then takes one of two paths:
 * BindDeviceActivity's QR page, or, when the current binding step is SetWifiState, caching the
 * entry under key_submit_object and handing it to that step. setAContext must be called before the
 * view is built for the name field to offer PRESSID.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.talririo.smartcall.activity.add.DevType;
import com.talririo.smartcall.bind.AContext;
import com.talririo.smartcall.bind.IBindState;
import com.talririo.smartcall.bind.SetWifiState;
import com.talririo.smartcall.entity.msg.MsgClientPost;

import java.util.ArrayList;

/**
 * The home Wi-Fi the device should join (its name, password) and the device's name. Once the phone reached the device
 * on its hotspot (key_full_cid) it goes to the device (the SetWifiState step); else, and for a QR instance, the phone
 * shows it as a QR code for the device to read (BindDeviceActivity.changeToQrcodePage). The name offered is the Wi-Fi
 * the phone was on before it joined a device's hotspot.
 */
public class SubmitWifiInfoFragment extends Fragment {
    private AContext aContext;
    private EditText ssid;
    private EditText pwd;
    private EditText alias;

    public interface OnSubmitWifiInfoListener {
        void submitWifiInfo(short security, String ssid, String pwd, String alias, java.util.List<String> list);
    }

    /**
     * Gives a non-QR instance with no device type.
     */
    public static SubmitWifiInfoFragment newInstance(String cid, String alias, boolean hotspot) {
        return make(cid, alias, false, null);
    }

    public static SubmitWifiInfoFragment newInstance(String cid, String alias, DevType devType) {
        return make(cid, alias, false, devType);
    }

    /**
     * QR instances always take the QR page in submit, whatever aContext holds.
     */
    public static SubmitWifiInfoFragment newQrInstance() {
        return make("", "", true, null);
    }

    public static SubmitWifiInfoFragment newQrInstance(String cid) {
        return make(cid, "", true, null);
    }

    /**
     * The arguments survive the fragment being re-created, unlike aContext, which must be set
     * again.
     */
    private static SubmitWifiInfoFragment make(String cid, String alias, boolean qr, DevType devType) {
        SubmitWifiInfoFragment f = new SubmitWifiInfoFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putString("alias", alias);
        args.putBoolean("qr", qr);
        args.putParcelable("dev_serise", devType);
        f.setArguments(args);
        return f;
    }

    public void setAContext(AContext aContext) {
        this.aContext = aContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ssid = new EditText(getContext());
        ssid.setId(R.id.wifi_name);
        ssid.setHint(R.string.WIFI_HINT);
        String now = NetUtils.getNetName(requireContext());
        // If the phone is now on a device's hotspot (isTalririoWifi matches its name), this offers
        // aContext's PRESSID, the Wi-Fi the phone was on before. Otherwise it offers the current
        // network's name. Without aContext, the current name is offered even when it is a hotspot.
        ssid.setText(aContext != null && com.hk.garbelix.util.BindUtils.isTalririoWifi(now) ? aContext.getPRESSID() : now);
        pwd = new EditText(getContext());
        pwd.setId(R.id.et_pwd);
        pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwd.setHint(R.string.adddevice_wifi_pwd_hint);
        alias = new EditText(getContext());
        alias.setId(R.id.et_input);
        alias.setHint(R.string.EQUIPMENT_NAME);
        // The alias comes from the factory; the QR instances give "".
        alias.setText(getArguments().getString("alias"));
        Button submit = new Button(getContext());
        submit.setId(R.id.btn_next);
        submit.setText(R.string.NEXT);
        submit.setOnClickListener(this::submit);
        root.addView(ssid);
        root.addView(pwd);
        root.addView(alias);
        root.addView(submit);
        return root;
    }

    private void submit(View v) {
        // The name is trimmed, but the password is kept as typed, so leading or trailing spaces in
        // it are sent.
        String name = ssid.getText().toString().trim();
        String password = pwd.getText().toString();
        // An empty name stops here and shows the hint as a toast. An empty password is allowed.
        if (name.isEmpty()) {
            ToastUtil.showToast(getContext(), getString(R.string.WIFI_HINT));
            return;
        }
        String cid = getArguments().getString("cid");
        // The activity hears the entry on both paths below. Security is 0 for an empty password
        // and 1 otherwise, e.g. "" gives 0 and "abc12345" gives 1; the list passed is always new
        // and empty.
        if (getActivity() instanceof OnSubmitWifiInfoListener) {
            ((OnSubmitWifiInfoListener) getActivity()).submitWifiInfo((short) (password.isEmpty() ? 0 : 1), name, password, alias.getText().toString(), new ArrayList<>());
        }
        // The QR path is taken for a QR instance, when no binding context is set, or when the
        // phone has not reached the device on its hotspot (no key_full_cid cached). A null cid is
        // sent as "", and the host is cast to BindDeviceActivity.
        if (getArguments().getBoolean("qr") || aContext == null || aContext.getCache("key_full_cid") == null) {
            ((BindDeviceActivity) getActivity()).changeToQrcodePage(name, password, cid == null ? "" : cid);
            return;
        }
        IBindState state = aContext == null ? null : aContext.getCurrentState();
        // If the current step is not SetWifiState, the entry has gone to the activity only, and
        // nothing goes to the device.
        if (state instanceof SetWifiState) {
            // The open-network flag follows the same rule as the security above: 0 for an empty
            // password, 1 otherwise.
            MsgClientPost.ArrayObject wifi = new MsgClientPost.ArrayObject(name, password, password.isEmpty() ? 0 : 1, alias.getText().toString());
            wifi.cid = cid;
            // The entry is put in the binding's cache under key_submit_object as well as handed to
            // the step.
            aContext.putCache("key_submit_object", wifi);
            state.startAction(wifi);
        }
    }
}
