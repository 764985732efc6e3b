/*
 * Edits an alarm-push setting for a device: a switch that turns system notifications on or off and
 * a push interval chosen on another screen. getInitData reads the device's alarm policy and
 * derives the switch state and interval from the EVENT output of its first policy event. Each
 * change goes through changeIoTInfo, which rewrites the EVENT output parameters in every policy
 * event of that policy. The save button writes the whole policy back to the device, and for
 * hank-platform devices saveHank also sends the values in two transmission messages.
 * alarmPolicyBean, eventProp, alarmNoticePar and userTransmissionBodyBean are shared by these
 * steps.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.AlarmNoticeBean;
import com.hk.garbelix.bean.AlarmNoticePar;
import com.hk.garbelix.bean.EventPropBean;
import com.hk.garbelix.bean.UserTransmissionBodyBean;
import com.hk.garbelix.manager.TransmissionMessageManager;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 报警推送
 */
public class AlarmNoticeActiivty extends BaseActivity {

    private AlarmPolicyBean                 alarmPolicyBean;
    private boolean                         pushFlag        = false;
    /**
     * Parsed from the stored systemPushFlag; pushFlag is true unless this equals
     * PushTypeEnum.CLOSE.
     */
    private int                             pushType        = PushTypeEnum.PUSH_TXT.intValue();
    /**
     * Interval in minutes, derived from the stored interval in seconds; the default is 1.
     */
    private int                             pushInternal    = 1;
    @BindView(R.id.motion_system_notice)
    public  ConfigItemLayout cilSystem;
    @BindView(R.id.motion_force_notice)
    public  ConfigItemLayout cilForceNotice;
    @BindView(R.id.tv_content)
    public  TextView tvNoticeDistance;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    /**
     * Interval choices read from alarm_notice_interval. Each entry is parsed as an integer number
     * of minutes, so a non-numeric entry throws NumberFormatException.
     */
    private String[]  intervalDatas;
    private int intervalIndex;

    /**
     * Holds the event properties most recently read or rewritten, and is returned to the caller on
     * save.
     */
    private EventPropBean eventProp;


