/*
 * Edits a device's alarm capability settings, held as a string map of keys such as "human",
 * "move", "buzzer", "sensitivity" and "alarm_time". The map arrives as an intent extra and is
 * bound to the switches. The switches, the sensitivity dialog and the alarm-time screen write
 * changes back into the map. Save wraps the map in a "capacity_set_req" message and sends it over
 * the socket. EventBus events then either reload the map from a "caps" reply and rebind the view
 * (type 14) or return the map to the caller and close (type 15). A second, policy-based path reads
 * and edits an SDK AlarmPolicyBean and its MotionProp instead of the map.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.BuzzerOutputParam;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.bean.prop.MotionProp;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.PushTypeEnum;
import com.evlevio.smarthome.viewer.constant.Sensitivity;
import com.hk.garbelix.R;
import com.hk.garbelix.activity.BaseActivity;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.Device;
import com.hk.garbelix.bean.EventPropBean;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.DateUtil;
import com.hk.garbelix.util.JsonSerializer;
import com.hk.garbelix.util.SocketUtil;
import com.hk.garbelix.widget.dialog.SettingBottomDialog;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HHAlarmSettingActivity extends BaseActivity {
    @BindView(R.id.ll_content_voice)
    public View viewVoice;

    @BindView(R.id.ll_content_move)
    public View viewMove;

    @BindView(R.id.motion_detect)
    public ConfigItemLayout cilDetect;

    @BindView(R.id.motion_move)
    public ConfigItemLayout cilMove;

    @BindView(R.id.motion_humen_follow)
    public ConfigItemLayout cilHumanFollow;

    @BindView(R.id.motion_lmd)
    public ConfigItemLayout cilLmd;
    @BindView(R.id.tv_start_time)
    public TextView cilAlarmTime;
    @BindView(R.id.tv_week)
    public TextView tvWeek;

    @BindView(R.id.motion_humen_follow_new)
    public ConfigItemLayout cilHumanFollowNew;
    @BindView(R.id.motion_fmq)
    public ConfigItemLayout cilFmq;
    @BindView(R.id.motion_humen)
    public ConfigItemLayout cilHuman;

    @BindView(R.id.cil_light)
    public ConfigItemLayout cilLight;



    /**
     * Created on the first tap of the sensitivity row and reused on later taps.
     */
    SettingBottomDialog sensitiveDialog;
    /**
     * When set from the "IS_LOCAL" extra, onCreate hides the flame switch, the move section and
     * the light rows.
     */
    private boolean isLocal;

    /**
     * These support and state flags are filled by initAlarmConfig and initDetectionAlarm, and
     * initData reads them to set switch visibility and state.
     */
    boolean isSupportBuzzer = false;
    boolean buzzerOpenFlag = false;

    boolean whiteLampAlarmOpenFlag = false;
    boolean alarmLampOpenFlag = false;
    boolean isSupportAlarmLamp = false;
    private boolean isSupportMotion = false;
    private boolean motionOpenFlag = false;
    private int sensitivity = Sensitivity.LOW.intValue();
    private boolean isSupportHuman = false;
    private boolean humanOpenFlag = false;
    private boolean isSupportHumanTrace = false;
    private boolean humanTraceFlag = false;
    private boolean isSupportFace = false;
    private boolean detectFaceOpenFlag = false;
    private boolean isSupportNonMotorVehicle = false;
    private boolean nonMotorVehicleTraceFlag = false;
    /**
     * String that settingLmd writes under "sensitivity": "low", "middle" or "high" for dialog
     * positions 0, 1 and 2.
     */
    private String nonMotorVehicleSensitivity = "high";
    /**
     * 0 when the current sound name is empty, 1 for "b1" and 2 for "c1"; any other name leaves the
     * previous value.
     */
    private int voiceIndex = 0;
    /**
     * Zero-based loop index, equal to the device's loop count minus one.
     */
    private int loopIndex = 0;
    private int pushType = PushTypeEnum.PUSH_TXT.intValue();
    private int pushInternal = 1;
    private Device device;
    private boolean hasBuzzer;
    private boolean setNotice = false;
    /**
     * Motion policy found or created by detectionAlarmConfig; the policy-path listeners edit its
     * open flag, prop and outputs.
     */
    private AlarmPolicyBean alarmPolicyBean;
    /**
     * Deserialized from alarmPolicyBean's prop; switch listeners change it and serialize it back
     * into the policy.
     */
    private MotionProp motionProp;
    private EventPropBean eventPropNew;
    /**
     * Raw JSON reply carried by a type-14 event and parsed by parseData.
     */
    private String alarmSettingBean;
    private String[] sensitiveArr;
    private String[] voiceList;
    /**
     * Capability key to value map, with values such as "on"/"off". onCreate replaces it with the
     * "ALARM_SETTING" extra, which can be null; every binding step checks for null or empty first.
     */
    private HashMap<String, String> dataMaps= new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the device and the settings map come from the launching intent, so they are read
        // before any binding.
        device = (Device) getIntent().getSerializableExtra("CIDINFO");
        isLocal = getIntent().getBooleanExtra("IS_LOCAL", false);
        dataMaps = (HashMap<String, String>) getIntent().getSerializableExtra("ALARM_SETTING");

        setContentView(R.layout.activity_alarmsetting);
        setTitle(getString(R.string.SETTIG_ALARM));
        // Save builds a request and sends it. The loading dialog is dismissed only on an exception
        // here; otherwise it stays until a type-14 event dismisses it.
        setRightBtn(R.string.NEW_SAVE, getResources().getColor(R.color.select_black), (v) -> {
            mProgressDialog.showDialog(getString(R.string.LOADING));
            try {
                // Each entry becomes its own one-key object, e.g. {buzzer=on, move=off} gives
                // [{"buzzer":"on"},{"move":"off"}], in HashMap iteration order rather than
                // insertion order.
                Set<Map.Entry<String, String>> entrySet = dataMaps.entrySet();
                JSONArray rootArray = new JSONArray();
                for (Map.Entry<String,String> entry:
                     entrySet) {
                    JSONObject object = new JSONObject();
                    object.put(entry.getKey(), entry.getValue());
                    rootArray.put(object);
                }
                JSONObject jsonObject = new JSONObject();
                JSONObject body = new JSONObject();
                JSONObject headers = new JSONObject();
                JSONObject request = new JSONObject();
                // The inner message is serialized to a string and stored as body.msg. The device
                // serial comes from the license lookup for this device id.
                jsonObject.put("msg_id", "capacity_set_req");
                jsonObject.put("session_id", "109388");
                jsonObject.put("pars", rootArray);
                body.put("msg", jsonObject.toString());
                body.put("sn", DeviceInfoUtil.getInstance().getLicense(device.getDeviceId()));
                headers.put("id", "app_dev_transfer");
                headers.put("req_id", "app_dev_transfer");
                // Timestamp in whole seconds since the epoch.
                headers.put("time", System.currentTimeMillis() / 1000);
                request.put("headers", headers);
                request.put("body", body);
                Log.e("info", "=============== " + rootArray);
                SocketUtil.getInstance().sendMsg(request.toString());
            } catch (Exception e) {
                e.printStackTrace();
                mProgressDialog.dismissDialog();
            }
            Log.e("info", "=============== " + dataMaps);
        });
        // Local mode hides these rows before binding, but newInitData may later make cilLight
        // visible again when the map has a "light" key.
        if (isLocal) {
            cilDetect.setVisibility(View.GONE);
            viewMove.setVisibility(View.GONE);
            cilHumanFollowNew.setVisibility(View.GONE);
            cilLight.setVisibility(View.GONE);
        }
        // newInitData binds the view from dataMaps. The subscription is registered afterwards and
        // is released in onDestroy.
        initDataNew();
        newInitData();
        EventBus.getDefault().register(this);
    }

    /**
     * Records a switch change as "on" or "off" under the given key. It writes only when the map
     * exists and is non-empty, so toggles on an empty map are not recorded.
     */
    private void setAlamrType( String key, boolean isOpen) {
        if (dataMaps != null && dataMaps.size() != 0) {
            dataMaps.put(key, isOpen ? "on" : "off");
        }
    }
    /**
     * 新策略适配，发送JSON即可
     */
    private void newInitData() {
        // Binding happens only for a non-empty map; otherwise the switches keep their layout
        // defaults and have no listeners. It runs again after each type-14 reply, replacing the
        // listeners.
        if (dataMaps != null && dataMaps.size() != 0) {
            sensitiveArr = getResources().getStringArray(R.array.show_sensitive);
            cilDetect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                viewMove.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                viewVoice.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                setAlamrType("flame",isChecked);
            });
            cilFmq.setOnCheckedChangeListener((buttonView, isChecked) -> {
                setAlamrType("buzzer",isChecked);
            });
            cilLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setAlamrType("light",isChecked);
                }
            });
            // Keeps the dependency between switches: turning human detection on also turns motion
            // on, and turning it off turns tracing off.
            cilHuman.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    cilMove.setSwitchState(true, true);
                } else {
                    cilHumanFollow.setSwitchState(false, true);
                }
                setAlamrType("human",isChecked);
            });
            // Tracing needs human detection, so enabling trace switches human on.
            cilHumanFollow.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    cilHuman.setSwitchState(true, true);
                }
                setAlamrType("trace",isChecked);
            });
            // Turning motion off also turns human detection off.
            cilMove.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!isChecked) {
                    cilHuman.setSwitchState(false, true);
                }
                setAlamrType("move",isChecked);
            });
            // A row is shown only when the device reported its key. The voice section and the
            // buzzer switch both follow "buzzer".
            viewVoice.setVisibility(dataMaps.containsKey("buzzer")?View.VISIBLE: View.GONE);
            cilMove.setVisibility(dataMaps.containsKey("move")?View.VISIBLE: View.GONE);
            cilHuman.setVisibility(dataMaps.containsKey("human")?View.VISIBLE: View.GONE);
            cilHumanFollow.setVisibility(dataMaps.containsKey("trace")?View.VISIBLE: View.GONE);
            cilFmq.setVisibility(dataMaps.containsKey("buzzer")?View.VISIBLE: View.GONE);
            cilLight.setVisibility(dataMaps.containsKey("light")?View.VISIBLE: View.GONE);


            Log.e("info", "=============== " + dataMaps);
            // Only the exact value "on" checks a switch; a missing key or any other value leaves
            // it unchecked.
            cilFmq.setChecked("on".equals(dataMaps.get("buzzer")));
            cilMove.setChecked("on".equals(dataMaps.get("move")));
            cilHuman.setChecked("on".equals(dataMaps.get("human")));
            cilHumanFollow.setChecked("on".equals(dataMaps.get("trace")));
            cilDetect.setSwitchState("on".equals(dataMaps.get("flame")), true);
            // Maps the stored string to the dialog index: "high" gives 2, "middle" gives 1, "low"
            // gives 0. Any other value leaves moveSensitivity and the row text unchanged.
            String sensitity = dataMaps.get("sensitivity");
            if ("high".equals(sensitity)) {
                cilLmd.setValueText(getString(R.string.SENSITIVI_HIGHT));
                moveSensitivity = 2;
            } else if ("middle".equals(sensitity)) {
                cilLmd.setValueText(getString(R.string.SENSITIVI_STANDARD));
                moveSensitivity = 1;
            } else if ("low".equals(sensitity)) {
                cilLmd.setValueText(getString(R.string.SENSITIVI_LOW));
                moveSensitivity = 0;
            }
            setAlarmTime();
        }
    }
    /**
     * Policy-based binding: it reads the current sound, wires listeners that edit alarmPolicyBean
     * and motionProp, then loads support flags and states through detectionAlarmConfig.
     */
    private void initData() {
        //要判断报警策略id,如果不存在，需要去创建一个
        voiceList = getResources().getStringArray(R.array.alarm_voice);

        BuzzerOutputParam param = DeviceInfoUtil.getInstance().getDeviceCurrentSound(device.getDeviceId());
        if (param != null) {
            if (TextUtils.isEmpty(param.getSoundName())) {
                voiceIndex = 0;
            } else {
                if (param.getSoundName().equals("b1")) {
                    voiceIndex = 1;
                } else if (param.getSoundName().equals("c1")) {
                    voiceIndex = 2;
                }
            }
            setAlarmVoice();
            //设置循环次数
            loopIndex = param.getLoopCnt() - 1;
        }

        sensitiveArr = getResources().getStringArray(R.array.show_sensitive);

        cilDetect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewMove.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            viewVoice.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            alarmPolicyBean.setOpenFlag(isChecked);
        });
        cilFmq.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Replaces every policy event's buzzer output with one whose CtrlType is "1" when on
            // and "0" when off.
            setBuzzer("CtrlType", isChecked ? "1" : "0");
        });
        cilLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setLight("CtrlType",AIIoTTypeEnum.ALARM_LAMP.intValue(), isChecked ? "1" : "0");
            }
        });
        // Mirrors the map-path rule inside motionProp: human on also sets motion status "1", human
        // off clears trace. The prop is then serialized back into the policy.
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
        cilHumanFollow.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cilHuman.setSwitchState(true, true);
                motionProp.getHuman().setStatus("1");
            }
            motionProp.getHuman().setTrace(isChecked ? "1" : "0");
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        });
        cilHumanFollowNew.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cilHuman.setSwitchState(true, true);
                motionProp.getHuman().setStatus("1");
            }
            motionProp.getHuman().setTrace(isChecked ? "1" : "0");
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        });

        // Turning motion off clears the human status as well, before the motion status itself is
        // written.
        cilMove.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                motionProp.getHuman().setStatus("0");
                cilHuman.setSwitchState(false, true);
            }
            if (motionProp!=null){
                motionProp.getMotion().setStatus(isChecked?"1":"0");
            }
            alarmPolicyBean.setProp(JsonSerializer.serialize(motionProp));
        });

        // Must run before the visibility and state lines below, which read the flags it fills.
        detectionAlarmConfig();

        viewVoice.setVisibility(isSupportBuzzer ? View.VISIBLE : View.GONE);
        cilMove.setVisibility(isSupportMotion ? View.VISIBLE : View.GONE);
        cilHuman.setVisibility(isSupportHuman ? View.VISIBLE : View.GONE);
        cilHumanFollow.setVisibility(isSupportHuman ? View.VISIBLE : View.GONE);
        cilFmq.setVisibility(isSupportBuzzer ? View.VISIBLE : View.GONE);

        cilFmq.setSwitchState(buzzerOpenFlag, true);
        cilMove.setChecked(motionOpenFlag);
        cilHuman.setChecked(humanOpenFlag);
        cilHumanFollow.setChecked(humanTraceFlag);

        cilLight.setSwitchState(alarmLampOpenFlag, false);
        cilLight.setVisibility(isSupportAlarmLamp ? View.VISIBLE : View.GONE);

        // Converts the SDK sensitivity value to the same 0–2 dialog index used by the map path.
        if (sensitivity == Sensitivity.HIGH.intValue()) {
            cilLmd.setValueText(getString(R.string.SENSITIVI_HIGHT));
            moveSensitivity = 2;
        } else if (sensitivity == Sensitivity.MIDDLE.intValue()) {
            cilLmd.setValueText(getString(R.string.SENSITIVI_STANDARD));
            moveSensitivity = 1;
        } else if (sensitivity == Sensitivity.LOW.intValue()) {
            cilLmd.setValueText(getString(R.string.SENSITIVI_LOW));
            moveSensitivity = 0;
        }
        setAlarmTime();
        cilDetect.setSwitchState(alarmPolicyBean.isOpenFlag(), true);
    }

    /**
     * For every policy event, removes all outputs of the given IoT type and appends one new output
     * with IoT id 0 and param {key: value}. Each event ends up with exactly one output of that
     * type. A null or empty event list changes nothing.
     */
    private void setLight(String key,int type, Object value) {
        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
        if (policyEventList == null || policyEventList.size() == 0) {
            return;
        }
        for (PolicyEventBean eventBean : policyEventList) {
            List<OutputBean> outputListTmp = eventBean.getOutputList();

            Iterator<OutputBean> it = outputListTmp.iterator();
            while (it.hasNext()) {
                OutputBean output = it.next();
                if (output.getIoTType() == type) {
                    it.remove();
                }
            }

            OutputBean output = new OutputBean();
            output.setIoTId(0L);
            output.setIoTType(type);

            try {
                JSONObject obj = new JSONObject();
                obj.put(key, value);
                output.setParam(obj.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The output is added even if building the param failed, in which case its param was
            // never set.
            outputListTmp.add(output);

        }
    }
    /**
     * Same replace-then-append scheme as setLight, fixed to the buzzer type. setBuzzer("CtrlType",
     * "1") gives the param {"CtrlType":"1","LoopCnt":"1","AlarmType":"1000"}.
     */
    private void setBuzzer(String key, Object value) {
        List<PolicyEventBean> policyEventList = alarmPolicyBean.getPolicyEventList();
        if (policyEventList == null || policyEventList.size() == 0) {
            return;
        }
        for (PolicyEventBean eventBean : policyEventList) {
            List<OutputBean> outputListTmp = eventBean.getOutputList();

            Iterator<OutputBean> it = outputListTmp.iterator();
            while (it.hasNext()) {
                OutputBean output = it.next();
                if (output.getIoTType() == AIIoTTypeEnum.BUZZER.intValue()) {
                    it.remove();
                }
            }


            OutputBean output = new OutputBean();
            output.setIoTType(AIIoTTypeEnum.BUZZER.intValue());

            try {
                JSONObject obj = new JSONObject();
                obj.put(key, value);
                obj.put("LoopCnt", "1");
                obj.put("AlarmType", "" + 1000);
                output.setParam(obj.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
            outputListTmp.add(output);
        }
    }

    /**
     * Shows the "alarm_time" value, which is split on spaces. For "A B C" the time view shows "A",
     * and DateUtil.getWeek receives all three tokens for the weekday text. A missing key leaves
     * both views unchanged.
     */
    private void setAlarmTime(){
        String dataStr = dataMaps.get("alarm_time");
        if (dataStr == null) {
            return;
        }
        String[] s =  dataStr.split(" ");
        if (s != null && s.length!= 0) {
            cilAlarmTime.setText(s[0]);
            tvWeek.setText(DateUtil.getWeek(s));
        }
    }
    /**
     * Uses the first SDK policy whose IoT type is motion and whose id is the default motion-alarm
     * id. If there is none, it creates a default motion policy. initAlarmConfig and
     * initDetectionAlarm must follow because both read alarmPolicyBean.
     */
    public void detectionAlarmConfig() {
        List<AlarmPolicyBean> motionAlarmPolicyList = ZJViewerSdk.getInstance().newPolicyInstance(device.getDeviceId()).getAlarmPolicyInfo();
        if (motionAlarmPolicyList != null && motionAlarmPolicyList.size() > 0) {

            for (AlarmPolicyBean bean : motionAlarmPolicyList) {
                if (bean.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    alarmPolicyBean = bean;
                    break;
                }
            }

        }

        if (alarmPolicyBean == null) {
            //创建默认侦测策略
            alarmPolicyBean = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(device.getDeviceId()).getAlarmPolicyBean();
        }
        Log.e("info", "=========savePoliceData changeSetting end " + (alarmPolicyBean.toString() + " " + device.getDeviceId() ));

        initAlarmConfig();

        initDetectionAlarm();
    }

    /**
     * Reads only the first policy event's outputs. An output counts as enabled when its param's
     * CtrlType is "1". A param that fails to parse leaves its flag at its previous value.
     */
    private void initAlarmConfig() {
        List<PolicyEventBean> list = alarmPolicyBean.getPolicyEventList();
        if (list != null && list.size() > 0) {
            PolicyEventBean policyEventBean = list.get(0);
            List<OutputBean> outputList = policyEventBean.getOutputList();
            for (OutputBean bean : outputList) {
                int type = bean.getIoTType();
                //语音
                if (type == AIIoTTypeEnum.BUZZER.intValue()) {
                    try {
                        JSONObject obj = new JSONObject(bean.getParam());
                        buzzerOpenFlag = "1".equals(obj.get("CtrlType").toString());//是否开启
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (type == AIIoTTypeEnum.INNER_LAMP.intValue()) {
                    try {
                        JSONObject obj = new JSONObject(bean.getParam());
                        whiteLampAlarmOpenFlag = "1".equals(obj.get("CtrlType").toString());//是否开启
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (type == AIIoTTypeEnum.RECORD.intValue()) {
                    try {
                        JSONObject obj = new JSONObject(bean.getParam());
                        whiteLampAlarmOpenFlag = "1".equals(obj.get("CtrlType").toString());//是否开启
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (type == AIIoTTypeEnum.ALARM_LAMP.intValue()) {
                    try {
                        JSONObject obj = new JSONObject(bean.getParam());
                        alarmLampOpenFlag = "1".equals(obj.getString("CtrlType"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // This lookup runs once for each output. It only ever sets isSupportAlarmLamp to
                // true, when the device's inner IoT list contains an alarm lamp.
                List<InnerIoTBean> lampList = ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo().getIoTList();
                for (InnerIoTBean iotbean : lampList) {
                    if (iotbean.getIoTType() == AIIoTTypeEnum.ALARM_LAMP) {
                        isSupportAlarmLamp = iotbean != null ? true : false;
                    }
                }
            }
        }
    }

    /**
     * Derives the support and state flags from the policy's MotionProp. When the prop does not
     * deserialize, it returns early and leaves every flag, including isSupportBuzzer, at its
     * previous value.
     */
    private void initDetectionAlarm() {
        motionProp = JsonSerializer.deSerialize(alarmPolicyBean.getProp(), MotionProp.class);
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
        }

        InnerIoTInfo innerIoTInfo = ZJViewerSdk.getInstance().newIoTInstance(device.getDeviceId()).getInnerIoTInfo();
        // Human tracing counts as supported only when the human section has a non-empty trace
        // value and the device is not low-battery. Even then, it depends on PTZ support.
        if (motionProp != null && motionProp.getHuman() != null && !TextUtils.isEmpty(motionProp.getHuman().getHumanTrace()) && !DeviceInfoUtil.getInstance().isLowBatterDevice(this, device.getDeviceId())) {
            isSupportHumanTrace = innerIoTInfo.isSupportPtz();
        }

        isSupportBuzzer = innerIoTInfo.isSupportBuzzer();

        List<InnerIoTBean> innerIoTList = innerIoTInfo.getIoTList();

        // Each motion entry overwrites isSupportHuman, so the last motion entry in the IoT list
        // decides it.
        for (InnerIoTBean iotBean : innerIoTList) {
            if (iotBean.getIoTType() == AIIoTTypeEnum.MOTION) {
                if (JsonSerializer.deSerialize(iotBean.getProp(), MotionProp.class).getHuman() != null) {
                    isSupportHuman = true;
                } else {
                    isSupportHuman = false;
                }
            }
        }

    }

    /**
     * Opens the sensitivity picker with moveSensitivity preselected. sensitiveArr is loaded here
     * if no binding step has loaded it yet.
     */
    @OnClick(R.id.motion_lmd)
    public void settingLmd() {
        if (sensitiveDialog == null) {
            sensitiveDialog = new SettingBottomDialog(this);
        }
        if (sensitiveArr == null) {
            sensitiveArr = getResources().getStringArray(R.array.show_sensitive);
        }
        List<String> listFlag = Arrays.asList(sensitiveArr);

        sensitiveDialog.showBottomDialog(this, listFlag, moveSensitivity, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the current position only dismisses the dialog. Otherwise, e.g. picking
                // position 1 shows sensitiveArr[1] and stores "sensitivity"="middle". A position
                // above 2 stores the previous string again.
                if (moveSensitivity != position) {
                    moveSensitivity = position;
                    cilLmd.setValueText(sensitiveArr[moveSensitivity]);
                    if (moveSensitivity == 0) {
                        nonMotorVehicleSensitivity = "low";
                    } else if (1 == moveSensitivity) {
                        nonMotorVehicleSensitivity = "middle";
                    } else if (2 == moveSensitivity) {
                        nonMotorVehicleSensitivity = "high";
                    }
                    dataMaps.put("sensitivity", nonMotorVehicleSensitivity);
                }
                sensitiveDialog.dismiss();
            }
        }, v -> sensitiveDialog.cancel());
    }
    /**
     * Opens the alarm-time editor with the current "alarm_time" string. The result comes back in
     * onActivityResult under request code 278.
     */
    @OnClick(R.id.tv_start_time)
    public void settingMotionTime() {
        startActivityForResult(new Intent(this, HiseexMultiAlarmActivity.class)
                .putExtra(Constant.ALARMINFO, dataMaps.get("alarm_time")), 278);
    }
    /**
     * A null result intent is ignored. For request 278 the returned string replaces "alarm_time"
     * and is shown again; resultCode is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 278 && data != null) {
            String bean = data.getStringExtra(Constant.ALARM_POLICY_BEAN);
            dataMaps.put("alarm_time", bean);
            setAlarmTime();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration at the end of onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 15 hands the current map back to the caller with result code 1 and closes the screen.
     * Type 14 carries a reply string, which rebuilds the map and rebinds the view. Other types are
     * ignored.
     */
    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        switch (event.getType()) {
            case 15:
                mProgressDialog.showDialog(getString(R.string.LOADING));
                setResult(1, new Intent().putExtra(Constant.ALARM_POLICY_BEAN, dataMaps));
                finish();
                break;
            case 14:
                alarmSettingBean = (String) event.getMessage();
                parseData();
                newInitData();
                mProgressDialog.dismissDialog();
                break;
        }
    }

    /**
     * Rebuilds dataMaps from the reply's "caps" array. Each element is a JSON string, and its key
     * is chosen by position, not by inspecting the object: 0 human, 1 flame, 2 move, 3 smoke, 4
     * phone, 5 fire, 6 trace, 7 alarm_time, 8 sensitivity, 9 buzzer, 10 light. Elements past index
     * 10 are skipped.
     */
    private void parseData() {
        if (TextUtils.isEmpty(alarmSettingBean)) {
            return;
        }
        try {
            // Clearing first means keys absent from the reply disappear. If any element lacks its
            // expected key, the exception stops parsing and leaves the map partly filled.
            dataMaps.clear();
            JSONObject jsonObject = new JSONObject(alarmSettingBean);
            JSONArray caps = jsonObject.getJSONArray("caps");
            for (int i = 0; i < caps.length(); i++) {
                JSONObject cap = new JSONObject(caps.getString(i));
                if (i==0) {
                    dataMaps.put("human", cap.getString("human"));
                }else if(i==1){
                    dataMaps.put("flame", cap.getString("flame"));
                }else if(i==2){
                    dataMaps.put("move", cap.getString("move"));
                }else if(i==3){
                    dataMaps.put("smoke", cap.getString("smoke"));
                }else if(i==4){
                    dataMaps.put("phone", cap.getString("phone"));
                }else if(i==5){
                    dataMaps.put("fire", cap.getString("fire"));
                }else if(i==6){
                    dataMaps.put("trace", cap.getString("trace"));
                }else if(i==7){
                    dataMaps.put("alarm_time", cap.getString("alarm_time"));
                }else if(i==8){
                    dataMaps.put("sensitivity", cap.getString("sensitivity"));
                }else if(i==9){
                    dataMaps.put("buzzer", cap.getString("buzzer"));
                }else if(i==10){
                    dataMaps.put("light", cap.getString("light"));
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initDataNew() {

    }

    private void setAlarmVoice() {

    }
    private void setViewSHow(boolean show) {

    }

    /**
     * Dialog index shared by binding and the picker: 0 low, 1 middle, 2 high. It starts at 0 until
     * a sensitivity value is bound.
     */
    private int moveSensitivity;

}
