/*
 * Edits a device's energy mode on a battery settings screen: it reads the device's EnergyInfoBean,
 * lets the user flip a work-type switch and pick one of three model ids, then writes the choice
 * back through DeviceInfoUtil. The bean is the one edited state shared by the switch listener, the
 * three selector click handlers, initView, which redraws from it, and saveData, which sends it.
 * setContentView must run before initData so the bound views exist, and the bean must be loaded
 * before initView or any listener reads it.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlevio.smarthome.viewer.bean.config.EnergyInfoBean;
import com.evlevio.smarthome.viewer.constant.EnergyModeEnum;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.hk.garbelix.widget.view.ProgressImageView;

import org.greenrobot.eventbus.EventBus;

public class BatterActivity extends BaseActivity {

    @BindView(R.id.cb_content_long)
    public ImageView cbLong;
    @BindView(R.id.iv_content_long)
    public ImageView ivLong;
    @BindView(R.id.cb_content_lower)
    public ImageView cbLower;
    @BindView(R.id.iv_content_lower)
    public ImageView ivLower;
    @BindView(R.id.re_super_lower)
    RelativeLayout reSupperLoweer;
    @BindView(R.id.iv_content_lower_s)
    public ImageView ivLowerSuper;
    @BindView(R.id.cb_content_lower_s)
    public ImageView cbLowerSuper;
    @BindView(R.id.piv_batter)
    public ProgressImageView pivProgress;
    @BindView(R.id.tv_batter_level)
    public TextView tvBatterLevel;
    @BindView(R.id.cil_auto)
    public ConfigItemLayout cilAuto;
    @BindView(R.id.re_loweer)
    RelativeLayout reLoweer;
    @BindView(R.id.iv_batter_continu)
    public ImageView ivBatterContinu;

    /**
     * Loaded once in initData and changed in place by the listeners; nothing reaches the device
     * until saveData runs.
     */
    private EnergyInfoBean energyInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batter_model);
        initData();
    }

    private void initData() {
        setTitle(getString(R.string.SETTING_BATTER_MANAGER));
        // Save first asks whether the device is asleep for low battery; if so it wakes it and
        // saves from the wake callback whatever that callback reports, dismissing the wake dialog
        // before saveData shows its own.
        setRightBtn(R.string.NEW_SAVE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
                    mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
                    DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                        @Override
                        public void callBack(int what, String message, Object data) {
                            mProgressDialog.dismissDialog();
                            saveData();
                        }
                    });
                } else {
                    saveData();
                }
            }
        });
        setBatterView();

        energyInfoBean = DeviceInfoUtil.getInstance().getPeerEnergyModel(device.getDeviceId());
        // The switch is on for every work type except 1, so workType 0 and any other value both
        // show it checked. It is set before the listener below is attached, so this initial state
        // is not written back into the bean.
        cilAuto.setChecked(energyInfoBean.getWorkType() != 1);
        initView();

        cilAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked stores workType 0 and unchecked stores 1, matching the test above;
                // initView then swaps which set of views is shown.
                energyInfoBean.setWorkType(isChecked ? 0 : 1);
                initView();
            }
        });
        // The three selectors act as a radio group: a click on the one already selected does
        // nothing, otherwise it selects itself, clears the other two and stores its id (1, 2 or
        // 3), the same ids initView reads back.
        cbLong.setOnClickListener(view-> {
            if (!cbLong.isSelected()) {
                cbLong.setSelected(true);
                cbLower.setSelected(false);
                cbLowerSuper.setSelected(false);
                energyInfoBean.setCurModelId(1);
            }
        });
        cbLower.setOnClickListener(view -> {
            if (!cbLower.isSelected()) {
                cbLower.setSelected(true);
                cbLong.setSelected(false);
                cbLowerSuper.setSelected(false);
                energyInfoBean.setCurModelId(2);
            }
        });
        cbLowerSuper.setOnClickListener(view -> {
            if (!cbLowerSuper.isSelected()) {
                cbLowerSuper.setSelected(true);
                cbLower.setSelected(false);
                cbLong.setSelected(false);
                energyInfoBean.setCurModelId(3);
            }
        });
    }

    private void saveData() {
        mProgressDialog.showDialog(getString(R.string.LOADING));
        // The device receives the chosen model id only when workType is 1; any other work type
        // sends LONG_TELEGRAM_MODE instead. For example workType 0 with curModelId 3 sends the
        // LONG_TELEGRAM_MODE value, while the result Intent below still reports 3.
        DeviceInfoUtil.getInstance().setPeerEnerygyModel(device.getDeviceId(), energyInfoBean.getWorkType(), energyInfoBean.getWorkType() == 1 ? energyInfoBean.getCurModelId() : EnergyModeEnum.LONG_TELEGRAM_MODE.intValue(), new AddDeviceCallBack() {
            @Override
            public void callBack(int what, String message, Object data) {
                // A what of 2 counts as failure and only shows a toast; every other code sets the
                // result and posts ObjectEvent 2. Both paths dismiss the dialog and finish, so the
                // screen also closes after a failed save.
                if (what == 2) {
                    ToastUtil.showToast(BatterActivity.this,getString(R.string.set_failed));
                } else {
                    setResult(0, new Intent().putExtra("battertype", energyInfoBean.getCurModelId()).putExtra("batter_switch_type", energyInfoBean.getWorkType()));
                    EventBus.getDefault().post(new ObjectEvent<>(2, ""));
                }
                mProgressDialog.dismissDialog();
                finish();
            }
        });
    }

    private void setBatterView() {
        pivProgress.setHeight(12);
        pivProgress.setProgress(DeviceInfoUtil.getInstance().getPowerLevel(device.getDeviceId()));
        pivProgress.setContentColor(getResources().getColor(R.color.color_999999));
        // The continuous-power icon is shown only when DeviceInfoUtil reports a power supply for
        // the device.
        ivBatterContinu.setVisibility(DeviceInfoUtil.getInstance().isPowerSupply(device.getDeviceId()) ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        // With workType 1 the tappable selectors show and the indicator icons hide; with workType
        // 0 the selectors hide and the one indicator matching curModelId shows. Any other work
        // type hides the selectors and leaves the indicators as they were, and a model id outside
        // 1 to 3 changes nothing in either branch.
        cbLong.setVisibility(energyInfoBean.getWorkType() == 1 ? View.VISIBLE : View.GONE);
        cbLower.setVisibility(energyInfoBean.getWorkType() == 1 ? View.VISIBLE : View.GONE);
        cbLowerSuper.setVisibility(energyInfoBean.getWorkType() == 1 ? View.VISIBLE : View.GONE);
        if (energyInfoBean.getWorkType() == 0) {
            if (energyInfoBean.getCurModelId() == 1) {
                ivLong.setVisibility(View.VISIBLE);
                ivLower.setVisibility(View.GONE);
                ivLowerSuper.setVisibility(View.GONE);
            } else if (energyInfoBean.getCurModelId() == 2) {
                ivLower.setVisibility(View.VISIBLE);
                ivLong.setVisibility(View.GONE);
                ivLowerSuper.setVisibility(View.GONE);

            } else if (energyInfoBean.getCurModelId() == 3) {
                ivLowerSuper.setVisibility(View.VISIBLE);
                ivLower.setVisibility(View.GONE);
                ivLong.setVisibility(View.GONE);
            }
        } else if (energyInfoBean.getWorkType() == 1) {
            ivLowerSuper.setVisibility(View.GONE);
            ivLower.setVisibility(View.GONE);
            ivLong.setVisibility(View.GONE);
            if (energyInfoBean.getCurModelId() == 1) {
                cbLong.setSelected(true);
                cbLower.setSelected(false);
                cbLowerSuper.setSelected(false);
            } else if (energyInfoBean.getCurModelId() == 2) {
                cbLower.setSelected(true);
                cbLong.setSelected(false);
                cbLowerSuper.setSelected(false);

            } else if (energyInfoBean.getCurModelId() == 3) {
                cbLowerSuper.setSelected(true);
                cbLong.setSelected(false);
                cbLower.setSelected(false);
            }
        }
    }
}