    private AlarmNoticePar alarmNoticePar;
    private UserTransmissionBodyBean userTransmissionBodyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_notice);
        setTitle(getString(R.string.SETTING_ALARM_NOTIFICATIONS));
        // Saving writes the policy to the device, then returns eventProp under eventPropNew with
        // result code 1. If no event properties were ever read or created, it returns an interval
        // of 60 seconds and push flag 7. A failed write says so and keeps the screen open.
        setRightBtn(R.string.NEW_SAVE, getResources().getColor(R.color.select_black), (view) -> DeviceInfoUtil.getInstance().savePoliceData(this.device.getDeviceId(), this.alarmPolicyBean, (code, message, object) -> {
            if (code != 1) {
                ToastUtil.showToast(this, getString(R.string.SETTING_SAVE_FAILED));
                return;
            }
            if (this.eventProp == null) {
                this.eventProp = new EventPropBean();
                this.eventProp.setInterval(60);
                this.eventProp.setPushFlag(7);
            }
            saveHank();
            setResult(1, (new Intent()).putExtra("eventPropNew", this.eventProp));
            finish();
        }));
        // initData runs after the save button is set up; it loads alarmPolicyBean, which both the
        // save handler and changeIoTInfo use.
        this.initData();
    }


    /**
     * Sends the alarm notice settings to the device and the user configuration for "hank" platform devices.
     */
    private void saveHank() {
        if ("hank".equalsIgnoreCase(device.getPlatform())) {
            // Both objects get the switch state as the strings "on" or "off". Their interval
            // values were set earlier by setNoticeInterval.
            alarmNoticePar.setAlarm_nofify(cilSystem.isChecked() ? "on" : "off");
            userTransmissionBodyBean.setConfigs(cilSystem.isChecked() ? "on" : "off");
            userTransmissionBodyBean.setPhone(PreferenceUtil.getLoginAccount(this));
            ArrayList<AlarmNoticePar> pars = new ArrayList<>();
            pars.add(alarmNoticePar);
            AlarmNoticeBean alarmNoticeBean = new AlarmNoticeBean("capacity_set_req", pars, "109388");
            // Two messages go out: the capacity request to the device addressed by its license,
            // and the user configuration, which also carries the login account.
            TransmissionMessageManager.INSTANCE.transmissionMessage("app_dev_transfer", device.getLicense(), alarmNoticeBean);
            TransmissionMessageManager.INSTANCE.transmissionUserMessage("app_set_conf_req", userTransmissionBodyBean);
        }
    }

    private void initData() {
        // Both objects must exist before setNoticeInterval writes the interval into them.
        alarmNoticePar = new AlarmNoticePar(null, null);
        userTransmissionBodyBean = new UserTransmissionBodyBean(null, null, null, null, null);
        intervalDatas = getResources().getStringArray(R.array.alarm_notice_interval);
        // Toggling shows or hides the interval row and writes push flag 7 (on) or 0 (off) into
        // every policy event's EVENT output.
        this.cilSystem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            llContent.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            this.pushFlag = isChecked;
            changeIoTInfo("pushFlag", isChecked ? 7 : 0);
        });
        this.getInitData();
        cilSystem.setSwitchState(pushFlag, true);
        // Maps the interval in minutes to an index into intervalDatas: 1, 5, 10 and 30 give 0 to
        // 3, and any other value falls back to 0. For example, a stored 600 seconds gives 10
        // minutes and index 2.
        if (this.pushInternal == 1) {
            this.intervalIndex = 0;
        } else if (this.pushInternal == 5) {
            this.intervalIndex = 1;
        } else if (this.pushInternal == 10) {
            this.intervalIndex = 2;
        } else if (this.pushInternal == 30) {
            this.intervalIndex = 3;
        } else {
            this.intervalIndex = 0;
        }
        setNoticeInterval();
    }

    private void setNoticeInterval() {
        tvNoticeDistance.setText(String.format(getString(R.string.SETTING_ALARM_NOTIFICATIONS_MIN), intervalDatas[intervalIndex]));

        // The chosen entry goes to alarmNoticePar as an integer number of minutes and to
        // userTransmissionBodyBean as the same string.
        String alarm_interval = String.format("%s",intervalDatas[intervalIndex]);
        alarmNoticePar.setAlarm_interval(Integer.valueOf(alarm_interval));
        userTransmissionBodyBean.setAlarm_interval(alarm_interval);
    }

    private void changeIoTInfo(String key, int value) {
        // With a null or empty policy event list nothing is changed. Otherwise every policy event
        // gets the same update.
        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
        if (policyEventList != null && policyEventList.size() != 0) {
            for (PolicyEventBean policyEventBean : policyEventList) {
                List<OutputBean> outputList = policyEventBean.getOutputList();
                OutputBean eventOutput = null;

                // Removes every event output, keeping the last one found
                OutputBean outputBean;
                for (Iterator<OutputBean> iterator = outputList.iterator(); iterator.hasNext(); eventOutput = outputBean) {
                    outputBean = iterator.next();
                    if (outputBean.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                        iterator.remove();
                    } else {
                        outputBean = eventOutput;
                    }
                }

                // When there is no EVENT output, a new one is created with default properties;
                // otherwise the existing parameters are read back from JSON.
                if (eventOutput == null) {
                    eventOutput = new OutputBean();
                    eventOutput.setIoTType(AIIoTTypeEnum.EVENT.intValue());
                    eventProp = new EventPropBean();
                } else {
                    eventProp = JsonSerializer.deSerialize(eventOutput.getParam(), EventPropBean.class);
                }

                if (eventProp != null) {
                    // Any key other than "pushFlag" sets the interval. For example, ("interval",
                    // 300) stores 300 seconds.
                    if (key.equals("pushFlag")) {
                        eventProp.setPushFlag(value);
                    } else {
                        eventProp.setInterval(value);
                    }
                }
                try {
                    eventOutput.setParam(JsonSerializer.serialize(eventProp));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The updated output is added at the end of the list, after its old copies were
                // removed. eventProp ends up holding the properties of the last policy event.
                outputList.add(eventOutput);
            }
        }
    }

    private void getInitData() {
        alarmPolicyBean = DeviceInfoUtil.getInstance().getDevicePolice(this.device.getDeviceId());
        // Only the first policy event is read, and within it only the first EVENT output.
        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
        if (policyEventList != null && policyEventList.size() > 0) {
            for (OutputBean outputBean : policyEventList.get(0).getOutputList()) {
                if (outputBean.getIoTType() == AIIoTTypeEnum.EVENT.intValue()) {
                    this.eventProp = JsonSerializer.deSerialize(outputBean.getParam(), EventPropBean.class);
                    if (this.eventProp != null) {
                        // systemPushFlag must be a numeric string; Integer.parseInt throws on
                        // anything else.
                        this.pushType = Integer.parseInt(this.eventProp.getSystemPushFlag());
                        // Seconds become whole minutes, and anything under 60 seconds becomes 1.
                        // For example, 90 gives 1 and 1800 gives 30.
                        if (this.eventProp.getInterval() == 0 || this.eventProp.getInterval() / 60 == 0) {
                            this.pushInternal = 1;
                        } else {
                            this.pushInternal = this.eventProp.getInterval() / 60;
                        }
                    }
                    break;
                }
            }

            // Set only when policy events exist; otherwise pushFlag stays false. With no EVENT
            // output, pushType keeps its PUSH_TXT default.
            this.pushFlag = this.pushType != PushTypeEnum.CLOSE.intValue();
        }
    }

    @OnClick(R.id.ll_content)
    public void settingNoticeInterval() {
        // Opens the chooser in single-choice mode on the current index. Request code 289 is the
        // one matched in onActivityResult.
        Intent intent = new Intent(this, BaseSettingActivity.class);
        intent.putExtra(Constant.SELECT_INDEX, intervalIndex);
        intent.putExtra(Constant.IS_MULTI, false);
        intent.putExtra("type", Constant.ALARM_INTERVAL);
        startActivityForResult(intent, 289);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored; resultCode itself is not checked.
        if (data == null) {
            return;
        }
        if (requestCode == 289) {
            this.intervalIndex = data.getIntExtra(Constant.SELECT_INDEX, 0);
            setNoticeInterval();
            // The chosen entry is in minutes and is stored in the event properties in seconds; for
            // example, "10" becomes 600.
            changeIoTInfo("interval", Integer.parseInt(this.intervalDatas[this.intervalIndex]) * 60);
        }
    }
}
