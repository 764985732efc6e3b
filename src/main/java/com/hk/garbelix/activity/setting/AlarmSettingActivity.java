/*
 * Lets the user view and edit a camera's motion-alarm policy: the motion, human, human-tracking
 * and detection-area switches, sensitivity, buzzer, alarm lamp, alarm schedule and alarm sound.
 * onCreate calls initData, which loads or creates the device's motion AlarmPolicyBean through
 * detectionAlarmConfig, parses its prop JSON into motionProp, and sets the switches from the
 * parsed flags. Switch listeners edit motionProp and serialize it back into the policy's prop, or
 * rewrite the policy events' output lists for buzzer and lamp. Each change is also mirrored as
 * "on"/"off" strings in alarmPar. Saving writes the policy through DeviceInfoUtil and returns it
 * to the caller; for the "hank" platform alarmPar is also sent as a transmission message.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.callback.IRecvCustomCmdListener;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.constant.Sensitivity;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.AlarmPar;
import com.hk.garbelix.bean.AlarmStrategyBean;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.EventPropBean;
import com.hk.garbelix.bean.base.ApiResponse;
import com.hk.garbelix.http.HttpManger;
import com.hk.garbelix.http.IHttpCallListener;
import com.hk.garbelix.manager.TransmissionMessageManager;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.GsonUtil;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.TimeUtil;
import com.hk.garbelix.util.Utils;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.widget.dialog.SettingBottomDialog;
import com.hk.garbelix.widget.view.ConfigItemLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmSettingActivity extends BaseActivity {

    /**
     * Text mirror of the current settings, "on"/"off" per switch plus sensitivity and alarm time,
     * which setHank sends only when the device platform is "hank".
     */
    AlarmPar alarmPar;
    @BindView(R.id.motion_detect)
    public ConfigItemLayout cilDetect;
    @BindView(R.id.motion_move)
    public ConfigItemLayout cilMove;
    @BindView(R.id.motion_humen)
    public ConfigItemLayout cilHuman;
    @BindView(R.id.motion_humen_follow)
    public ConfigItemLayout cilHumanFollow;
    @BindView(R.id.motion_humen_follow_new)
    public ConfigItemLayout cilHumanFollowNew;
    @BindView(R.id.motion_fmq)
    public ConfigItemLayout cilFmq;
    @BindView(R.id.motion_tsy)
    public ConfigItemLayout cilTsy;
    @BindView(R.id.motion_lmd)
    public ConfigItemLayout cilLmd;
    @BindView(R.id.cil_light)
    public ConfigItemLayout cilLight;
    @BindView(R.id.cil_clear_msg)
    public ConfigItemLayout cilClearMsg;
    @BindView(R.id.motion_time)
    public View viewMotionTime;
    @BindView(R.id.ll_content_move)
    public View viewMove;
    @BindView(R.id.ll_content_voice)
    public View viewVoice;
    @BindView(R.id.cil_detection_area)
    public ConfigItemLayout cilDetectionArea;
    @BindView(R.id.cil_detection_area_set)
    public ConfigItemLayout cilDetectionSet;
    @BindView(R.id.tv_start_time)
    public TextView cilAlarmTime;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    /**
     * Created on the first sensitivity tap and reused for later taps.
     */
    SettingBottomDialog sensitiveDialog;
    private Device device;
    boolean isSupportBuzzer = false;
    boolean buzzerOpenFlag = false;
    boolean whiteLampAlarmOpenFlag = false;
    boolean alarmLampOpenFlag = false;
    boolean isSupportAlarmLamp = false;
    private boolean isSupportMotion = false;
    private boolean motionOpenFlag = false;
    /**
     * Raw Sensitivity value read from the motion prop; initData maps it to the row text and to
     * moveSensitivity.
     */
    private int sensitivity = Sensitivity.LOW.intValue();
    private boolean isSupportHuman = false;
    private boolean humanOpenFlag = false;
    private boolean isSupportHumanTrace = false;
    private boolean humanTraceFlag = false;
    private boolean isSupportFace = false;
    private boolean detectFaceOpenFlag = false;
    private boolean isSupportNonMotorVehicle = false;
    private boolean nonMotorVehicleTraceFlag = false;
    private int nonMotorVehicleSensitivity = Sensitivity.LOW.intValue();

    /**
     * Loaded from R.array.alarm_voice; voiceIndex selects into it, 0 for an empty sound name, 1
     * for "b1", 2 for "c1".
     */
    private String[] voiceList;
    private int voiceIndex = 0;
    private int loopIndex = 0;
    private String[] sensitiveArr;
    /**
     * Row index into sensitiveArr, 0 low, 1 middle, 2 high, shared by initData and settingLmd so
     * the dialog opens on the current choice.
     */
    private int moveSensitivity;
    private int pushType = PushTypeEnum.PUSH_TXT.intValue();
    private int pushInternal = 1;
    private boolean setNotice = false;
    /**
     * The single policy object all listeners edit; it is saved in saveData and returned to the
     * caller on finish.
     */
    private AlarmPolicyBean alarmPolicyBean;
    private EventPropBean eventPropNew;
    /**
     * Parsed form of alarmPolicyBean's prop JSON; every edit is serialized back with
     * JsonSerializer so the policy and this object stay in step.
     */
    private MotionProp motionProp;
    private boolean hasBuzzer;
    /**
     * When true, onCreate hides the master detect switch, the move container, the new human-follow
     * row and the alarm lamp row.
     */
    private boolean isLocal;
    /**
     * Sound name written as SoundName into buzzer outputs; set from the device's current motion
     * sound and replaced by the sound-picker result.
     */
    private String strType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The device arrives as a serializable extra under "CIDINFO", the same key this activity
        // uses when starting its child screens.
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        isLocal = getIntent().getBooleanExtra("IS_LOCAL", false);
        setContentView(R.layout.activity_alarmsetting);
        setTitle(getString(R.string.SETTIG_ALARM));
        // Save button: if isLowBatterSleep reports the device asleep, it is woken first and
        // saveData runs in the wake callback whatever retCode it returns; otherwise saveData runs
        // at once.
        setRightBtn(R.string.NEW_SAVE, getResources().getColor(R.color.select_black), view -> {
            if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
                mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
                DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                    @Override
                    public void callBack(int retCode, String taskKey, Object result) {
                        mProgressDialog.dismissDialog();
                        saveData();
                    }
                });
            } else {
                saveData();
            }
            // The analytics event is logged when the button is tapped, without waiting for the
            // wake or the save.
            MobclickAgent.onEvent(this, "settingSaveSettings", Utils.getMobclickDeviceNew(AlarmSettingActivity.this, device));
        });
        // initData runs before the visibility overrides below, so those overrides take precedence
        // over the visibility it computes from support flags.
        initData();
        // When isBridDevice is true and the device supports an IR LED or white lamp, the detect,
        // motion, human, human-follow, schedule and voice rows are hidden, leaving the sensitivity
        // row inside the move container.
        if (DeviceInfoUtil.getInstance().isBridDevice(device.getDeviceId()) && (DeviceInfoUtil.getInstance().supportIrLed(device.getDeviceId()) || DeviceInfoUtil.getInstance().supportWhiteLamp(device.getDeviceId()))) {
            cilDetect.setVisibility(View.GONE);
            cilMove.setVisibility(View.GONE);
            cilHuman.setVisibility(View.GONE);
            cilHumanFollow.setVisibility(View.GONE);
            viewMotionTime.setVisibility(View.GONE);
            viewVoice.setVisibility(View.GONE);
            cilLmd.setVisibility(View.VISIBLE);
            viewMove.setVisibility(View.VISIBLE);
        }
        if (isLocal) {
            cilDetect.setVisibility(View.GONE);
            viewMove.setVisibility(View.GONE);
            cilHumanFollowNew.setVisibility(View.GONE);
            cilLight.setVisibility(View.GONE);
        }

        // The clear-messages row exists only for the "hank" platform, matching the platform check
        // in setHank.
        cilClearMsg.setVisibility("hank".equalsIgnoreCase(device.getPlatform()) ? View.VISIBLE : View.GONE);

    }

    /**
     * Copies the three switches into the policy events by event id (MOTION, HUMAN_DETECT, FACE)
     * and into alarmPar; events with other ids keep their open flag.
     */
    private void saveData() {
        for (PolicyEventBean policyEventBean : alarmPolicyBean.getPolicyEventList()) {

            if (policyEventBean.getEventId() == EventTypeID.MOTION) {
                policyEventBean.setOpenFlag(cilMove.isChecked());
                alarmPar.setMove(cilMove.isChecked() ? "on" : "off");


            } else if (policyEventBean.getEventId() == EventTypeID.HUMAN_DETECT) {
                policyEventBean.setOpenFlag(cilHuman.isChecked());
                alarmPar.setHuman(cilHuman.isChecked() ? "on" : "off");
            } else if (policyEventBean.getEventId() == EventTypeID.FACE) {
                policyEventBean.setOpenFlag(cilHumanFollow.isChecked());
                alarmPar.setTrace(cilHumanFollow.isChecked() ? "on" : "off");
            }

        }
        // The activity finishes only inside this callback, returning result code 1 with the edited
        // policy, so the caller gets the bean after the save call reports back.
        DeviceInfoUtil.getInstance().savePoliceData(device.getDeviceId(), alarmPolicyBean, new AddDeviceCallBack() {
            @Override
            public void callBack(int retCode, String taskKey, Object result) {
                setResult(1, new Intent().putExtra(Constant.ALARM_POLICY_BEAN, alarmPolicyBean));
                finish();
            }
        });
        // The detection-area row is only made visible after the device answers the status query
        // sent in initData, so devices that never answer get no switch command; the command is
        // posted 200 ms after the save call starts.
        if (cilDetectionArea.isShown()) {
            cilDetectionArea.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String cmd = "DETECATION_SET_SWITCH_" + (cilDetectionArea.isChecked() ? "ON" : "OFF");
                    DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), cmd);
                }
            }, 200);
        }
        // Runs right away, without waiting for the policy save callback.
        setHank();
    }

    private void setHank() {
        if ("hank".equalsIgnoreCase(device.getPlatform())) {
            // Wraps the single alarmPar in a list and sends it by the device license through
            // TransmissionMessageManager.
            ArrayList<AlarmPar> pars = new ArrayList<>();
            pars.add(alarmPar);
            AlarmStrategyBean alarmStrategyBean = new AlarmStrategyBean("capacity_set_req", pars, "109388");
            TransmissionMessageManager.INSTANCE.transmissionMessage("app_dev_transfer", device.getLicense(), alarmStrategyBean);
        }
    }

    private void initData() {
        // Starts with every field null; each field is set as the matching switch or value is
        // loaded or changed.
        alarmPar = new AlarmPar(null, null, null, null, null, null, null, null, null, null, null, null, null);
        voiceList = getResources().getStringArray(R.array.alarm_voice);
        // Maps the current buzzer sound name to voiceIndex; a name other than empty, "b1" or "c1"
        // keeps the default 0.
        BuzzerOutputParam deviceCurrentSound = DeviceInfoUtil.getInstance().getDeviceCurrentSound(this.device.getDeviceId());
        if (deviceCurrentSound != null) {
            if (TextUtils.isEmpty(deviceCurrentSound.getSoundName())) {
                this.voiceIndex = 0;
            } else if (deviceCurrentSound.getSoundName().equals("b1")) {
                this.voiceIndex = 1;
            } else if (deviceCurrentSound.getSoundName().equals("c1")) {
                this.voiceIndex = 2;
            }
            setAlarmVoice();
            // Loop count is 1-based on the device and 0-based here, so a LoopCnt of 1 gives
            // loopIndex 0.
            this.loopIndex = deviceCurrentSound.getLoopCnt() - 1;
        }


        sensitiveArr = getResources().getStringArray(R.array.show_sensitive);
        // Master switch: shows or hides the move and voice containers and sets the policy-level
        // open flag, separate from the per-event flags set in saveData.
        cilDetect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewMove.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            viewVoice.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            alarmPolicyBean.setOpenFlag(isChecked);
            alarmPar.setIpcamera(isChecked ? "on" : "off");
        });
        cilFmq.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Rebuilds the buzzer output of every policy event with the new CtrlType, keeping the
            // current strType as SoundName.
            setBuzzer("CtrlType", isChecked ? "1" : "0", "SoundName", strType);
            // The alarm-sound row appears only while the buzzer is on and the device reports
            // ring-tone setting ability.
            cilTsy.setVisibility(isChecked && DeviceInfoUtil.getInstance().ringToneSetAbility(device.getDeviceId()) ? View.VISIBLE : View.GONE);
            alarmPar.setBuzzer(isChecked ? "on" : "off");
        });

        cilLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Replaces the ALARM_LAMP output in every policy event with CtrlType "1" or "0".
                setLight("CtrlType", AIIoTTypeEnum.ALARM_LAMP.intValue(), isChecked ? "1" : "0");
            }

        });

        // Human detection depends on motion: turning it on forces motion status "1" and the move
        // switch on; turning it off also clears human trace and turns human-follow off.
        cilHuman.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                motionProp.getMotion().setStatus("1");
                cilMove.setSwitchState(true, true);
            } else {
                cilHumanFollow.setSwitchState(false, true);
                motionProp.getHuman().setTrace("0");
            }
            motionProp.getHuman().setStatus(isChecked ? "1" : "0");
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        });
        // Tracking implies human detection, so enabling it also turns the human switch and status
        // on; disabling only clears the trace flag.
        cilHumanFollow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cilHuman.setSwitchState(true, true);
                motionProp.getHuman().setStatus("1");

            }
            motionProp.getHuman().setTrace(isChecked ? "1" : "0");
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        });
        // Same rule as cilHumanFollow for the newer follow row; both write the same human trace
        // field.
        cilHumanFollowNew.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cilHuman.setSwitchState(true, true);
                motionProp.getHuman().setStatus("1");
            }
            motionProp.getHuman().setTrace(isChecked ? "1" : "0");
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        });
        // Turning motion off cascades: human detection goes off when supported, and the
        // detection-area switch is cleared if that row is visible.
        cilMove.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                if (isSupportHuman) {
                    motionProp.getHuman().setStatus("0");
                    cilHuman.setSwitchState(false, true);
                }
                if (cilDetectionArea.isShown()) {
                    cilDetectionArea.setSwitchState(false, false);
                }
            }
            // Status is written only when motionProp parsed; the prop is re-serialized either way.
            if (motionProp != null) {
                motionProp.getMotion().setStatus(isChecked ? "1" : "0");
            }
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        });
        // The listeners above read alarmPolicyBean and motionProp, which are assigned here, so
        // this call must come before the setChecked and setSwitchState calls that follow.
        detectionAlarmConfig();
        viewVoice.setVisibility(isSupportBuzzer ? View.VISIBLE : View.GONE);
        cilMove.setVisibility(isSupportMotion ? View.VISIBLE : View.GONE);
        cilHuman.setVisibility(isSupportHuman ? View.VISIBLE : View.GONE);
        cilHumanFollow.setVisibility(isSupportHumanTrace ? View.VISIBLE : View.GONE);
        // The master detect switch is shown only when the device supports both motion and human
        // detection.
        cilDetect.setVisibility((isSupportHuman && isSupportMotion) ? View.VISIBLE : View.GONE);
        cilFmq.setVisibility(isSupportBuzzer ? View.VISIBLE : View.GONE);
        cilFmq.setSwitchState(buzzerOpenFlag, false);
        alarmPar.setBuzzer(buzzerOpenFlag ? "on" : "off");
        cilMove.setChecked(motionOpenFlag);
        alarmPar.setMove(motionOpenFlag ? "on" : "off");
        cilHuman.setChecked(humanOpenFlag);
        alarmPar.setHuman(humanOpenFlag ? "on" : "off");
        cilHumanFollow.setChecked(humanTraceFlag);
        alarmPar.setTrace(humanTraceFlag ? "on" : "off");
        cilLight.setSwitchState(alarmLampOpenFlag, false);
        cilLight.setVisibility(isSupportAlarmLamp ? View.VISIBLE : View.GONE);
        // Maps the stored sensitivity to a row index and label, e.g. Sensitivity.MIDDLE gives
        // moveSensitivity 1, the standard label and "middle"; any other value leaves index 0 and
        // no label.
        if (sensitivity == Sensitivity.HIGH.intValue()) {
            cilLmd.setValueText(getString(R.string.SENSITIVI_HIGHT));
            moveSensitivity = 2;
            alarmPar.setSensitivity("high");
        } else if (sensitivity == Sensitivity.MIDDLE.intValue()) {
            cilLmd.setValueText(getString(R.string.SENSITIVI_STANDARD));
            moveSensitivity = 1;
            alarmPar.setSensitivity("middle");

        } else if (sensitivity == Sensitivity.LOW.intValue()) {
            cilLmd.setValueText(getString(R.string.SENSITIVI_LOW));
            moveSensitivity = 0;
            alarmPar.setSensitivity("low");

        }
        setAlarmTime();
        // Sets the master switch from the policy's own open flag, read after detectionAlarmConfig
        // has chosen the policy.
        cilDetect.setSwitchState(alarmPolicyBean.isOpenFlag(), true);
        alarmPar.setIpcamera(alarmPolicyBean.isOpenFlag() ? "on" : "off");

        // strType is read here, after the buzzer switch has already been set above.
        strType = DeviceInfoUtil.getInstance()
                .getDeviceCurrentSound(device.getDeviceId(), EventTypeID.MOTION);
        cilTsy.setValueText(DeviceInfoUtil.getInstance().getAlarmAudio(this, device.getDeviceId(), EventTypeID.MOTION));
        cilTsy.setVisibility(!buzzerOpenFlag || !DeviceInfoUtil.getInstance().ringToneSetAbility(device.getDeviceId()) ? View.GONE : View.VISIBLE);

        // Turning on the detection area forces motion on, because area detection is part of motion
        // detection.
        cilDetectionArea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cilDetectionSet.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked) {
                    motionProp.getMotion().setStatus("1");
                    cilMove.setSwitchState(true, true);
                }
            }
        });
        // Registers for device custom replies and then asks for the detection-area switch state;
        // the reply is handled by iRecvCustomCmdListener and the listener is removed in onDestroy.
        ZJViewerSdk.getInstance().registerRecvCustomCmdListener(iRecvCustomCmdListener);
        DeviceInfoUtil.getInstance().setCustomCommond(device.getDeviceId(), "DETECATION_SWITCH_STATU");
    }

    private void showMoveDialog() {
        NotifyDialog notifyDialog = new NotifyDialog(AlarmSettingActivity.this);
        notifyDialog.setButtonText(getString(R.string.OK), getString(R.string.CANCEL));
        notifyDialog.setTitle(getString(R.string.TIPS));
        notifyDialog.show(getString(R.string.TIP_SAVE_MOVE_ALAMR), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (motionProp != null) {
                    motionProp.getMotion().setStatus("0");
                }
                alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
                if (notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        });
    }

    /**
     * For each policy event, removes every output of the given IoT type and appends one new output
     * with IoTId 0 and a one-key JSON param such as {"CtrlType":"1"}, so repeated toggles replace
     * the output instead of stacking it.
     */
    private void setLight(String key, int ioTType, Object value) {
        List<PolicyEventBean> policyEventBeans = alarmPolicyBean.getPolicyEventList();
        // With no policy events there is nothing to attach an output to, so the call does nothing.
        if (policyEventBeans == null || policyEventBeans.size() == 0) {
            return;
        }
        for (PolicyEventBean policyEventBean : policyEventBeans) {
            List<OutputBean> outputBeans = policyEventBean.getOutputList();
            Iterator<OutputBean> iterator = outputBeans.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getIoTType() == ioTType) {
                    // Removal goes through the iterator because removing from the list inside a
                    // for-each would throw ConcurrentModificationException.
                    iterator.remove();
                }
            }
            OutputBean outputBean = new OutputBean();
            outputBean.setIoTId(0);
            outputBean.setIoTType(ioTType);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(key, value);
                outputBean.setParam(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            outputBeans.add(outputBean);
        }
    }


    private void setAlarmVoice() {
    }

    /**
     * Like setLight but always for BUZZER, writing a param such as
     * {"CtrlType":"1","SoundName":strType,"LoopCnt":"1","AlarmType":"1000"}; on Android,
     * JSONObject.put with a null strType drops the SoundName key.
     */
    private void setBuzzer(String ctrlKey, Object ctrlValue, String key, String strType) {
        List<PolicyEventBean> policyEventBeans = alarmPolicyBean.getPolicyEventList();
        if (policyEventBeans == null || policyEventBeans.size() == 0) {
            return;
        }
        for (PolicyEventBean policyEventBean : policyEventBeans) {
            List<OutputBean> outputBeans = policyEventBean.getOutputList();
            Iterator<OutputBean> iterator = outputBeans.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                    iterator.remove();
                }
            }
            OutputBean outputBean = new OutputBean();
            outputBean.setIoTType(AIIoTTypeEnum.BUZZER.intValue());
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(ctrlKey, ctrlValue);
                jsonObject.put(key, strType);
                jsonObject.put("LoopCnt", "1");
                jsonObject.put("AlarmType", "1000");
                outputBean.setParam(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            outputBeans.add(outputBean);
        }
    }

    /**
     * Builds the schedule text from the first policy event only; onActivityResult writes the same
     * schedule into every event, so they agree.
     */
    private void setAlarmTime() {
        if (alarmPolicyBean != null) {
            List<PolicyEventBean> policyEventBeans = alarmPolicyBean.getPolicyEventList();
            if (policyEventBeans == null || policyEventBeans.size() == 0) {
                return;
            }
            PolicyEventBean policyEventBean = policyEventBeans.get(0);
            if (policyEventBean != null) {
                // 86400 seconds is the end of the day; it is stored as 86340, one minute earlier,
                // before being shown.
                if (86400 == policyEventBean.getEndTime()) {
                    policyEventBean.setEndTime((policyEventBean.getEndTime() - 60));
                }
                // When start is later than end the span crosses midnight and a suffix string is
                // appended, e.g. start 79200 and end 21600 for 22:00 to 06:00.
                cilAlarmTime.setText(TimeUtil.secToTime(policyEventBean.getStartTime()) + "-" + TimeUtil.secToTime(policyEventBean.getEndTime())
                        + (policyEventBean.getStartTime() > policyEventBean.getEndTime() ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_NEXT) : ""));
                StringBuilder sbWeek = new StringBuilder();
                // weekFlag is a bitmask with bit 1 for Monday up to bit 64 for Sunday; e.g.
                // weekFlag 5 selects Monday and Wednesday.
                sbWeek.append((policyEventBean.getWeekFlag() & 1) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_MON) : "").
                        append((policyEventBean.getWeekFlag() & 2) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_TUE) : "").
                        append((policyEventBean.getWeekFlag() & 4) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_WED) : "").
                        append((policyEventBean.getWeekFlag() & 8) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_THU) : "").
                        append((policyEventBean.getWeekFlag() & 16) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_FRI) : "").
                        append((policyEventBean.getWeekFlag() & 32) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_SAT) : "").
                        append((policyEventBean.getWeekFlag() & 64) != 0 ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_SUN) : "");

                // English day names built for alarmPar, independent of the app language; e.g.
                // weekFlag 5 gives "Mon Wed ".
                StringBuilder sbWeeks = new StringBuilder();
                sbWeeks.append((policyEventBean.getWeekFlag() & 1) != 0 ? "Mon " : "").
                        append((policyEventBean.getWeekFlag() & 2) != 0 ? "Tues " : "").
                        append((policyEventBean.getWeekFlag() & 4) != 0 ? "Wed " : "").
                        append((policyEventBean.getWeekFlag() & 8) != 0 ? "Thur " : "").
                        append((policyEventBean.getWeekFlag() & 16) != 0 ? "Fri " : "").
                        append((policyEventBean.getWeekFlag() & 32) != 0 ? "Sat " : "").
                        append((policyEventBean.getWeekFlag() & 64) != 0 ? "Sun" : "");

                String text = sbWeek.toString();
                // Strips one trailing comma if the localized day labels leave one.
                if (text.endsWith(",")) {
                    text = text.substring(0, text.length() - 1);
                }
                String weekEn = sbWeeks.toString();
                if (weekEn.endsWith(",")) {
                    weekEn = weekEn.substring(0, weekEn.length() - 1);
                }
                // 0x7F is 127, all seven day bits set, shown as daily.
                if (policyEventBean.getWeekFlag() >= 0x7F) {
                    weekEn = "everyday";
                }
                // alarmPar gets "<time range>;<days>", e.g. a 22:00 to 06:00 range followed by
                // ";everyday" when all days are set.
                String time = cilAlarmTime.getText() + ";" + weekEn;
                tvWeek.setText(policyEventBean.getWeekFlag() >= 0x7F ? getString(R.string.SETTING_ALARM_DAILY) : text);
                alarmPar.setAlarm_time(time);
                LogExtKt.loge("\u65f6\u95f4\u8bbe\u7f6e\u6570\u636e:" + cilAlarmTime.getText() + "\n\u65f6\u95f4\u6bb5\uff1a " + tvWeek.getText() + "\n\u81ea\u5df1\u7684\u7ed3\u679c\uff1a " + time, "elranor_LOG");
            }
        }
    }


    /**
     * Picks the motion alarm policy of the device, or creates a default one.
     */
    public void detectionAlarmConfig() {
        // Picks the policy whose IoT type is MOTION and whose id is the default MOTION_ALARM id;
        // the loop variable shadows the field, so only the matching bean is assigned to
        // this.alarmPolicyBean.
        List<AlarmPolicyBean> alarmPolicyBeans
                = ZJViewerSdk.getInstance().newPolicyInstance(device.getDeviceId()).getAlarmPolicyInfo();
        if (alarmPolicyBeans != null && alarmPolicyBeans.size() > 0) {
            for (AlarmPolicyBean alarmPolicyBean : alarmPolicyBeans) {
                if (alarmPolicyBean.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && alarmPolicyBean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    this.alarmPolicyBean = alarmPolicyBean;
                    break;
                }
            }
        }
        // A device without such a policy gets a newly created default motion policy, so the rest
        // of the screen can assume alarmPolicyBean is non-null.
        if (this.alarmPolicyBean == null) {
            this.alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(device.getDeviceId()).getAlarmPolicyBean();
        }
        ZJLog.writeLogToFile("info", "=========savePoliceData changeSetting end " + alarmPolicyBean.toString() + " " + device.getDeviceId());
        // Both init steps read alarmPolicyBean and must run after it has been chosen above.
        initAlarmConfig();
        initDetectionAlarm();
    }

    /**
     * Reads output switches from the first policy event's output list: a param whose CtrlType is
     * "1" means that output is on.
     */
    private void initAlarmConfig() {
        List<PolicyEventBean> policyEventBeans = alarmPolicyBean.getPolicyEventList();
        if (policyEventBeans == null || policyEventBeans.size() <= 0) {
            return;
        }
        PolicyEventBean policyEventBean = policyEventBeans.get(0);
        List<OutputBean> buzzerBeans = policyEventBean.getOutputList();
        for (OutputBean outputBean : buzzerBeans) {
            int ioTType = outputBean.getIoTType();
            if (ioTType == AIIoTTypeEnum.BUZZER.intValue()) {
                try {
                    // A param without CtrlType throws JSONException, which is caught and leaves
                    // the flag unchanged.
                    buzzerOpenFlag = "1".equals(new JSONObject(outputBean.getParam()).get("CtrlType").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (ioTType == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                try {
                    whiteLampAlarmOpenFlag = "1".equals(new JSONObject(outputBean.getParam()).get("CtrlType").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (ioTType == AIIoTTypeEnum.RECORD.intValue()) {
                try {
                    whiteLampAlarmOpenFlag = "1".equals(new JSONObject(outputBean.getParam()).get("CtrlType").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (ioTType == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                try {
                    alarmLampOpenFlag = "1".equals(new JSONObject(outputBean.getParam()).getString("CtrlType"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // isSupportAlarmLamp is set when the device's inner IoT list has an ALARM_LAMP entry;
            // the lookup sits inside the output loop, so with no outputs in the first event it
            // stays false.
            List<InnerIoTBean> list = ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo().getIoTList();

            for (InnerIoTBean iot : list) {
                if (iot.getIoTType() == AIIoTTypeEnum.ALARM_LAMP) {
                    isSupportAlarmLamp = iot != null;
                }
            }
        }
    }


    /**
     * Sets the support and open flags from the parsed prop; each sub-object that is present marks
     * that feature as supported on this device.
     */
    private void initDetectionAlarm() {
        motionProp = JsonSerializer.deSerialize(alarmPolicyBean.getProp(), MotionProp.class);

        // An unparsable or empty prop returns early, leaving every support flag false, including
        // isSupportBuzzer, so initData hides those rows.
        if (motionProp == null) {
            return;
        }
        if (motionProp.getMotion() != null) {
            isSupportMotion = true;
            motionOpenFlag = motionProp.getMotion().getStatus();
            sensitivity = motionProp.getMotion().getSensitive();
        }
        if (motionProp.getHuman() != null) {
            humanOpenFlag = motionProp.getHuman().getStatus();
            humanTraceFlag = motionProp.getHuman().getTrace();
        }
        if (motionProp.getFace() != null) {
            isSupportFace = ZJViewerSdk.getInstance().newAIInstance(device.getDeviceId()).getAIInfo().isSupportAIFace();
            detectFaceOpenFlag = motionProp.getFace().getStatus();
        }
        if (motionProp.getEBike() != null) {
            isSupportNonMotorVehicle = true;
            nonMotorVehicleTraceFlag = motionProp.getEBike().getStatus();
            nonMotorVehicleSensitivity = motionProp.getEBike().getSensitive();
        }

        InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo();
        // Human tracking is offered only when the prop carries a non-empty humanTrace value and
        // isLowBatterDevice returns false for the device.
        if (motionProp != null && motionProp.getHuman() != null && !TextUtils.isEmpty(motionProp.getHuman().getHumanTrace()) &&
                !DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId())) {
            isSupportHumanTrace = true;
        }
        isSupportBuzzer = innerIoTInfo.isSupportBuzzer();
        // Human support comes from the device's own MOTION IoT prop rather than the policy prop;
        // if several MOTION entries exist, the last one decides.
        for (InnerIoTBean bean : innerIoTInfo.getIoTList()) {
            if (bean.getIoTType() == AIIoTTypeEnum.MOTION) {
                MotionProp prop = JsonSerializer.deSerialize(bean.getProp(), MotionProp.class);
                if (prop.getHuman() != null) {
                    isSupportHuman = true;
                } else {
                    isSupportHuman = false;
                }
            }
        }


    }


    /**
     * Shows the sensitivity choices with the current index selected; choosing a new row updates
     * the label, alarmPar and the motion sensitivity in the prop.
     */
    @OnClick(R.id.motion_lmd)
    public void settingLmd() {
        if (sensitiveDialog == null) {
            sensitiveDialog = new SettingBottomDialog(this);
        }
        List<String> dataList = Arrays.asList(sensitiveArr);
        sensitiveDialog.showBottomDialog(this, dataList, moveSensitivity, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (moveSensitivity != position) {
                    moveSensitivity = position;
                    cilLmd.setValueText(sensitiveArr[moveSensitivity]);
                    // Position maps to level: 0 is LOW, 1 is MIDDLE, 2 is HIGH, e.g. tapping the
                    // third row stores Sensitivity.HIGH and "high".
                    if (0 ==
                            moveSensitivity) {
                        nonMotorVehicleSensitivity = Sensitivity.LOW.intValue();
                        alarmPar.setSensitivity("low");
                    } else if (1 ==
                            moveSensitivity) {
                        nonMotorVehicleSensitivity = Sensitivity.MIDDLE.intValue();
                        alarmPar.setSensitivity("middle");
                    } else if (2 ==
                            moveSensitivity) {
                        nonMotorVehicleSensitivity = Sensitivity.HIGH.intValue();
                        alarmPar.setSensitivity("high");
                    }
                    // The chosen level is held in nonMotorVehicleSensitivity and written into the
                    // motion sub-object, then the prop is re-serialized.
                    motionProp.getMotion().setSensitive(nonMotorVehicleSensitivity);
                    alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));


                }
                // Tapping the row that is already selected changes nothing and only closes the
                // dialog.
                sensitiveDialog.dismiss();
            }
        }, view -> sensitiveDialog.cancel());

    }

    @OnClick(R.id.motion_time)
    public void settingMotionTime() {
        // Request code 278 marks the schedule editor's result in onActivityResult.
        startActivityForResult(new Intent(this, MultiAlarmActivity.class)
                .putExtra(Constant.ALARMINFO, alarmPolicyBean), 278);
    }

    @OnClick(R.id.motion_tsy)
    public void settingAlarmVoice() {
        // Request code 280 marks the alarm-sound picker's result in onActivityResult.
        startActivityForResult(new Intent(this, AlarmAudioSettingActivity.class)
                .putExtra("CIDINFO", device), 280);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without a result intent, e.g. with back, returns no data and changes
        // nothing.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 278:
                if (data != null) {
                    // Copies the returned schedule (week flag, start, end, span flag) into every
                    // policy event, then redraws the schedule text and alarmPar.
                    PolicyEventBean policyEventBean = data.getParcelableExtra(Constant.ALARM_POLICY_BEAN);
                    List<PolicyEventBean> policyEventBeans = alarmPolicyBean.getPolicyEventList();
                    for (PolicyEventBean policyEvent : policyEventBeans) {
                        policyEvent.setWeekFlag(policyEventBean.getWeekFlag());
                        policyEvent.setStartTime(policyEventBean.getStartTime());
                        policyEvent.setEndTime(policyEventBean.getEndTime());
                        policyEvent.setSpanFlag(policyEventBean.getSpanFlag());
                    }
                    setAlarmTime();
                }
                break;
            case 280:
                // AUDIO_STR is the label shown in the row and AUDIO_TYPE the sound name; the
                // buzzer outputs are rebuilt with it while the buzzer switch keeps its current
                // state.
                String locationStr = data.getStringExtra("AUDIO_STR");
                strType = data.getStringExtra("AUDIO_TYPE");
                cilTsy.setValueText(locationStr);
                setBuzzer("CtrlType", cilFmq.isChecked() ? "1" : "0", "SoundName", strType);
                break;

        }
    }

    @OnClick(R.id.cil_detection_area_set)
    public void detecationAreaSet() {
        startActivity(new Intent(this, DetectionAeraActivity.class).
                putExtra("CIDINFO", device));
    }

    /**
     * Handles replies to the "DETECATION_SWITCH_STATU" query: the payload is Base64-decoded to
     * text, and only the three known status replies affect the screen.
     */
    IRecvCustomCmdListener iRecvCustomCmdListener = new IRecvCustomCmdListener() {
        @Override
        public void onRecvCustomData(String contact, byte[] customCmd) {
            String hfyData = new String(Base64.decode(customCmd, Base64.DEFAULT));
            ZJLog.e("info", "=============onRecvCustomData RESPONSE_GET_DETECTION_AREA " + hfyData);
            if (hfyData.equals("DETECATION_SWITCH_STATU_OK_ON") ||
                    hfyData.equals("DETECATION_SWITCH_STATU_OK_OFF") ||
                    hfyData.equals("DETECATION_SWITCH_STATU_ERROR")) {
                // Only "OK_ON" turns the area switch and its settings row on; "OK_OFF" and "ERROR"
                // both show the switch off.
                if (hfyData.equals("DETECATION_SWITCH_STATU_OK_ON")) {
                    cilDetectionArea.setSwitchState(true, false);
                    cilDetectionSet.setVisibility(View.VISIBLE);
                } else {
                    cilDetectionSet.setVisibility(View.GONE);
                    cilDetectionArea.setSwitchState(false, false);
                }
                // The detection-area row stays hidden until the device answers, which is what the
                // isShown checks in saveData and the move listener rely on.
                cilDetectionArea.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener registered in initData so the SDK stops delivering replies to
        // this finished activity.
        ZJViewerSdk.getInstance().unregisterRecvCustomCmdListener(iRecvCustomCmdListener);
    }

    @OnClick(R.id.cil_clear_msg)
    public void gotoClearMsg() {
        // Confirms before deleting; the first button cancels and the second calls clearAlarmMsg
        // with the device license.
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(getString(R.string.cancel_btn), getString(R.string.DELETE));
        notifyDialog.setPosRedTheme(0, getResources().getColor(R.color.mian_color));
        notifyDialog.setNegRedTheme(0, getResources().getColor(R.color.bg_e6));
        notifyDialog.setTitle(getString(R.string.alarm_title));
        notifyDialog.show(getString(R.string.alarm_tip), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressDialog.showDialog(getString(R.string.alarm_clear_loading));
                new HttpManger(new IHttpCallListener() {
                    @Override
                    public void onSuccess(String requestUrl, com.alibaba.fastjson.JSONObject jsonObject) {
                        Log.e("info", "======================clearAlarmMsg " + jsonObject.toString());
                        mProgressDialog.dismissDialog();
                        ApiResponse response = GsonUtil.GsonToBean(jsonObject.toString(), ApiResponse.class);
                        // Only a parsed response with code 200 shows the success dialog; other
                        // codes and onError just close the progress dialog.
                        if (response != null && response.getCode() == 200) {
                            showClearSuc();
                        }
                    }

                    @Override
                    public void onError() {
                        mProgressDialog.dismissDialog();
                        Log.e("info", "======================clearAlarmMsg onError");
                    }
                }).clearAlarmMsg(device.getLicense());
                notifyDialog.dismiss();
            }
        });
    }

    /**
     * Single-button notice shown after the alarm messages are cleared; the negative button is
     * hidden, so its listener is null.
     */
    private void showClearSuc() {
        NotifyDialog notifyDialog = new NotifyDialog(this);
        notifyDialog.setButtonText(getString(R.string.KNOW), "");
        notifyDialog.setPosRedTheme(0, getResources().getColor(R.color.mian_color));
        notifyDialog.hideNegButton();
        notifyDialog.setTitle(getString(R.string.TIPS));
        notifyDialog.show(getString(R.string.alarm_clear_msg_suc), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (notifyDialog != null && notifyDialog.isShowing()) {
                    notifyDialog.dismiss();
                }
            }
        }, null);
    }

}
