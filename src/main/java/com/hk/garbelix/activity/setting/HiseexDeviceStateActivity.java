/*
 * Shows read-only details of one Device passed in the intent under "CIDINFO", and lets its owner
 * rename it or start a firmware upgrade. onCreate reads the extras, finishes at once if no device
 * was given, then binds views, fills them from DeviceInfoUtil and PreferenceUtil, and registers
 * with EventBus, which it leaves in onDestroy. initValue shows the cached MAC address first and
 * replaces it when the asynchronous network query succeeds, saving the MAC and SIM values for
 * later visits. Results from the rename and upgrade screens come back as ObjectEvent posts rather
 * than activity results.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.bean.config.NetworkBean;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.message.NameEvent;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HiseexDeviceStateActivity extends com.hk.garbelix.activity.BaseActivity {

    @BindView(R.id.tv_content)
    public TextView tvModel;
    @BindView(R.id.iv_red)
    public View ivRed;
    @BindView(R.id.item_info_name)
    public ConfigItemLayout cilName;
    @BindView(R.id.item_info_license)
    public ConfigItemLayout cilLicense;
    @BindView(R.id.item_info_sn)
    public ConfigItemLayout cilDevicId;
    @BindView(R.id.item_info_imei)
    public ConfigItemLayout cilImei;
    @BindView(R.id.item_info_version)
    public ConfigItemLayout cilVersion;
    @BindView(R.id.item_info_mac)
    public ConfigItemLayout cilMac;
    @BindView(R.id.item_info_sys_version)
    public TextView cilFimWare;
    @BindView(R.id.item_info_sim)
    public ConfigItemLayout cilSim;
    @BindView(R.id.ll_update)
    View viewUpdate;
    private Device device;
    /**
     * Set from the NEED_UPDATE extra and cleared when an event of type 7 arrives; while false, a
     * click on the update row does nothing.
     */
    private boolean needUpdate;
    private String newVersion;
    private ITask iTask;
    /**
     * When true, the screen behaves as for a non-owner: the name and update rows are disabled.
     */
    private boolean isLocal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needUpdate = getIntent().getBooleanExtra("NEED_UPDATE", false);
        newVersion = getIntent().getStringExtra("NEW_FIRMVERSION");
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        isLocal = getIntent().getBooleanExtra("IS_LOCAL", false);
        // Returning before setContentView skips binding and EventBus registration, so no view
        // field is touched when the device is missing.
        if (null == device) {
            finish();
            return;
        }
        setContentView(R.layout.activity_device_state);
        setTitle(R.string.EQUIPMENT_INFO);
        // Must follow setContentView, since binding searches the views it created.
        ButterKnife.bind(this);
        initValue();
        EventBus.getDefault().register(this);
        // Only an owner on a non-local connection gets the red badge, the arrow and a pressable
        // background; otherwise the name and update rows are disabled and lose their indicators.
        if (device.isOwner() && !isLocal) {
            ivRed.setVisibility(needUpdate ? View.VISIBLE : View.GONE);
            cilFimWare.setCompoundDrawablesWithIntrinsicBounds(null, null, needUpdate ? getResources().getDrawable(R.drawable.setting_icon_arrow) : null, null);
            viewUpdate.setBackgroundDrawable(this.getResources().getDrawable(needUpdate ? R.drawable.cfg_item_selector : R.drawable.bg_white));
        } else {
            cilName.setEnabled(false);
            cilName.setValueDrawable(null);
            viewUpdate.setBackgroundColor(getResources().getColor(R.color.white));
            viewUpdate.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != iTask) {
            iTask.cancelRequest();
            iTask = null;
        }

    }

    private void initValue() {
        cilLicense.setValueText(device.getLicense());
        cilName.setValueText(device.getDeviceName());
        cilDevicId.setValueText(device.getDeviceId());
        cilFimWare.setText(DeviceInfoUtil.getInstance().getFirmwareVersion(device.getDeviceId()));
        // An empty model string falls back to the unknown-device label; the MAC row below uses the
        // same fallback.
        tvModel.setText(TextUtils.isEmpty(DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId())) ? this.getString(R.string.Unknown_device_name) : DeviceInfoUtil.getInstance().getDeviceModel(device.getDeviceId()));
        cilImei.setValueText(DeviceInfoUtil.getInstance().getDeviceImei(device.getDeviceId()));
        // The IMEI row is shown only for devices that support 4G.
        cilImei.setVisibility(DeviceInfoUtil.getInstance().isSupport4G(device.getDeviceId()) ? View.VISIBLE : View.GONE);
        cilVersion.setValueText(DeviceInfoUtil.getInstance().getSDKVersion(device.getDeviceId()));
        cilMac.setValueText(TextUtils.isEmpty(PreferenceUtil.getMacAddress(this, device.getDeviceId())) ? this.getString(R.string.Unknown_device_name) : PreferenceUtil.getMacAddress(this, device.getDeviceId()));
        // The callback hands the NetworkBean over as an untyped result; the MAC shown here
        // overwrites the cached value set just above.
        DeviceInfoUtil.getInstance().getDeviceNetInfo(device.getDeviceId(), (type, alias, result) -> {
            ZJLog.e("info", "=======HiseexDeviceStateActivity statu " + type + " " + result);
            // 1 means the request succeeded
            if (1 == type) {
                NetworkBean bean = (NetworkBean) result;
                if (null != bean) {
                    cilMac.setValueText(TextUtils.isEmpty(bean.getMacAddress()) ? this.getString(R.string.Unknown_device_name) : bean.getMacAddress());
                    cilSim.setValueText(bean.getSimCard());
                    // Saving lets the next visit show this MAC before the query returns.
                    saveValue(bean.getMacAddress(), bean.getSimCard());
                }
            }
        });
    }

    private void saveValue(String mac, String sim) {
        PreferenceUtil.setMacAddress(this, device.getDeviceId(), mac);
        PreferenceUtil.setSim(this, device.getDeviceId(), sim);
    }

    @OnClick(R.id.item_info_name)
    public void modifyAlias() {
        // The new name comes back through an ObjectEvent of type 1, handled in onEventMainThread.
        startActivity(new Intent(this, ModifyDeviceNameActivity.class).putExtra("CIDINFO", device));
    }

    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        if (null != event) {
            try {
                switch (event.getType()) {
                    case 1:
                        if (null != event.getMessage()) {
                            NameEvent e = (NameEvent) event.getMessage();
                            // Only a NameEvent with statu 1 updates both the held Device and the
                            // displayed name; other statu values are ignored.
                            if (null != e && e.statu == 1) {
                                device.setDeviceName(e.name);
                                cilName.setValueText(e.name);
                            }
                        }
                        break;
                    case 7:
                        // Clearing needUpdate makes later taps on the update row do nothing, and
                        // the displayed version becomes newVersion from the launching intent.
                        needUpdate = false;
                        ivRed.setVisibility(View.GONE);
                        cilFimWare.setText(newVersion);
                        cilFimWare.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @OnClick(R.id.ll_update)
    public void updateDevice() {
        if (needUpdate) {
            // Passes the currently displayed version as FIRMWAREVERSION. Request code 294 is not
            // checked anywhere in this class; onActivityResult only forwards to the superclass, so
            // this screen updates itself from the type 7 event.
            startActivityForResult(new Intent(this, UpgradeActivity.class).putExtra("CIDINFO", device).putExtra("FIRMWAREVERSION", cilFimWare.getText().toString()).putExtra("NEW_FIRMVERSION", newVersion), 294);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
