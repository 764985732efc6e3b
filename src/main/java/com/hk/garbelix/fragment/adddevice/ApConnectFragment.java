/*
 * Shows a device reached over a direct connection: its name, a live preview image and the current
 * Wi-Fi name. It links to playback, settings and live video with IS_LOCAL set, and to messages.
 * The host must be a DirectLinkSucActivity, because initData shows that activity's progress dialog
 * and the preview callback in setDeviceId dismisses it. setDeviceId has to be called after
 * onCreateView, since it writes to the bound views, and the links rely on the id it stores. Rename
 * events arriving over EventBus update the shown name.
 */
package com.hk.garbelix.fragment.adddevice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.HiseexPlayerVideoActivity;
import com.hk.garbelix.activity.adddevice.ChooseWifiActivity;
import com.hk.garbelix.activity.adddevice.DirectLinkSucActivity;
import com.hk.garbelix.activity.adddevice.DirectMsgActivity;
import com.hk.garbelix.activity.player.ElraNorKtPlayBackActivity;
import com.hk.garbelix.activity.setting.HiseexDeviceSettingActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.NetUtils;
import com.hk.garbelix.widget.dialog.ApConnectDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also serves as ApConnectDialog's callback, so the dialog's playback and settings actions reach
 * playBack and settingCallBack.
 */
public class ApConnectFragment extends Fragment implements ApConnectDialog.CallBack {
    @BindView(R.id.iv_pre_img)
    public ImageView ivPreImg;
    @BindView(R.id.iv_device_status)
    public ImageView ivStatus;
    @BindView(R.id.tv_devicename)
    public TextView tvDeviceName;
    @BindView(R.id.tv_wifi_name)
    public TextView tvwifiName;
    private Activity activity;
    private Context context;
    private GuideToSetWifiFragment.GuideSuerInterface guideSuerInterface;
    /**
     * Empty until setDeviceId is called; playback, settings and messages do nothing while it is
     * empty.
     */
    private String deviceId;

    /**
     * The framework calls the Context overload, which in turn calls this one when the host is an
     * Activity, so both the activity and context fields get set.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Starts with an empty arguments Bundle; the device id is supplied later through setDeviceId.
     */
    public static ApConnectFragment getInstance() {
        ApConnectFragment fragment = new ApConnectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setLinsener(GuideToSetWifiFragment.GuideSuerInterface guideSuerInterface) {
        this.guideSuerInterface = guideSuerInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_ap_connent, container, false);

        ButterKnife.bind(this, root);
        initData();
        // The guard is needed because onCreateView can run again on the same instance while the
        // earlier registration is still active; unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        // Shows the raw id when DeviceInfoUtil has no stored name.
        tvDeviceName.setText(TextUtils.isEmpty(DeviceInfoUtil.getInstance().getDeviceName(deviceId)) ? deviceId : DeviceInfoUtil.getInstance().getDeviceName(deviceId));
        DeviceInfoUtil.getInstance().getCameraLivePic(deviceId, (code, msg, data) -> {
            // Closes the progress dialog opened in initData, whatever the result code.
            if (getActivity() != null && ((DirectLinkSucActivity) getActivity()).mProgressDialog != null) {
                ((DirectLinkSucActivity) getActivity()).mProgressDialog.dismissDialog();
            }
            // Code 1 means data holds the image bytes; Glide loads them only if the host activity
            // is not finishing.
            if (1 == code) {
                byte[] bitmap = (byte[]) data;
                if (!activity.isFinishing()) {
                    Glide.with(context).load(bitmap).into(ivPreImg);
                }
            }
        });
        ivStatus.setBackgroundResource(R.drawable.bule_solid_circle_shape);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        String name = NetUtils.getCurrentWifiName(context);
        // Drops the first and last characters, so an 8-character quoted "MyWifi" becomes MyWifi
        // (indices 1 to 7).
        tvwifiName.setText(name.substring(1,name.length()-1));
        ((DirectLinkSucActivity) getActivity()).mProgressDialog.showDialog(getString(R.string.LOADING));
    }

    @OnClick(R.id.tv_set_pre_wifi)
    public void setApWif() {
        // Finishing the host after starting the Wi-Fi chooser takes it out of the back stack.
        startActivity(new Intent(context, ChooseWifiActivity.class));
        activity.finish();
    }


    @Override
    public void playBack() {
        if (!TextUtils.isEmpty(deviceId)) {
            startActivity(new Intent(context, ElraNorKtPlayBackActivity.class)
                    .putExtra(Constant.DEVICEID, deviceId)
                    .putExtra("IS_LOCAL", true).putExtra("gun_ball_device",false));
        }
    }

    @Override
    public void settingCallBack() {
        if (!TextUtils.isEmpty(deviceId)) {
            // Builds a Device marked as owned, with the name falling back to the id and the
            // network state read from DeviceInfoUtil, and passes it as CIDINFO.
            Device device = new Device();
            device.setDeviceId(deviceId);
            device.setDeviceName(TextUtils.isEmpty(DeviceInfoUtil.getInstance().getDeviceName(deviceId)) ? deviceId : DeviceInfoUtil.getInstance().getDeviceName(deviceId));
            device.setNet(DeviceInfoUtil.getDeviceState(MyApp.myApp.getApplicationContext(), deviceId));
            device.setOwner(true);
            startActivity(new Intent(context, HiseexDeviceSettingActivity.class)
                    .putExtra("CIDINFO", device)
                    .putExtra("IS_LOCAL", true));
        }
    }

    @OnClick(R.id.iv_logo)
    public void gotoPlayVideo() {
        Device device = new Device();
        device.setDeviceId(deviceId);
        device.setOwner(true);
        // Uses the shown name, which a rename event may have changed, and falls back to the id
        // when the label is empty.
        device.setDeviceName(TextUtils.isEmpty(tvDeviceName.getText().toString()) ? deviceId : tvDeviceName.getText().toString());
        device.setPackageId(0);
        startActivity(new Intent(context, HiseexPlayerVideoActivity.class)
                .putExtra("CIDINFO", device)
                .putExtra("IS_LOCAL", true)
                .putExtra("LINK_SUC", true));
    }

    @OnClick(R.id.tv_msg)
    public void gotoMsg() {
        if (!TextUtils.isEmpty(deviceId)) {
            Device device = new Device();
            device.setDeviceId(deviceId);
            device.setOwner(true);
            device.setDeviceName(TextUtils.isEmpty(tvDeviceName.getText().toString()) ? deviceId : tvDeviceName.getText().toString());
            device.setPackageId(0);
            startActivity(new Intent(activity, DirectMsgActivity.class).putExtra(Constant.DEVICE_LIST, device));
        }
    }

    /**
     * The history and settings rows reuse the dialog callbacks, so both paths behave the same.
     */
    @OnClick(R.id.tv_history)
    public void gotoHistory() {
        playBack();
    }

    @OnClick(R.id.tv_setting)
    public void gotoSetting() {
        settingCallBack();

    }

    @Subscribe
    public void onEventMainThread(ObjectEvent messageEvent) {
        try {
            if (null != messageEvent && messageEvent.getType() == 1 && messageEvent.getMessage() != null) {
                NameEvent nameEvent = (NameEvent) messageEvent.getMessage();
                if (nameEvent != null && nameEvent.statu == 1) {
                    tvDeviceName.setText(nameEvent.name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
