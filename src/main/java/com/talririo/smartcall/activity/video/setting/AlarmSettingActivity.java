/*
 * An Android activity that shows and edits one device's alarm and detection settings. Device
 * values (DPs) are read through dpPresenter and DPManager, and each switch or picker writes its DP
 * back. The alarm configuration is asked for over the websocket by getWarmConfig; handleMsgpackMsg
 * caches the reply under key and onSuc turns it into alarmInfo, which submitSet later sends back
 * whole after sound or time edits. Sub-screens are started with the TO_SET_* request codes and
 * report back through onActivityResult. initLayout must run before the multi-DP query, because
 * getQueryTypes and its callback read the capability flags it sets.
 */
package com.talririo.smartcall.activity.video.setting;

import com.hk.garbelix.activity.setting.BaseSettingActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talririo.publicApi.DP;
import com.talririo.publicApi.DswLog;
import com.talririo.publicApi.JniPlay;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.publicApi.MsgpackMsg;
import com.hk.garbelix.util.NetUtils;
import com.talririo.smartcall.base.BaseActivity;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.engine.ClientConstants;
import com.talririo.smartcall.entity.AlarmInfo;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.RxBus;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.talririo.smartcall.entity.msg.RspMsgHeader;
import com.talririo.smartcall.entity.msg.dp.DetectionArea;
import com.talririo.smartcall.entity.msg.req.MsgCidGetReq;
import com.talririo.smartcall.entity.msg.req.MsgCidSetReq;
import com.talririo.smartcall.oss.OssJumper;
import com.talririo.smartcall.utils.AlarmUtil;
import com.talririo.smartcall.utils.AppConnector;
import com.hk.garbelix.util.CacheUtil;
import com.talririo.smartcall.utils.DPManager;
import com.talririo.smartcall.utils.DeviceParamUtil;
import com.talririo.smartcall.utils.MtaManager;
import com.hk.garbelix.widget.dialog.NotifyDialog;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.StringUtils;
import com.hk.garbelix.util.ToastUtil;
import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.garbelix.widget.view.whellview.WheelView;
import com.talririo.smartcall.widget.wheel.adapters.TimeWheelAdapter;
import com.hk.hiseex.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlarmSettingActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult; onActivityResult picks its branch by
     * comparing against each of them.
     */
    public static final int TO_SET_TIME = 1;
    public static final int TO_SET_VOICE = 2;
    public static final int TO_SET_SENS = 3;
    public static final int TO_SET_AI_RECOGNITION = 4;
    public static final int TO_SET_AREA = 5;
    public static final int TO_SET_CALL_REMINDER = 6;
    public static final int TO_SET_TRACK_RESET = 7;
    public static final int TO_SET_DECIBEL_SENSITIVITY = 8;
    public static final int TO_SET_INTERVAL = 9;

    /**
     * Working copy of the device alarm configuration. It starts blank so the sub-screens can
     * receive it before any reply, onSuc replaces it whole, sub-screen results update single
     * fields, and submitSet sends it.
     */
    private AlarmInfo alarmInfo = new AlarmInfo();
    /**
     * Holds 30 followed by each later valueOfTime entry times 60, as filled in initData.
     */
    private ArrayList<Integer> timeList;

    @BindView(R.id.item_alarm)
    ConfigItemLayout alarmItem;
    @BindView(R.id.item_area)
    ConfigItemLayout areaItem;
    @BindView(R.id.item_ai)
    ConfigItemLayout aiItem;
    /*cry and decibel detection*/
    @BindView(R.id.cry_detect_ll)
    LinearLayout mCryDetectLayout;
    @BindView(R.id.decibel_detect_ll)
    LinearLayout mDecielDetectLayout;
    @BindView(R.id.decibel_detect)
    ConfigItemLayout mDecibelDetect;
    @BindView(R.id.cry_detect)
    ConfigItemLayout mCryDetect;
    @BindView(R.id.decibel_sensitivity)
    ConfigItemLayout mDecibelSensitivity;

    @BindView(R.id.item_sounds)
    ConfigItemLayout soundsItem;

    @BindView(R.id.ll_person_detect)
    LinearLayout mPersonDetectContainer;

    @BindView(R.id.item_person_detect)
    ConfigItemLayout mPersonDetect;

    @BindView(R.id.ll_car_detect)
    LinearLayout mCarDetectContainer;
    @BindView(R.id.item_car_detect)
    ConfigItemLayout mCarDetect;
    @BindView(R.id.item_alarm_time)
    ConfigItemLayout alarmTimeItem;
    @BindView(R.id.item_interval)
    ConfigItemLayout intervalItem;

    @BindView(R.id.item_sensitivity)
    ConfigItemLayout sensitivityItem;
    @BindView(R.id.ll_items)
    LinearLayout itemsLayout;
    @BindView(R.id.ll_area)
    LinearLayout areaLayout;

    @BindView(R.id.ll_ai)
    LinearLayout objectRec;
    @BindView(R.id.face_alarm)
    ConfigItemLayout faceAlarmItem;
    @BindView(R.id.face_capture)
    ConfigItemLayout mFaceCapture;
    @BindView(R.id.face_capture_ll)
    LinearLayout mFaceCaptureLayout;

    @BindView(R.id.sub_face_alarm)
    View subFaceAlarmLayout;
    @BindView(R.id.register_face_alarm)
    ConfigItemLayout registerFaceAlarm;
    @BindView(R.id.unregister_face_alarm)
    ConfigItemLayout unRegisterFaceAlarm;

    @BindView(R.id.motion_track)
    ConfigItemLayout motionTrack;
    @BindView(R.id.motion_track_reset)
    ConfigItemLayout mMotionTrackReset;
    @BindView(R.id.call_reminder)
    ConfigItemLayout mCallReminder;

    private String cid;
    /**
     * Parallel arrays loaded at the end of onCreate; intervalValue[i] is the DP 514 value whose
     * label is intervalStr[i].
     */
    int[] intervalValue;
    String[] intervalStr;
    /**
     * Current DP 514 value. It stays 0 until the query reply or a picker result sets it.
     */
    private int alarmInterValue;
    private MsgCidData info;
    /**
     * Cache key for this cid's MsgDeviceConfig; handleMsgpackMsg and cameraFaceEnable read and
     * write the cached copy through it.
     */
    private String key;
    private TimeWheelAdapter timesAdapter;
    private WheelView timesView;
    private TimeWheelAdapter unitAdapter;
    private WheelView unitView;
    private NotifyDialog mWarnEnableDialog;
    private String[] valueOfWeeks;
    private ArrayList<String> valueOfVoices;
    private String[] valueOfSensitivitys;
    private Integer[] valueOfTime;
    private String[] valueOfUnit;
    private Context ctx;
    /**
     * From the "cloudState" extra; while false, the decibel and cry switches only offer to open
     * the cloud page.
     */
    private boolean isCloudOpen = false;
    /**
     * Last AI object list, taken from DP 515 or from the AI screen result, and handed back to that
     * screen on the next click.
     */
    private int[] objectDetect;
    boolean showAi = false;
    /**
     * 0-based index into sensitiveArr, mirroring DP 503.
     */
    private int moveSensitivity;
    private String[] valueOfCallReminder;
    String[] sensitiveArr;
    /**
     * Last known 1-based levels for DP 560 and DP 561; 0 means not yet known, so the pickers
     * receive an index of -1.
     */
    private int preDecibelSensitive = 0;
    private int preMotionTrackReset = 0;
    /**
     * Capability flags set from info.os in initLayout; they decide which DPs are queried and which
     * rows are filled.
     */
    boolean hasMotionTrack;
    private boolean hasCryDetect;
    private boolean hasDecibelDectect;
    private boolean hasFaceCapture;
    private boolean hasHumanoidDetection;
    private boolean hasCarDetection;
    SettingBottomDialog sensitiveDialog;
    BaseDpPresenter dpPresenter;
    private volatile long setObjectDetectSeq;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hiseex_layout_cfg_setting);
        ButterKnife.bind(this);
        ctx = this;
        setTitle("移动侦测");
        // The device arrives as a serialized MsgCidData; if it is missing, the activity finishes
        // and info becomes an empty object so the calls below still have something to dereference.
        info = (MsgCidData) getIntent().getSerializableExtra("CIDINFO");
        isCloudOpen = getIntent().getBooleanExtra("cloudState", false);
        if (info == null) {
            info = new MsgCidData();
            finish();
        }
        cid = info.cid;
        // The presenter is bound to this cid and handles the DP 501, 503 and 514 reads and writes.
        dpPresenter = new BaseDpPresenter();
        dpPresenter.setCid(cid);
        MtaManager.trackCustomEvent(this, "Safety_clicked", "osType", "" + info.os);
        // initLayout sets the has* flags and initData loads sensitiveArr; the 503 callback and the
        // multi-DP query below depend on both.
        initLayout();
        initData();
        getMoveDetection(info.cid);
        // The screen's DPs, asked as SettingRemindAlarmActivity asks them; the AI objects (515), switches, interval and levels read into their rows.
        dpPresenter.queryMultiDp(info.cid, getQueryTypes(), o -> {
            DP.QueryDPRsp rsp = (DP.QueryDPRsp) o;
            // Only when the reply carries 515; unpackNoThrow decodes the value as an int array,
            // and that array sets both objectDetect and the AI row label.
            if (DP.hasDpById(rsp.map, 515)) onAIRecognitionChanged(MsgPackUtils.unpackNoThrow(rsp.map.get(515).get(0).value, int[].class));
            setIntervalMsg(rsp);
            // A DP missing from the reply leaves its switch off rather than unchanged.
            setBooleanMsgSwitch(rsp, 531, faceAlarmItem);
            setBooleanMsgSwitch(rsp, 543, mPersonDetect);
            setBooleanMsgSwitch(rsp, 547, motionTrack);
            setBooleanMsgSwitch(rsp, 548, mCarDetect);
            setBooleanMsgSwitch(rsp, 569, registerFaceAlarm);
            setBooleanMsgSwitch(rsp, 570, unRegisterFaceAlarm);
            if (hasDecibelDectect) {
                setBooleanMsgSwitch(rsp, 559, mDecibelDetect);
                // setIntMsg returns -1 when 560 is absent, so only a positive level replaces the
                // stored one and the picker never gets a bad start index.
                int decibel = setIntMsg(rsp, 560, mDecibelSensitivity);
                if (decibel > 0) preDecibelSensitive = decibel;
            }
            if (hasFaceCapture) setBooleanMsgSwitch(rsp, 562, mFaceCapture);
            if (hasMotionTrack) {
                int reset = setIntMsg(rsp, 561, mMotionTrackReset);
                if (reset > 0) preMotionTrackReset = reset;
            }
            if (hasCryDetect) setBooleanMsgSwitch(rsp, 557, mCryDetect);
        });
        initAdapter();
        // The key is set before getWarmConfig sends its request, because the reply handler saves
        // the config under it.
        key = CacheUtil.getMSG_VIDEO_CONFIG_KEY(info.cid);
        MsgDeviceConfig config = (MsgDeviceConfig) CacheUtil.readObject(key);
        getWarmConfig();
        setCheckedChangedListener();
        // The sound switch stores 1 or 0 in alarmInfo.sound and resends the whole configuration.
        soundsItem.setOnCheckedChangeListener((v, i) -> {
            alarmInfo.sound = i ? 1 : 0;
            submitSet();
        });
        // Read last; pickupInterval and the TO_SET_INTERVAL result both depend on these arrays.
        intervalValue = getResources().getIntArray(R.array.alarm_interval_value);
        intervalStr = getResources().getStringArray(R.array.alarm_interval);
    }

    /**
     * Loads the label arrays, each guarded by a null check so a second call keeps what is there,
     * and starts three switches off until the device values arrive.
     */
    private void initData() {
        sensitiveArr = getResources().getStringArray(R.array.show_sensitive);
        mPersonDetect.setSwitchState(false, false);
        mCarDetect.setSwitchState(false, false);
        motionTrack.setSwitchState(false, false);
        if (valueOfSensitivitys == null) {
            valueOfSensitivitys = getResources().getStringArray(R.array.show_sensitive);
        }
        if (this.valueOfVoices == null) {
            this.valueOfVoices = new ArrayList<>();
            this.valueOfVoices.addAll(Arrays.asList(getResources().getStringArray(R.array.device_set_voice_name)));
        }
        if (valueOfWeeks == null) {
            valueOfWeeks = getResources().getStringArray(R.array.show_weeks);
        }
        if (valueOfTime == null) {
            // With the second loop below, entry 30 is kept as is and entries 1 to 10 become 60 to
            // 600; for example valueOfTime[3] = 3 gives 180 in timeList.
            valueOfTime = new Integer[]{30, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        }
        if (valueOfUnit == null) {
            valueOfUnit = new String[]{getString(R.string.REPEAT_TIME_ALARM), getString(R.string.MINUTE_Cloud)};
        }
        if (timeList == null) {
            timeList = new ArrayList<>();
            timeList.add(30);
            for (int i = 1; i < valueOfTime.length; i++) {
                timeList.add(valueOfTime[i] * 60);
            }
        }
        // The call reminder row appears only for devices with a face recognition switch, and its
        // text comes from the per-cid preference rather than a DP.
        if (DeviceParamUtil.hasFaceRecognitionSwitch(info.os)) {
            if (valueOfCallReminder == null) {
                valueOfCallReminder = getResources().getStringArray(R.array.call_reminder);
            }
            mCallReminder.setVisibility(View.VISIBLE);
            setCallReminderText(PreferenceUtil.getCallReminder(info.cid), mCallReminder, valueOfCallReminder);
        }
    }

    /**
     * index -1 clears the text. Otherwise each character of StringUtils.binaryToDecimal(index,
     * valueArr.length) decides whether valueArr[i] is shown, a '0' skipping it; the chosen labels
     * are joined with "、". For example, a string of "101" over labels A, B, C gives "A、C".
     */
    private void setCallReminderText(int index, ConfigItemLayout configItemLayout, String[] valueArr) {
        if (index == -1) {
            configItemLayout.setValueText("");
        } else {
            StringBuffer sb = new StringBuffer();
            Log.i("SafePortectActivity", "DHG SafePortectActivity  binary index is:" + StringUtils.binaryToDecimal(index, valueArr.length));
            for (int i = 0; i < valueArr.length; i++) {
                if (StringUtils.binaryToDecimal(index, valueArr.length).charAt(i) == '0') continue;
                sb.append(valueArr[i]);
                sb.append("、");
            }
            // Drops the trailing separator left by the loop; with nothing selected the empty
            // buffer is shown.
            if (sb.lastIndexOf("、") != -1) {
                configItemLayout.setValueText(sb.deleteCharAt(sb.lastIndexOf("、")));
            } else {
                configItemLayout.setValueText(sb);
            }
        }
    }

    /**
     * Sets the capability flags from info.os; the detection area is loaded only on devices that
     * support it, and the AI row is set up by decideAIStrategy.
     */
    private void initLayout() {
        hasMotionTrack = DeviceParamUtil.hasMotionTrackDetection(info.os);
        hasCryDetect = DeviceParamUtil.hasCryDetection(info.os);
        hasDecibelDectect = DeviceParamUtil.hasDecielDetection(info.os);
        hasFaceCapture = DeviceParamUtil.hasFaceCapture(info.os);
        if (DeviceParamUtil.hasAreaDetection(info.os))
            loadArea();
        decideAIStrategy();
        hasHumanoidDetection = DeviceParamUtil.hasHumanoidDetection(info.os);
        hasCarDetection = DeviceParamUtil.hasVehicleRecognition(info.os);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    /**
     * Packs the flag with MsgPack and writes it as DP 543; the empty subscribe() starts the
     * request and ignores its reply, and a packing failure is only logged.
     */
    private void submitPersonDetect(boolean cb) {
        try {
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().setSingleDP(info.cid, 543, MsgPackUtils.pack(cb)))
                    .subscribe());
        } catch (IOException e) {
            e.printStackTrace();
            DswLog.e("submitPersonDetect error:" + e.getMessage());
        }
    }

    /**
     * Same as submitPersonDetect for any DP id; cb may be a Boolean for switches or an Integer for
     * the 560 and 561 levels.
     */
    final void submitCheckState(long dpmsgType, Object cb) {
        try {
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().setSingleDP(info.cid, dpmsgType, MsgPackUtils.pack(cb)))
                    .subscribe());
        } catch (IOException e) {
            e.printStackTrace();
            DswLog.e("submitPersonDetect error:" + e.getMessage());
        }
    }

    /**
     * Marks the person-detect hint as seen, hides its red dot, and disables the button for 2000 ms
     * so fast repeated taps cannot queue several writes, then writes DP 543 and shows the
     * requested state.
     */
    final void setPersonCheckState(CompoundButton btn, boolean isChecked) {
        PreferenceUtil.setHasShowPersonDetect(true);
        mPersonDetect.showRedDot(false);
        MtaManager.trackCustomEvent(AlarmSettingActivity.this, "personDetectClicked", "os:" + info.os, isChecked ? "on" : "off");
        DswLog.e("onCheckedChanged: " + isChecked);
        btn.setEnabled(false);
        btn.postDelayed(new Runnable() {
            @Override
            public void run() {
                btn.setEnabled(true);
            }
        }, 2000);
        submitPersonDetect(isChecked);
        mPersonDetect.setSwitchState(isChecked, false);
    }

    /**
     * Same 2000 ms lockout as the person switch, writing DP 547 for motion tracking.
     */
    final void setMotionTrackCheckState(CompoundButton btn, boolean isChecked) {
        DswLog.e("onCheckedChanged: " + isChecked);
        btn.setEnabled(false);
        btn.postDelayed(new Runnable() {
            @Override
            public void run() {
                btn.setEnabled(true);
            }
        }, 2000);
        submitCheckState(547, isChecked);
        motionTrack.setSwitchState(isChecked, false);
    }

    /**
     * Shared handler for plain switches: 2000 ms lockout, write of dpmsgType, and the row set to
     * the new state.
     */
    private void setCheckState(ConfigItemLayout configItemLayout, CompoundButton btn, boolean isChecked, long dpmsgType) {
        DswLog.e("onCheckedChanged: " + isChecked);
        btn.setEnabled(false);
        btn.postDelayed(new Runnable() {
            @Override
            public void run() {
                btn.setEnabled(true);
            }
        }, 2000);
        submitCheckState(dpmsgType, isChecked);
        configItemLayout.setSwitchState(isChecked, false);
    }

    /**
     * desc: marks the AI item as beta when the current device has AI
     */
    private void decideAIStrategy() {
        if (!DeviceParamUtil.hasAI(info.os)) {
            return;
        }
        // The red dot shows until clickAi clears the first-AI preference; the row reads NO_SET
        // until the 515 reply relabels it.
        aiItem.showRedDot(PreferenceUtil.getKeyFirstAI(this));
        aiItem.title.setCompoundDrawablePadding(8);
        aiItem.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pic_beta, 0);
        aiItem.setValueText(R.string.NO_SET);
    }

    /**
     * Both wheel adapters are built from the arrays initData filled, so initData has to run first.
     */
    private void initAdapter() {
        if (timesAdapter == null) {
            timesAdapter = new TimeWheelAdapter(this, valueOfTime);
        }
        if (unitAdapter == null) {
            unitAdapter = new TimeWheelAdapter(this, valueOfUnit);
        }
    }

    /**
     * Always the same nine ids, followed by the ones each capability flag allows. For example, a
     * device with only decibel detection asks for 11 ids, with 559 and 560 added. The list is then
     * copied into a primitive long array.
     */
    private long[] getQueryTypes() {
        List<Long> types = new ArrayList<>();
        types.add(514L);
        types.add(515L);
        types.add(531L);
        types.add(543L);
        types.add(547L);
        types.add(548L);
        types.add(666L);
        types.add(569L);
        types.add(570L);

        if (hasDecibelDectect) {
            types.add(559L);
            types.add(560L);
        }
        if (hasFaceCapture) {
            types.add(562L);
        }
        if (hasMotionTrack) {
            types.add(561L);
        }
        if (hasCryDetect) {
            types.add(557L);
        }
        long[] qtypes = new long[types.size()];
        for (int i = 0; i < types.size(); i++) {
            qtypes[i] = types.get(i);
        }
        return qtypes;
    }

    /**
     * Reads DP 501 and DP 503 with two separate queries, so either callback may run first.
     */
    private void getMoveDetection(String cid) {
        dpPresenter.querySingleDp(cid, null, 501, null, o -> {
            // A 501 value of 1 turns the alarm switch on, and the items layout follows the switch.
            alarmItem.setSwitchState((Integer) o == 1, false);
            initAreaLayout(alarmItem.isChecked());
        });

        dpPresenter.querySingleDp(cid, null, 503, null, o -> {
            moveSensitivity =  (Integer) o;
            // DP 503 is used directly as a 0-based index into sensitiveArr, unlike the 1-based 560
            // and 561 levels.
            sensitivityItem.setValueText(sensitiveArr[moveSensitivity]);
        });
    }

    /**
     * Returns the first value stored under nKey, or -1 when it is absent or cannot be unpacked.
     * Only 560 and 561 get a label, taken from a 1-based level: a value of 2 shows strArr[1].
     * Other keys set no text.
     */
    private int setIntMsg(DP.QueryDPRsp rsp, int nKey, ConfigItemLayout icl) {
        int data = -1;
        try {
            DP.MapArray mapArray = rsp.map.get(nKey);
            if (mapArray == null || mapArray.size() == 0) return -1;
            DP.DPValue dpValue = mapArray.get(0);
            data = MsgPackUtils.unpackInt(dpValue.value);
            String[] strArr = null;
            if (nKey == 560) {
                strArr = ctx.getResources().getStringArray(R.array.show_sensitive);
            } else if (nKey == 561) {
                strArr = ctx.getResources().getStringArray(R.array.motion_track_rest);
            }
            if (strArr != null && data != -1) {
                icl.setValueText(strArr[data - 1]);
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * setIntMsg gives no label for 514, so the label comes from the entry in alarm_interval_value
     * equal to the value, at the same index in alarm_interval. With no match, the row text stays
     * unchanged.
     */
    private void setIntervalMsg(DP.QueryDPRsp rsp) {
        int value = setIntMsg(rsp, 514, intervalItem);
        if (value == -1) return;
        alarmInterValue = value;
        int[] values = getResources().getIntArray(R.array.alarm_interval_value);
        String[] labels = getResources().getStringArray(R.array.alarm_interval);
        for (int i = 0; i < values.length && i < labels.length; i++) {
            if (values[i] == value) {
                intervalItem.setValueText(labels[i]);
                break;
            }
        }
    }

    /**
     * Shows the first boolean stored under nKey and returns it. An absent key turns the switch
     * off; an unpacking failure returns false and leaves the switch unchanged.
     */
    private boolean setBooleanMsgSwitch(DP.QueryDPRsp rsp, int nKey, ConfigItemLayout icl) {
        try {
            DP.MapArray mapArray = rsp.map.get(nKey);
            if (mapArray == null || mapArray.size() == 0) {
                icl.setSwitchState(false, false);
                return false;
            }
            DP.DPValue dpValue = mapArray.get(0);
            boolean isChecked = MsgPackUtils.unpackBoolean(dpValue.value);
            icl.setSwitchState(isChecked, false);
            return isChecked;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The device is registered while the screen is visible and unregistered in onStop; the share
     * flag depends on the account and os.
     */
    @Override
    protected void onStart() {
        super.onStart();
        MtaManager.trackBeginPage(this, "SafeProtect");
        if (info == null) {
            onDevUnbinded("", false);
            return;
        }
        registerDev(info.cid, DeviceParamUtil.isShareDev(info.share_account, info.os));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (info == null) return;
        unregistDev(info.cid);
        MtaManager.trackEndPage(this, "SafeProtect");
    }


    /**
     * Reads DP 519 with now() as its argument. When present, it is decoded into dArea, which
     * clickArea passes to the area screen, and the row reads DETECTION_AREA_SET only if the area
     * list is non-empty.
     */
    private void loadArea() {
        addDisposable(DPManager.get().getTargetObservable(DPManager.get().querySingleDP(info.cid, 519, now()))
                .subscribe(new Consumer<DP.MHeader>() {
                    @Override
                    public void accept(DP.MHeader mHeader) throws Exception {
                        DP.QueryDPRsp rsp = MsgPackUtils.unpack(mHeader.source, DP.QueryDPRsp.class);
                        if (!DP.hasDpById(rsp.map, 519)) {
                            return;
                        }
                        dArea = MsgPackUtils.unpack(rsp.map.get(519).get(0).value, DetectionArea.class);
                        DswLog.i(dArea.toString());
                        if (dArea != null && dArea.list != null
                                && dArea.list.size() != 0)
                            areaItem.setValueText(R.string.DETECTION_AREA_SET);
                        else
                            areaItem.setValueText("");
                    }

                }));

    }

    DetectionArea dArea;

    /**
     * A network type of 0 is treated as offline, and a logged-out state also stops the click.
     * Otherwise the area screen opens with the cid and the current dArea, and its result reloads
     * the area.
     */
    @OnClick(R.id.item_area)
    public void clickArea() {
        if (NetUtils.getJfgNetType(this) == 0) {
            ToastUtil.showFailToast(this, getString(R.string.OFFLINE_ERR_1));
            return;
        }
        PreferenceUtil.setKeyFirstArea(this.ctx, false);
        if (!MyApp.getIsLogin()) {
            ToastUtil.showFailToast(AlarmSettingActivity.this, "(-" + MyApp.getMsgID() + ")"
                    + getString(R.string.GLOBAL_NO_NETWORK));
            return;
        }
        startActivityForResult(new Intent(this, AreaCheckActivity.class).putExtra("CIDINFO", info.cid)
                .putExtra("area", dArea), TO_SET_AREA);

    }

    /**
     * Clears the first-AI hint and sends the current object list; the result comes back as
     * TO_SET_AI_RECOGNITION.
     */
    @OnClick(R.id.item_ai)
    public void clickAi() {
        PreferenceUtil.setKeyFirstAI(this.ctx, false);
        aiItem.showRedDot(false);
        startActivityForResult(new Intent(this.ctx, DeviceAIRecognitionActivity.class)
                .putExtra("KEY_AI_OBJECTS", objectDetect), TO_SET_AI_RECOGNITION);
    }

    @OnClick(R.id.item_sounds)
    public void clickSounds() {
        startActivityForResult(new Intent(ctx, DeviceVoiceActivity.class).putExtra(ClientConstants.ALARMINFO, alarmInfo),
                TO_SET_VOICE);
    }

    /**
     * The stored level is 1-based and the screen takes a 0-based index, so level 2 is sent as 1;
     * while the level is unknown the screen receives -1.
     */
    @OnClick(R.id.motion_track_reset)
    public void motion_track_reset() {
        startActivityForResult(new Intent(ctx, BaseSettingActivity.class).putExtra("type", "motion_track_reset").putExtra(ClientConstants.SELECT_INDEX, preMotionTrackReset - 1).putExtra(ClientConstants.ALARMINFO, alarmInfo),
                TO_SET_TRACK_RESET);
    }
    /**
     * Same 1-based to 0-based conversion as motion_track_reset, applied to the decibel level.
     */
    @OnClick(R.id.decibel_sensitivity)
    public void decibelSensitivity() {
        startActivityForResult(new Intent(ctx, BaseSettingActivity.class).putExtra("type", "decibel_sensitivity").putExtra(ClientConstants.SELECT_INDEX, preDecibelSensitive - 1).putExtra(ClientConstants.ALARMINFO, alarmInfo),
                TO_SET_DECIBEL_SENSITIVITY);
    }

    @OnClick(R.id.item_interval)
    public void clickInterval() {
        pickupInterval();
    }


    /**
     * MultiAlarm edits a copy of alarmInfo; TO_SET_TIME applies and sends it only if multi_warn
     * changed.
     */
    @OnClick(R.id.item_alarm_time)
    public void clickAlarmTime() {
        JFGDevices.getInstance().getDeviceInfoByCid(this.info.cid);
        MtaManager.trackCustomEvent(this, "Safety_Period", "Alarm_Period");
        startActivityForResult(new Intent(ctx, MultiAlarm.class).putExtra(ClientConstants.ALARMINFO, alarmInfo), TO_SET_TIME);
    }

    /**
     * The dialog is built once and reused. Picking a different row updates moveSensitivity and the
     * label and writes DP 503 as the 0-based position; picking the current row only closes the
     * dialog.
     */
    @OnClick(R.id.item_sensitivity)
    public void clickSensitivity() {
        if (sensitiveDialog == null) {
            sensitiveDialog = new SettingBottomDialog(this);
        }
        List<String> sensList = Arrays.asList(sensitiveArr);
        sensitiveDialog.showBottomDialog(this, sensList, moveSensitivity, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (moveSensitivity != position) {
                    moveSensitivity = position;
                    sensitivityItem.setValueText(sensitiveArr[moveSensitivity]);
                    dpPresenter.submitDp(info.cid, position, 503);
                }
                sensitiveDialog.dismiss();
            }
        }, v -> sensitiveDialog.cancel());
    }

    /**
     * Opens the multi-select screen with the stored bitmask as its preselection.
     */
    @OnClick(R.id.call_reminder)
    public void clickCallReminder() {
        MtaManager.trackCustomEvent(this, "callReminder");
        startActivityForResult(new Intent(ctx, MultiSelectActivity.class)
                .putExtra(ClientConstants.SELECT_INDEX, PreferenceUtil.getCallReminder(info.cid))
                .putExtra("type", "call_reminder"), TO_SET_CALL_REMINDER);
    }


    /**
     * 获取云端的报警时间等等
     */
    private void getWarmConfig() {
        if (!MyApp.getIsLogin()) {
            ToastUtil.showFailToast(AlarmSettingActivity.this, "(-" + MyApp.getMsgID() + ")"
                    + getString(R.string.GLOBAL_NO_NETWORK));
            return;
        }
        // Runs only while logged in; the reply comes back through handleMsgpackMsg as message 1059
        // or 1057.
        MsgCidGetReq msg = new MsgCidGetReq(info.cid);
        MyApp.wsRequest(msg.toBytes());
        DswLog.i("send MsgCidGetReq msg-->" + msg.toString());
    }

    /**
     * Any incoming message closes the progress dialog. For replies 1059 and 1057 with ret 0, the
     * message is a MsgDeviceConfig: it is cached under key and passed to onSuc, but only when its
     * cid matches this device.
     */
    @Override
    public void handleMsgpackMsg(int msgId, MsgpackMsg.MsgHeader msg) {
        super.handleMsgpackMsg(msgId, msg);
        mProgressDialog.dismissDialog();
        if (1059 == msg.msgId) {
            RspMsgHeader header = (RspMsgHeader) msg;
            if (header.ret == 0) {
                MsgDeviceConfig data = (MsgDeviceConfig) msg;
                if (data.cid.equals(info.cid)) {
                    CacheUtil.saveObject(data, key);
                    onSuc(data);
                }
            } else {
                // A failed 1059 shows the server text through onError.
                onError(header.msg);
            }
        } else if (1057 == msg.msgId) {
            RspMsgHeader header = (RspMsgHeader) msg;
            switch (header.ret) {
                case 0:
                    MsgDeviceConfig data = (MsgDeviceConfig) msg;
                    if (data.cid.equals(info.cid)) {
                        // A successful 1057 also copies the returned vid into info.
                        info.vid = data.vid;
                        CacheUtil.saveObject(data, key);
                        onSuc(data);
                    }
                    break;
                // For 1057, ret 1 and -1 show the server text as a plain toast, and any other
                // non-zero ret as a failure toast.
                case 1:
                case -1:
                    ToastUtil.showToast(this, header.msg);
                    break;
                default:
                    ToastUtil.showFailToast(this, header.msg);
                    break;
            }
        }
    }


    /**
     * Rebuilds alarmInfo from the config, turning the 0/1 int flags into booleans. A sound_long of
     * 0 becomes 1, so the duration is never 0 on screen or in the next submitSet.
     */
    public void onSuc(MsgDeviceConfig data) {
        alarmInfo = new AlarmInfo();
        alarmInfo.cid = data.cid;
        alarmInfo.vid = data.vid;
        alarmInfo.timezonestr = data.timezonestr;
        alarmInfo.isEnabled = data.warn_enable == 1;
        alarmInfo.startTime = AlarmInfo.parse2Time(data.warn_begin_time);
        alarmInfo.endTime = AlarmInfo.parse2Time(data.warn_end_time);
        alarmInfo.days = data.warn_week;
        alarmInfo.isLedOpen = data.led == 1;
        alarmInfo.sound = data.sound;
        alarmInfo.direction = data.direction;
        alarmInfo.sound_long = data.sound_long == 0 ? 1 : data.sound_long;
        alarmInfo.auto_record = data.auto_record;
        alarmInfo.sensitivity = data.sensitivity;
        alarmInfo.isNTSC = data.isNTSC == 1;
        alarmInfo.isMobile = data.isMobile == 1;
        alarmInfo.multi_warn = data.multi_warn;

        // The items stay visible when alarms are enabled, or for os values 148 and 166 whatever
        // the flag.
        itemsLayout.setVisibility((alarmInfo.isEnabled || info.os == 148 || info.os == 166)
                ? View.VISIBLE : View.GONE);
        DeviceParamUtil.hasFaceRecognitionSwitch(info.os);
        // sound is used as an index into the voice names, so 0 selects the first name.
        soundsItem.setValueText(valueOfVoices.get(alarmInfo.sound));
        if (alarmInfo.isEnabled) {
            DeviceParamUtil.hasAreaDetection(info.os);
        }

        onAlarmChange();

        if (!JFGDevices.getInstance().isSomeoneMode(info.cid, 1)) {
            JFGDevices.getInstance().isSomeoneMode(info.cid, 2);
        }
        soundsItem.setChecked(alarmInfo.sound != 0);
    }


    public void onError(String msg) {
        mProgressDialog.dismissDialog();
        ToastUtil.showFailToast(this, msg);
    }

    /**
     * Wires every switch. Person detection and motion tracking cannot both be on when the device
     * supports tracking, so those two listeners first re-read DPs 543 and 547 from the device and
     * decide only when the reply arrives.
     */
    public void setCheckedChangedListener() {
        mPersonDetect.showRedDot(!PreferenceUtil.getHasShowPersonDetect());
        mPersonDetect.setOnCheckedChangeListener((button, isChecked) -> {
            // A switch just turned on is put back to off while the query runs; setPersonCheckState
            // later shows the requested state.
            if (mPersonDetect.isChecked()) {
                mPersonDetect.setSwitchState(false, false);
            }
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().queryMultDPByVersion(info.cid,
                    new long[]{543, 547}, 0)).subscribe(new Consumer<DP.MHeader>() {
                @Override
                public void accept(DP.MHeader mHeader) throws Exception {
                    DP.QueryDPRsp rsp = MsgPackUtils.unpack(mHeader.source, DP.QueryDPRsp.class);
                    if (hasMotionTrack) {
                        DP.MapArray apArray = rsp.map.get(547);
                        if (apArray == null || apArray.size() == 0) {
                            setPersonCheckState(button, isChecked);
                        } else {
                            DP.DPValue dpValue = apArray.get(0);
                            boolean isMotionChecked = MsgPackUtils.unpackBoolean(dpValue.value);
                            // Person detection is applied directly when tracking is off or when it
                            // is being turned off; only turning it on while tracking is on asks
                            // the user.
                            if (!isMotionChecked || !isChecked) {
                                setPersonCheckState(button, isChecked);
                            } else {
                                NotifyDialog deleteDialog = new NotifyDialog(AlarmSettingActivity.this);
                                deleteDialog.setButtonText(R.string.OK, R.string.CANCEL);
                                deleteDialog.setTitle(getString(R.string.cannot_be_turned_on_simultaneously));
                                deleteDialog.show(R.string.cannot_be_turned_on_simultaneously,
                                        v -> {
                                            switch (v.getId()) {
                                                case R.id.cancel:
                                                    deleteDialog.dismiss();
                                                    break;
                                                // Confirming turns tracking off on screen and on the
                                                // device (547 false), then applies person detection;
                                                // cancelling leaves person detection off, as reset
                                                // above.
                                                case R.id.confirm:
                                                    deleteDialog.dismiss();
                                                    motionTrack.setSwitchState(false, false);
                                                    setPersonCheckState(button, isChecked);
                                                    submitCheckState(547, false);
                                                    break;
                                            }
                                        },
                                        null);
                            }
                        }
                    } else {
                        setPersonCheckState(button, isChecked);
                    }
                }
            }));
        });

        motionTrack.setOnCheckedChangeListener((button, isChecked) -> {
            // Mirror of the person-detect listener with the roles of 543 and 547 swapped.
            if (motionTrack.isChecked()) {
                motionTrack.setSwitchState(false, false);
            }
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().queryMultDPByVersion(info.cid,
                    new long[]{543, 547}, 0)).subscribe(new Consumer<DP.MHeader>() {
                @Override
                public void accept(DP.MHeader mHeader) throws Exception {
                    DP.QueryDPRsp rsp = MsgPackUtils.unpack(mHeader.source, DP.QueryDPRsp.class);
                    if (hasMotionTrack) {
                        DP.MapArray apArray = rsp.map.get(543);
                        if (apArray == null || apArray.size() == 0) {
                            setMotionTrackCheckState(button, isChecked);
                        } else {
                            DP.DPValue dpValue = apArray.get(0);
                            boolean isPersonChecked = MsgPackUtils.unpackBoolean(dpValue.value);
                            if (!isPersonChecked || !isChecked) {
                                setMotionTrackCheckState(button, isChecked);
                            } else {
                                NotifyDialog deleteDialog = new NotifyDialog(AlarmSettingActivity.this);
                                deleteDialog.setButtonText(R.string.OK, R.string.CANCEL);
                                deleteDialog.setTitle(getString(R.string.cannot_be_turned_on_simultaneously));
                                deleteDialog.show(R.string.cannot_be_turned_on_simultaneously,
                                        v -> {
                                            switch (v.getId()) {
                                                case R.id.cancel:
                                                    deleteDialog.dismiss();
                                                    // Cancelling keeps motion tracking off, because
                                                    // person detection stays on.
                                                    motionTrack.setSwitchState(false,false);
                                                    break;
                                                // Confirming writes 543 false and then applies
                                                // motion tracking.
                                                case R.id.confirm:
                                                    deleteDialog.dismiss();
                                                    mPersonDetect.setSwitchState(false, false);
                                                    setMotionTrackCheckState(button, isChecked);
                                                    submitCheckState(543, false);
                                                    break;
                                            }
                                        },
                                        null);
                            }
                        }
                    } else {
                        setMotionTrackCheckState(button, isChecked);
                    }
                }
            }));
        });
        // The alarm switch writes DP 501 through the presenter and shows or hides the items
        // layout, with the same 2000 ms lockout.
        alarmItem.setOnCheckedChangeListener((button, isChecked) -> {
            button.setEnabled(false);
            button.postDelayed(new Runnable() {
                @Override
                public void run() {
                    button.setEnabled(true);
                }
            }, 2000);
            dpPresenter.submitDp(info.cid, isChecked, 501);
            initAreaLayout(isChecked);
        });

        mCarDetect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setCheckState(mCarDetect, buttonView, isChecked, 548);
            }
        });
        mFaceCapture.setOnCheckedChangeListener((bt, checked) -> {
            setCheckState(mFaceCapture, bt, checked, 562L);
        });

        mDecibelDetect.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            // Decibel detection is written only when cloud service is on; otherwise a dialog
            // offers the cloud page and the switch is forced back off.
            if (isCloudOpen) {
                setCheckState(mDecibelDetect, buttonView, isChecked, 559L);
            } else {
                NotifyDialog notifyDialog = new NotifyDialog(this);
                notifyDialog.setButtonText(R.string.OK, R.string.CANCEL);
                notifyDialog.show(R.string.db_detection, v -> {
                    notifyDialog.dismiss();
                    goOpenCloud(ctx);
                }, v -> notifyDialog.dismiss());
                mDecibelDetect.setSwitchState(false, false);
            }
        }));

        mCryDetect.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            // Same cloud gate as decibel detection, writing DP 557.
            if (isCloudOpen) {
                setCheckState(mCryDetect, buttonView, isChecked, 557L);
            } else {
                NotifyDialog notifyDialog = new NotifyDialog(this);
                notifyDialog.setButtonText(R.string.OK, R.string.CANCEL);
                notifyDialog.show(R.string.crying_detection, v -> {
                    notifyDialog.dismiss();
                    goOpenCloud(ctx);
                }, v -> notifyDialog.dismiss());
                mCryDetect.setSwitchState(false, false);
            }
        }));
        // Turning face alarm on is held back: the switch returns to off until the dialog is
        // confirmed. Turning it off is sent at once.
        faceAlarmItem.setOnCheckedChangeListener((btn, isChecked) -> {
            if (isChecked) {
                faceAlarmItem.setSwitchState(false, false);
                showFaceAlarmNotify(true);
            } else {
                cameraFaceEnable(false);
            }
        });


        registerFaceAlarm.setOnCheckedChangeListener((button, checked) -> {
            setCheckState(registerFaceAlarm, button, checked, 569L);
        });

        unRegisterFaceAlarm.setOnCheckedChangeListener((button, checked) -> {
            setCheckState(unRegisterFaceAlarm, button, checked, 570L);
        });
    }

    /**
     * Reuses mWarnEnableDialog. On confirm, cameraFaceEnable sends the value and the switch shows
     * on; with no cancel handler the switch stays off.
     */
    private void showFaceAlarmNotify(boolean isChecked) {
        if (mWarnEnableDialog == null) {
            mWarnEnableDialog = new NotifyDialog(this);
        }
        mWarnEnableDialog.setButtonText(R.string.OK, R.string.CANCEL);
        mWarnEnableDialog.show(R.string.notice_content, v -> {
            cameraFaceEnable(isChecked);
            mWarnEnableDialog.dismiss();
            faceAlarmItem.setSwitchState(true, false);
        }, null);
    }

    /**
     * Opens the cloud service page through OssJumper with page type 1.
     */
    private void goOpenCloud(Context context) {
        new OssJumper.OssJumperBuilder(context)
                .setPageType(1).build().jump();
    }

    private void initAreaLayout(boolean isChecked) {
        itemsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Subscribes on RxBus before sending, so the reply cannot arrive unseen. The filter matches
     * seq 12345, the same seq passed to setSingleDP below, and firstElement ends the subscription
     * after one match. A 20203 reply whose first entry is DP 531 copies the new flag into the
     * cached config's warn_enable and redraws through onSuc.
     */
    private void cameraFaceEnable(final boolean isChecked) {
        try {
            Disposable d = RxBus.get().toObservable(DP.MHeader.class)
                    .filter(mHeader -> mHeader.seq == 12345L)
                    .firstElement()
                    .subscribe(mHeader -> {
                        if (mHeader.mId == 20203) {
                            mProgressDialog.dismissDialog();
                            DP.SetDPRsp rspSetDP = MsgPackUtils.unpack(mHeader.source, DP.SetDPRsp.class);
                            if (rspSetDP.rspList == null || rspSetDP.rspList.size() == 0) {
                                return;
                            }
                            if (rspSetDP.rspList.get(0).id == 531L) {
                                MsgDeviceConfig msgDevice = (MsgDeviceConfig) CacheUtil.readObject(key);
                                if (msgDevice == null) return;
                                msgDevice.warn_enable = isChecked ? 1 : 0;
                                CacheUtil.saveObject(msgDevice, key);
                                onSuc(msgDevice);
                            }
                        }
                    }, throwable -> mProgressDialog.dismissDialog());
            mProgressDialog.showDialog("");
            MyApp.wsRequest(DP.setSingleDP(AppConnector.getInstance().getSession(), info.cid,
                    12345L, 531L, MsgPackUtils.pack(isChecked)));
            addDisposable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The row reads "已设置" when multi_warn holds any text and is empty when multi_warn is the empty
     * string.
     */
    public void onAlarmChange() {
        ArrayList<AlarmInfo.MultiAlarmInfo> multiAlarmInfos = new ArrayList<>();
        multiAlarmInfos.addAll(AlarmUtil.MultiAlarmInfofromGson(alarmInfo.multi_warn));
        if ("".equals(alarmInfo.multi_warn)) {
            alarmTimeItem.setValueText("");
        } else {
            alarmTimeItem.setValueText(("已设置"));
        }
    }


    /**
     * Acts only while the progress dialog shows, that is, while a request is waiting; it closes it
     * and reports no network.
     */
    @Override
    public void disconnectServer() {
        if (mProgressDialog.isShow()) {
            mProgressDialog.dismissDialog();
            ToastUtil.showFailToast(this, "(-" + MyApp.getMsgID() + ")"
                    + getString(R.string.GLOBAL_NO_NETWORK));
        }
    }

    /**
     * Results other than RESULT_OK are ignored. The ALARMINFO extra is read only when data is
     * present, so the time and voice branches also need it to be non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        AlarmInfo tmpAlarmInfo = null;
        if (data != null) {
            tmpAlarmInfo = data.getParcelableExtra(ClientConstants.ALARMINFO);
        }
        // Only a changed multi_warn copies the start, end, days and schedule and resends the whole
        // configuration.
        if (requestCode == TO_SET_TIME && tmpAlarmInfo != null) {
            if (!tmpAlarmInfo.multi_warn.equals(alarmInfo.multi_warn)) {
                alarmInfo.startTime = tmpAlarmInfo.startTime;
                alarmInfo.endTime = tmpAlarmInfo.endTime;
                alarmInfo.days = tmpAlarmInfo.days;
                alarmInfo.multi_warn = tmpAlarmInfo.multi_warn;
                onAlarmChange();
                submitSet();
            }
        } else if (requestCode == TO_SET_VOICE && tmpAlarmInfo != null) {
            if (alarmInfo.sound != tmpAlarmInfo.sound
                    || alarmInfo.sound_long != tmpAlarmInfo.sound_long) {
                alarmInfo.sound = tmpAlarmInfo.sound;
                alarmInfo.sound_long = tmpAlarmInfo.sound_long;
                soundsItem.setValueText(valueOfVoices.get(alarmInfo.sound));
                submitSet();
            }
        } else if (requestCode == TO_SET_SENS) {
            int sensitivity = data.getIntExtra(
                    ClientConstants.SELECT_SENS_INDEX, alarmInfo.sensitivity);
            if (alarmInfo.sensitivity != sensitivity) {
                alarmInfo.sensitivity = sensitivity;
                sensitivityItem.setValueText(valueOfSensitivitys[alarmInfo.sensitivity]);
                submitSet();
            }
        } else if (requestCode == TO_SET_AI_RECOGNITION) {
            final int[] objects = data.getIntArrayExtra("KEY_AI_OBJECTS");
            onAIRecognitionChanged(objects);
            setDpObjectDetect(objects);
        } else if (requestCode == TO_SET_AREA) {
            if (DeviceParamUtil.hasAreaDetection(info.os)) {
                loadArea();
            }
        } else if (requestCode == TO_SET_CALL_REMINDER) {
            int index = data.getIntExtra(ClientConstants.SELECT_INDEX, -1);
            if (index == 0) {
                PreferenceUtil.setCallReminder(cid, -1);
            } else {
                PreferenceUtil.setCallReminder(cid, index);
            }
            setCallReminderText(index, mCallReminder, valueOfCallReminder);
            Log.i("AlarmSettingActivity", "DHG AlarmSettingActivity index is:" + index);
        } else if (requestCode == TO_SET_TRACK_RESET) {
            // The screen returns a 0-based index and DP 561 holds a 1-based level: index 1 becomes
            // level 2, shows strArray[1] and writes 2. An unchanged level writes nothing.
            int index = data.getIntExtra(ClientConstants.SELECT_INDEX, -1);
            String[] strArray = ctx.getResources().getStringArray(R.array.motion_track_rest);
            if (index != -1) {
                index = index + 1;
                if (index != preMotionTrackReset) {
                    mMotionTrackReset.setValueText(strArray[index - 1]);
                    submitCheckState(561, index);
                    preMotionTrackReset = index;
                }
            }
        } else if (requestCode == TO_SET_DECIBEL_SENSITIVITY) {
            // Same 0-based to 1-based conversion as the track reset, written as DP 560.
            int index = data.getIntExtra(ClientConstants.SELECT_INDEX, -1);
            String[] strArray = ctx.getResources().getStringArray(R.array.show_sensitive);
            if (index != -1) {
                index = index + 1;
                if (index != preDecibelSensitive) {
                    mDecibelSensitivity.setValueText(strArray[index - 1]);
                    submitCheckState(560, index);
                    preDecibelSensitive = index;
                }
            }
        } else if (requestCode == TO_SET_INTERVAL) {
            // The index selects from the parallel interval arrays, and the DP receives the value,
            // not the index; an unchanged value sends nothing.
            int index = data.getIntExtra(ClientConstants.SELECT_INDEX, -1);
            if (alarmInterValue != intervalValue[index]) {
                    alarmInterValue = intervalValue[index];
                    dpPresenter.submitDp(cid, intervalValue[index], 514);
                    intervalItem.setValueText(intervalStr[index]);
            }
        }
    }

    /**
     * Keeps the list for the next AI click; text that is null or empty shows NO_SET.
     */
    private void onAIRecognitionChanged(int[] aiOjects) {
        objectDetect = aiOjects;
        String aiString = StringUtils.getAIText(aiOjects);
        aiItem.setValueText(TextUtils.isEmpty(aiString)
                ? getString(R.string.NO_SET) : aiString);
    }


    /**
     * Sends alarmInfo as one MsgCidSetReq through JniPlay, so every field of the configuration
     * goes out on each change, not only the one edited.
     */
    private void submitSet() {

        if (TextUtils.isEmpty(alarmInfo.endTime)) {
            alarmInfo.endTime = "";
        } else {
            // An end time starting with the TOW string keeps only its last five characters, so
            // that prefix followed by "08:30" is sent as "08:30".
            alarmInfo.endTime = alarmInfo.endTime.startsWith(getString(R.string.TOW))
                    ? alarmInfo.endTime.substring(alarmInfo.endTime.length() - 5, alarmInfo.endTime.length()) : alarmInfo.endTime;
        }
        // The enable flag is taken from the alarm switch at send time, not from the last config
        // reply.
        alarmInfo.isEnabled = alarmItem.isChecked();
        MsgCidSetReq msgCidSetReq = new MsgCidSetReq();
        msgCidSetReq.cid = info.cid;
        msgCidSetReq.warn_begin_time = AlarmInfo.parseTime(alarmInfo.startTime);
        msgCidSetReq.warn_end_time = AlarmInfo.parseTime(alarmInfo.endTime);
        msgCidSetReq.warn_enable = alarmInfo.isEnabled ? 1 : 0;
        msgCidSetReq.warn_week = alarmInfo.days;
        msgCidSetReq.sound = alarmInfo.sound;
        msgCidSetReq.led = alarmInfo.isLedOpen ? 1 : 0;
        msgCidSetReq.direction = alarmInfo.direction;
        msgCidSetReq.sound_long = alarmInfo.sound_long;
        msgCidSetReq.timezonestr = alarmInfo.timezonestr;
        msgCidSetReq.auto_record = alarmInfo.auto_record;
        msgCidSetReq.sensitivity = alarmInfo.sensitivity;
        msgCidSetReq.isNTSC = alarmInfo.isNTSC ? 1 : 0;
        msgCidSetReq.isMobile = alarmInfo.isMobile ? 1 : 0;
        msgCidSetReq.multi_warn = alarmInfo.multi_warn;
        JniPlay.SendBytes(msgCidSetReq.toBytes());
        DswLog.i("send MsgCidSetReq: " + msgCidSetReq.toString() + "msgCidSetReq is:" + msgCidSetReq.multi_warn);
    }


    private void showWarnEnableChangeDialog() {
        if (mWarnEnableDialog == null) {
            mWarnEnableDialog = new NotifyDialog(this);
        }
        mWarnEnableDialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
        mWarnEnableDialog.show(R.string.SECURE_ALARM_CLOSE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mWarnEnableDialog.dismiss();
                alarmItem.setSwitchState(false);
            }
        }, null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Preselects the entry in intervalValue equal to the current value; with no match, for example
     * while alarmInterValue is still 0, index 0 is preselected.
     */
    private void pickupInterval() {
        int index = 0;
        for (int i = 0; i < intervalValue.length; i++) {
            if (alarmInterValue == intervalValue[i]) {
                index = i;
                break;
            }
        }
        startActivityForResult(new Intent(this, BaseSettingActivity.class).putExtra("type", "alarm_interval").putExtra(ClientConstants.SELECT_INDEX, index),
                TO_SET_INTERVAL);
    }

    private void setDpData(int index) {
        try {
            alarmInterValue = timeList.get(index);
            addDisposable(DPManager.get().getTargetObservable(DPManager.get()
                            .setSingleDP(info.cid, 514L, MsgPackUtils.pack(alarmInterValue)))
                    .subscribe());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Packs the whole object array as one MsgPack value and writes it as DP 515, ignoring the
     * reply.
     */
    private void setDpObjectDetect(int[] objects) {
        try {
            addDisposable(DPManager.get().getTargetObservable(DPManager.get()
                            .setSingleDP(info.cid, 515L, MsgPackUtils.pack(objects)))
                    .subscribe());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
