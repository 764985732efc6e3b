/*
 * Shows and edits one device's alarm settings. onCreate reads the device record from the intent,
 * queries a batch of numbered data points through DPManager to fill the switches and value rows,
 * and sends a config request over the websocket. handleMsgpackMsg receives the reply and passes it
 * to onSuc, which turns it into an AlarmInfo. Toggles either write single data points back or
 * rebuild a full MsgCidSetReq in submitSet. Sub-screens started with startActivityForResult return
 * choices that onActivityResult applies by request code. The alarmInfo field is the shared state:
 * onSuc replaces it, results and dialogs patch it, and submitSet reads whatever it holds at that
 * moment.
 */
package com.talririo.smartcall.activity.video.setting;

import com.hk.garbelix.activity.setting.BaseSettingActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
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

public class SettingRemindAlarmActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult;
     * onActivityResult picks its branch by equality alone, so every code must stay distinct.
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
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so no method
     * that touches them may run before it.
     */
    @BindView(R.id.ll_ai)
    LinearLayout objectRec;
    @BindView(R.id.item_area)
    ConfigItemLayout areaItem;
    @BindView(R.id.ll_area)
    LinearLayout areaLayout;
    @BindView(R.id.item_sounds)
    ConfigItemLayout soundsItem;
    @BindView(R.id.item_ai)
    ConfigItemLayout aiItem;
    @BindView(R.id.item_alarm)
    ConfigItemLayout alarmItem;
    @BindView(R.id.ll_items)
    LinearLayout itemsLayout;
    @BindView(R.id.item_sensitivity)
    ConfigItemLayout sensitivityItem;
    @BindView(R.id.item_alarm_time)
    ConfigItemLayout alarmTimeItem;
    @BindView(R.id.item_person_detect)
    ConfigItemLayout mPersonDetect;
    @BindView(R.id.ll_person_detect)
    LinearLayout mPersonDetectContainer;
    @BindView(R.id.ll_car_detect)
    LinearLayout mCarDetectContainer;
    @BindView(R.id.item_car_detect)
    ConfigItemLayout mCarDetect;
    @BindView(R.id.sub_face_alarm)
    View subFaceAlarmLayout;
    @BindView(R.id.face_alarm)
    ConfigItemLayout faceAlarmItem;
    @BindView(R.id.unregister_face_alarm)
    ConfigItemLayout unRegisterFaceAlarm;
    @BindView(R.id.register_face_alarm)
    ConfigItemLayout registerFaceAlarm;
    @BindView(R.id.motion_track)
    ConfigItemLayout motionTrack;
    @BindView(R.id.item_interval)
    ConfigItemLayout intervalItem;

    /**
     * Set in initLayout from info.os. It decides whether data points 547 and 561 are queried and
     * shown, and whether the person and motion-track listeners check for a conflict.
     */
    boolean hasMotionTrack;

    @BindView(R.id.cry_detect)
    ConfigItemLayout mCryDetect;
    @BindView(R.id.cry_detect_ll)
    LinearLayout mCryDetectLayout;
    @BindView(R.id.decibel_detect)
    ConfigItemLayout mDecibelDetect;
    @BindView(R.id.decibel_detect_ll)
    LinearLayout mDecielDetectLayout;
    @BindView(R.id.face_capture)
    ConfigItemLayout mFaceCapture;
    @BindView(R.id.face_capture_ll)
    LinearLayout mFaceCaptureLayout;
    @BindView(R.id.decibel_sensitivity)
    ConfigItemLayout mDecibelSensitivity;
    @BindView(R.id.call_reminder)
    ConfigItemLayout mCallReminder;
    @BindView(R.id.motion_track_reset)
    ConfigItemLayout mMotionTrackReset;

    /**
     * Device id copied from info in onCreate; the call-reminder preference and the interval write
     * through dpPresenter use it.
     */
    private String cid;

    /**
     * Device record passed as the CIDINFO extra; its os field decides which features are shown,
     * and its cid addresses every request.
     */
    private MsgCidData info;

    /**
     * Feature flags taken from info.os in initLayout; each flag adds its data-point ids to
     * getQueryTypes and gates the matching switch update in the query callback.
     */
    private boolean hasCryDetect;
    private boolean hasDecibelDectect;
    private boolean hasFaceCapture;
    private boolean hasCarDetection;

    /**
     * Parallel resource arrays: intervalStr[i] is the label for intervalValue[i], and
     * pickupInterval and onActivityResult index both with the same position, so the two arrays
     * must have equal length.
     */
    String[] intervalStr;
    int[] intervalValue;
    private Context ctx;
    private boolean hasHumanoidDetection;
    private String key;
    /**
     * Working copy of the device config. It starts as a fresh AlarmInfo, onSuc replaces it
     * completely, and submitSet reads it to build every config write.
     */
    private AlarmInfo alarmInfo = new AlarmInfo();
    /**
     * Current interval from data point 514; it stays 0 until the query returns or when the point
     * is absent.
     */
    private int alarmInterValue;
    private String[] valueOfSensitivitys;
    private ArrayList<String> valueOfVoices;
    private String[] valueOfWeeks;
    private Integer[] valueOfTime;
    private String[] valueOfUnit;
    private WheelView unitView;
    private WheelView timesView;
    /**
     * Interval choices in the same order as valueOfTime: the first entry stays 30 and every later
     * entry is multiplied by 60, so {30, 1, 2, ...} becomes {30, 60, 120, ...}.
     */
    private ArrayList<Integer> timeList;

    private TimeWheelAdapter timesAdapter;
    private TimeWheelAdapter unitAdapter;
    /**
     * From the cloudState extra; while false, the cry and decibel switches refuse to turn on and
     * offer the cloud page instead.
     */
    private boolean isCloudOpen = false;
    boolean showAi = false;
    private NotifyDialog mWarnEnableDialog;
    /**
     * Detection area from data point 519, handed to AreaCheckActivity; it stays null if the device
     * returned none.
     */
    DetectionArea dArea;
    /**
     * Object list from data point 515, shown in the AI row and passed to
     * DeviceAIRecognitionActivity; onAIRecognitionChanged replaces it when that screen returns.
     */
    private int[] objectDetect;
    private volatile long setObjectDetectSeq;
    /**
     * Becomes true in onSuc. Until then initAreaLayout does not send the config when the 531 query
     * sets the switch, so the fresh alarmInfo is not pushed before the real config is known.
     */
    private boolean configLoaded = false;

    /**
     * One-based levels read from data points 560 and 561. They start at 0, become -1 when the
     * point is missing, and are compared with picker positions plus one in onActivityResult.
     */
    private int preDecibelSensitive = 0;
    private int preMotionTrackReset = 0;
    private String[] valueOfCallReminder;
    /**
     * Created in onCreate with the device cid; in the shown code it only writes the interval
     * chosen in onActivityResult.
     */
    BaseDpPresenter dpPresenter;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hiseex_layout_remind_alarm_setting);

        ButterKnife.bind(this);
        ctx = this;
        setTitle("报警提醒");
        // The device record and cloud flag come from the launching intent. A missing record gets
        // an empty placeholder so the following lines still have an object, while finish() takes
        // effect only after onCreate returns.
        info = (MsgCidData) getIntent().getSerializableExtra("CIDINFO");
        isCloudOpen = getIntent().getBooleanExtra("cloudState", false);

        if (null == info) {
            info = new MsgCidData();
            finish();
        }
        cid = info.cid;
        dpPresenter = new BaseDpPresenter();
        dpPresenter.setCid(cid);
        MtaManager.trackCustomEvent(this, "Safety_clicked", "osType", info.os + "");
        // initLayout must run before getSafeProtectDP because it sets the feature flags that
        // getQueryTypes reads, and initData must fill valueOfTime and valueOfUnit before
        // initAdapter builds the wheel adapters from them.
        initLayout();
        initData();
        getSafeProtectDP(info.cid);
        initAdapter();
        // Cache key for this device's config. handleMsgpackMsg saves the MsgDeviceConfig under it
        // and cameraFaceEnable reads it back, so it is set before getWarmConfig sends the request.
        key = CacheUtil.getMSG_VIDEO_CONFIG_KEY(info.cid);
        getWarmConfig();
        setCheckedChangedListener();
        // Each toggle of the sound switch writes 1 or 0 into alarmInfo.sound and resends the whole
        // config through submitSet.
        soundsItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            alarmInfo.sound = isChecked ? 1 : 0;
            submitSet();
        });
        //报警间隔
        intervalValue = getResources().getIntArray(R.array.alarm_interval_value);
        // These arrays are read only by pickupInterval and onActivityResult, so loading them after
        // the query has started is enough.
        intervalStr = getResources().getStringArray(R.array.alarm_interval);
    }


    /**
     * Puts the person, vehicle and motion-track switches in the off state until the query reports
     * stored values, then fills each label or choice array only while it is still null, so
     * repeated calls keep the earlier arrays.
     */
    private void initData() {
        mPersonDetect.setSwitchState(false, false);
        mCarDetect.setSwitchState(false, false);
        motionTrack.setSwitchState(false, false);
        if (null == valueOfSensitivitys)
            valueOfSensitivitys = getResources().getStringArray(R.array.show_sensitive);
        if (null == valueOfVoices) {
            valueOfVoices = new ArrayList<>();
            valueOfVoices.addAll(Arrays.asList(getResources().getStringArray(R.array.device_set_voice_name)));
        }
        if (null == valueOfWeeks)
            valueOfWeeks = getResources().getStringArray(R.array.show_weeks);
        if (null == valueOfTime)
            valueOfTime = new Integer[]{30, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        if (null == valueOfUnit)
            valueOfUnit = new String[]{getString(R.string.REPEAT_TIME_ALARM), getString(R.string.MINUTE_Cloud)};

        // Builds one list in a single unit from valueOfTime; setDpData reads its entries by index.
        if (timeList == null) {
            timeList = new ArrayList<>();
            timeList.add(30);
            for (int i = 1; i < valueOfTime.length; i++) {
                timeList.add(valueOfTime[i] * 60);
            }
        }
        // Only devices with the face-recognition switch show the call-reminder row, and its text
        // comes from the mask stored for this cid.
        if (DeviceParamUtil.hasFaceRecognitionSwitch(info.os)) {
            if (valueOfCallReminder == null)
                valueOfCallReminder = getResources().getStringArray(R.array.call_reminder);
            mCallReminder.setVisibility(View.VISIBLE);
            setCallReminderText(PreferenceUtil.getCallReminder(info.cid), mCallReminder, valueOfCallReminder);
        }
    }

    /**
     * index is a mask of selected reminder options, with -1 meaning none. The loop reads one
     * character per option from the string that binaryToDecimal returns, so that string must be at
     * least arrayStr.length long. Every option whose character is not '0' is appended with '、';
     * for three options and the string "101", options 0 and 2 are joined.
     */
    private void setCallReminderText(int index, ConfigItemLayout item, String[] arrayStr) {
        if (index == -1) {
            item.setValueText("");
        } else {
            StringBuffer sb = new StringBuffer();
            Log.i("SafePortectActivity", "DHG SafePortectActivity  binary index is:" + StringUtils.binaryToDecimal(index, arrayStr.length));
            for (int i = 0; i < arrayStr.length; i++) {
                if (StringUtils.binaryToDecimal(index, arrayStr.length).charAt(i) != '0') {
                    sb.append(arrayStr[i]).append("、");
                }
            }
            // Drops the trailing separator the loop left behind; if nothing was selected the
            // builder is empty and is shown as it is.
            if (sb.lastIndexOf("、") != -1) {
                item.setValueText(sb.deleteCharAt(sb.lastIndexOf("、")));
            } else {
                item.setValueText(sb);
            }
        }
    }

    /**
     * Reads the feature flags from info.os. For devices with area detection it also shows the red
     * dot until the area row is first opened and starts loading the stored area.
     */
    private void initLayout() {
        hasMotionTrack = DeviceParamUtil.hasMotionTrackDetection(info.os);
        hasCryDetect = DeviceParamUtil.hasCryDetection(info.os);
        hasDecibelDectect = DeviceParamUtil.hasDecielDetection(info.os);
        hasFaceCapture = DeviceParamUtil.hasFaceCapture(info.os);

        if (DeviceParamUtil.hasAreaDetection(info.os)) {
            if (PreferenceUtil.getKeyFirstArea(ctx)) {
                areaItem.showRedDot(true);
            }
            loadArea();
        }
        decideAIStrategy();
        hasHumanoidDetection = DeviceParamUtil.hasHumanoidDetection(info.os);
        hasCarDetection = DeviceParamUtil.hasVehicleRecognition(info.os);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);

    }

    /**
     * Packs the boolean with MsgPack and writes it to data point 543. The subscription is kept
     * through addDisposable and its result is ignored, and a packing failure is only logged.
     */
    private void submitPersonDetect(boolean isChecked) {
        try {
            byte[] data = MsgPackUtils.pack(isChecked);
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().setSingleDP(info.cid, 543L, data)).subscribe());
        } catch (IOException e) {
            e.printStackTrace();
            DswLog.e("submitPersonDetect error:" + e.getMessage());
        }
    }

    /**
     * Same write as submitPersonDetect for any data-point id and any packable value; the
     * motion-track reset and decibel levels pass their one-based ints through here.
     */
    final void submitCheckState(long id, Object checked) {
        try {
            byte[] data = MsgPackUtils.pack(checked);
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().setSingleDP(info.cid, id, data)).subscribe());
        } catch (IOException e) {
            e.printStackTrace();
            DswLog.e("submitPersonDetect error:" + e.getMessage());
        }
    }

    /**
     * Marks the person-detection hint as seen and clears its dot, then writes data point 543. The
     * button is disabled for 2000 ms first, so taps in that window cannot fire more writes.
     */
    final void setPersonCheckState(CompoundButton buttonView, boolean isChecked) {
        PreferenceUtil.setHasShowPersonDetect(true);
        mPersonDetect.showRedDot(false);
        MtaManager.trackCustomEvent(this, "personDetectClicked", "os:" + info.os, isChecked ? "on" : "off");

        DswLog.e("onCheckedChanged: " + isChecked);
        // 防止 频繁设置
        buttonView.setEnabled(false);
        buttonView.postDelayed(new Runnable() {
            @Override
            public void run() {
                buttonView.setEnabled(true);
            }
        }, 2000);
        submitPersonDetect(isChecked);
        // The listener shows the switch as off while it checks for a conflict, so this restores
        // the chosen state once the write has been sent.
        mPersonDetect.setSwitchState(isChecked, false);
    }

    /**
     * Motion-track counterpart of setPersonCheckState: it disables the button for 2000 ms, writes
     * data point 547 and then shows the chosen state.
     */
    final void setMotionTrackCheckState(CompoundButton buttonView, boolean isChecked) {
        DswLog.e("onCheckedChanged: " + isChecked);
        // 防止 频繁设置
        buttonView.setEnabled(false);
        buttonView.postDelayed(new Runnable() {
            @Override
            public void run() {
                buttonView.setEnabled(true);
            }
        }, 2000);
        submitCheckState(547L, isChecked);
        motionTrack.setSwitchState(isChecked, false);
    }

    /**
     * Generic form used by the other switches: it disables the button for 2000 ms, writes the
     * boolean to data point id, and shows the new state on item.
     */
    private void setCheckState(ConfigItemLayout item, CompoundButton buttonView, boolean isChecked, long id) {
        DswLog.e("onCheckedChanged: " + isChecked);
        // 防止 频繁设置
        buttonView.setEnabled(false);
        buttonView.postDelayed(new Runnable() {
            @Override
            public void run() {
                buttonView.setEnabled(true);
            }
        }, 2000);
        submitCheckState(id, isChecked);
        item.setSwitchState(isChecked, false);
    }

    /**
     * For AI-capable devices it shows the red dot until the AI row is first opened, adds the beta
     * badge to the right of the title with 8 px padding, and shows the not-set text until the 515
     * query fills in the row.
     */
    private void decideAIStrategy() {
        if (DeviceParamUtil.hasAI(info.os)) {
            aiItem.showRedDot(PreferenceUtil.getKeyFirstAI(this));
            aiItem.title.setCompoundDrawablePadding(8);
            aiItem.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pic_beta, 0);
            aiItem.setValueText(R.string.NO_SET);
        }
    }

    /**
     * Builds the two wheel adapters from valueOfTime and valueOfUnit; each is created only once.
     */
    private void initAdapter() {
        if (null == timesAdapter)
            timesAdapter = new TimeWheelAdapter<>(this, valueOfTime);
        if (null == unitAdapter)
            unitAdapter = new TimeWheelAdapter<>(this, valueOfUnit);
    }

    /**
     * Builds the ids for the startup query: nine ids always, plus 559 and 560 for decibel
     * detection, 562 for face capture, 561 for motion tracking and 557 for cry detection, so a
     * device with every flag asks for fourteen. Every id the query callback reads must be in this
     * list, because the callback treats a missing id as off or unset.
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
        // Copies the boxed list into the primitive array that queryMultDPByVersion takes.
        long[] ids = new long[types.size()];
        for (int i = 0; i < types.size(); i++) {
            ids[i] = types.get(i);
        }
        return ids;
    }

    /**
     * Queries every id from getQueryTypes in one request with version 0 and fills each row in the
     * callback. A null or empty response map returns early, leaving every row as initData and
     * initLayout set it.
     */
    private void getSafeProtectDP(String peer) {
        long[] ids = getQueryTypes();

        addDisposable(DPManager.get().getTargetObservable(DPManager.get().queryMultDPByVersion(peer, ids, 0L))
                .subscribe(new Consumer<DP.MHeader>() {
                    @Override
                    public void accept(DP.MHeader msg) throws Exception {
                        DP.QueryDPRsp rsp = MsgPackUtils.unpack(msg.source, DP.QueryDPRsp.class);
                        if (rsp.map == null || rsp.map.size() == 0) return;
                        // 515 holds the AI object list. If it is absent, objectDetect keeps its
                        // previous value, and the row shows the not-set text whenever getAIText
                        // gives empty text.
                        DP.MapArray mapArray = rsp.map.get(515);
                        DP.DPValue value;
                        if (null != mapArray && mapArray.size() != 0) {
                            value = mapArray.get(0);
                            objectDetect = MsgPackUtils.unpack(value.value, int[].class);
                        }
                        String str = StringUtils.getAIText(objectDetect);
                        aiItem.setValueText(TextUtils.isEmpty(str) ? getString(R.string.NO_SET) : str);

                        // 514 holds the interval; if it is absent, alarmInterValue keeps its old
                        // value.
                        mapArray = rsp.map.get(514);
                        if (null != mapArray && mapArray.size() != 0) {
                            value = mapArray.get(0);
                            alarmInterValue = MsgPackUtils.unpackInt(value.value);
                        }

                        // On face-recognition devices the main alarm switch follows data point 531
                        // rather than the config's warn_enable, which is why onSuc skips setting
                        // it for these devices. isSomeoneMode modes 1 and 2 disable the switch,
                        // and mode 1 also forces it off.
                        if (DeviceParamUtil.hasFaceRecognitionSwitch(info.os)) {
                            mapArray = rsp.map.get(531);
                            setBooleanMsgSwitch(rsp, 531, faceAlarmItem);
                            if (JFGDevices.getInstance().isSomeoneMode(info.cid, 1)) {
                                alarmItem.setEnabled(false);
                                alarmItem.setSwitchState(false, false);
                            } else if (JFGDevices.getInstance().isSomeoneMode(info.cid, 2)) {
                                alarmItem.setEnabled(false);
                            } else if (mapArray != null && mapArray.size() != 0) {
                                boolean is531Check = MsgPackUtils.unpackBoolean(mapArray.get(0).value);
                                alarmItem.setSwitchState(is531Check, false);
                                // Passes byUser as false, so the config is sent only if onSuc has
                                // already run.
                                initAreaLayout(is531Check, false);
                            } else {
                                alarmItem.setSwitchState(false, false);
                                initAreaLayout(false, false);
                            }
                            setBooleanMsgSwitch(rsp, 569, registerFaceAlarm);
                            setBooleanMsgSwitch(rsp, 570, unRegisterFaceAlarm);
                        }
                        setBooleanMsgSwitch(rsp, 543, mPersonDetect);
                        if (hasMotionTrack) {
                            setBooleanMsgSwitch(rsp, 547, motionTrack);
                            // Stored so motion_track_reset can open the picker at the current
                            // level and onActivityResult can skip unchanged picks.
                            preMotionTrackReset = setIntMsg(rsp, 561, mMotionTrackReset);
                        }
                        // 0 and 30 share the first fixed label and 3600 has its own. Other values
                        // below 60 are shown with the first unit, while 60 or more are divided by
                        // 60 and shown with the minute unit; for example 300 shows 5 minutes and
                        // 45 shows 45 with the first unit.
                        if (alarmInterValue == 0 || alarmInterValue == 30) {
                            intervalItem.setValueText("一直");
                        } else if (alarmInterValue == 3600) {
                            intervalItem.setValueText("1小时");
                        } else {
                            int time = alarmInterValue >= 60 ? alarmInterValue / 60 : alarmInterValue;
                            intervalItem.setValueText(String.format("%s%s", time, alarmInterValue < 60 ? valueOfUnit[0] : valueOfUnit[1]));
                        }
                        DswLog.i(intervalItem.value.getText().toString());
                        // The vehicle, cry, face-capture and decibel points are applied only when
                        // their feature flag is set, which matches the ids getQueryTypes asked
                        // for.
                        if (hasCarDetection) {
                            setBooleanMsgSwitch(rsp, 548, mCarDetect);
                        }
                        if (hasCryDetect) {
                            setBooleanMsgSwitch(rsp, 557, mCryDetect);
                        }
                        if (hasFaceCapture) {
                            setBooleanMsgSwitch(rsp, 562, mFaceCapture);
                        }
                        if (hasDecibelDectect) {
                            setBooleanMsgSwitch(rsp, 559, mDecibelDetect);
                            preDecibelSensitive = setIntMsg(rsp, 560, mDecibelSensitivity);
                        }
                    }
                }));
    }

    /**
     * Reads the one-based level stored under dpId and returns -1 when it is absent. For 560 or 561
     * it shows entry level minus one of the matching label array, so a stored 2 shows the second
     * label; for any other id it only returns the value.
     */
    private int setIntMsg(DP.QueryDPRsp rsp, int dpId, ConfigItemLayout item) {
        int index = -1;
        DP.MapArray mapArray;
        try {
            mapArray = rsp.map.get(dpId);
            if (null != mapArray && mapArray.size() != 0) {
                index = MsgPackUtils.unpackInt(mapArray.get(0).value);
            }

            String[] stringArray = null;
            if (dpId == 560) {
                stringArray = ctx.getResources().getStringArray(R.array.show_sensitive);
            } else if (dpId == 561) {
                stringArray = ctx.getResources().getStringArray(R.array.motion_track_rest);
            }
            if (null != stringArray && index != -1) {
                item.setValueText(stringArray[index - 1]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return index;
    }


    /**
     * Sets item from the first value of data point type and returns that value. A missing entry or
     * an IOException while unpacking both show the switch off and return false.
     */
    private boolean setBooleanMsgSwitch(DP.QueryDPRsp rsp, int type, ConfigItemLayout item) {
        DP.MapArray mapArray;
        try {
            mapArray = rsp.map.get(type);
            if (null != mapArray && mapArray.size() != 0) {
                boolean isChecked = MsgPackUtils.unpackBoolean(mapArray.get(0).value);
                item.setSwitchState(isChecked, false);
                return isChecked;
            } else {
                item.setSwitchState(false, false);
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Calls registerDev for the device while the screen is started, with the share flag derived
     * from the account and os; onStop pairs it with unregistDev.
     */
    @Override
    protected void onStart() {
        super.onStart();
        MtaManager.trackBeginPage(this, "SafeProtect");
        if (null != info) {
            registerDev(info.cid, DeviceParamUtil.isShareDev(info.share_account, info.os));
        } else {
            this.onDevUnbinded("", false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null == info) return;
        unregistDev(info.cid);
        MtaManager.trackEndPage(this, "SafeProtect");
    }

    /**
     * Queries data point 519 with now() as the version. If the point is present, it unpacks it
     * into dArea and marks the area row as set; otherwise it leaves both untouched.
     */
    private void loadArea() {
        addDisposable(DPManager.get().getTargetObservable(DPManager.get().querySingleDP(info.cid, 519L,
                now())).subscribe(new Consumer<DP.MHeader>() {
            @Override
            public void accept(DP.MHeader mHeader) throws Exception {
                DP.QueryDPRsp rsp = MsgPackUtils.unpack(mHeader.source, DP.QueryDPRsp.class);
                if (!DP.hasDpById(rsp.map, 519)) return;
                dArea = MsgPackUtils.unpack(rsp.map.get(519).get(0).value, DetectionArea.class);
                DswLog.i(dArea.toString());
                areaItem.setValueText(R.string.DETECTION_AREA_SET);
            }
        }));

    }

    /**
     * Checks the network type first, then clears the first-visit flag and dot, then requires login
     * before opening the area editor with the cached dArea. The dot is cleared even when the login
     * check stops there.
     */
    @OnClick(R.id.item_area)
    public void clickArea() {
        if (NetUtils.getJfgNetType(this) == 0) {
            ToastUtil.showFailToast(this, getString(R.string.OFFLINE_ERR_1));
            return;
        }
        PreferenceUtil.setKeyFirstArea(ctx, false);
        areaItem.showRedDot(false);
        if (!MyApp.getIsLogin()) {
            ToastUtil.showFailToast(this, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
            return;
        }
        startActivityForResult(new Intent(this, AreaCheckActivity.class)
                .putExtra("CIDINFO", info.cid)
                .putExtra("area", dArea), TO_SET_AREA);
    }

    /**
     * Clears the AI first-visit flag and opens the recognition screen with the current
     * objectDetect, which is null if 515 has not been loaded.
     */
    @OnClick(R.id.item_ai)
    public void clickAi() {
        PreferenceUtil.setKeyFirstAI(ctx, false);
        aiItem.showRedDot(false);
        startActivityForResult(new Intent(ctx, DeviceAIRecognitionActivity.class)
                .putExtra("KEY_AI_OBJECTS", objectDetect), TO_SET_AI_RECOGNITION);
    }

    /**
     * Opens the shared setting screen with the zero-based position, preMotionTrackReset minus one;
     * this is -1 before the query returns and -2 when data point 561 was missing.
     */
    @OnClick(R.id.motion_track_reset)
    public void motion_track_reset() {
        startActivityForResult(new Intent(ctx, BaseSettingActivity.class)
                .putExtra("type", "motion_track_reset")
                .putExtra(ClientConstants.SELECT_INDEX, preMotionTrackReset - 1).putExtra(ClientConstants.ALARMINFO, alarmInfo), TO_SET_TRACK_RESET);
    }

    /**
     * Same pattern as motion_track_reset for the decibel level, using preDecibelSensitive minus
     * one as the position.
     */
    @OnClick(R.id.decibel_sensitivity)
    public void decibelSensitivity() {
        startActivityForResult(new Intent(ctx, BaseSettingActivity.class)
                .putExtra("type", "decibel_sensitivity")
                .putExtra(ClientConstants.SELECT_INDEX, preDecibelSensitive - 1).putExtra(ClientConstants.ALARMINFO, alarmInfo), TO_SET_DECIBEL_SENSITIVITY);
    }

    @OnClick(R.id.item_interval)
    public void clickInterval() {
        pickupInterval();
    }

    /**
     * Opens MultiAlarm with the current alarmInfo; the chosen schedule returns under TO_SET_TIME.
     */
    @OnClick(R.id.item_alarm_time)
    public void clickAlarmTime() {
        JFGDevices.getInstance().getDeviceInfoByCid(info.cid);
        MtaManager.trackCustomEvent(this, "Safety_Period", "Alarm_Period");
        startActivityForResult(new Intent(ctx, MultiAlarm.class)
                .putExtra(ClientConstants.ALARMINFO, this.alarmInfo), TO_SET_TIME);
    }

    /**
     * Passes the stored call-reminder mask as the selection; the new mask returns under
     * TO_SET_CALL_REMINDER.
     */
    @OnClick(R.id.call_reminder)
    public void clickCallReminder() {
        MtaManager.trackCustomEvent(this, "callReminder");
        startActivityForResult(new Intent(ctx, MultiSelectActivity.class)
                .putExtra(ClientConstants.SELECT_INDEX, PreferenceUtil.getCallReminder(info.cid))
                .putExtra("type", "call_reminder"), TO_SET_CALL_REMINDER);
    }

    /**
     * When logged in, sends a MsgCidGetReq through MyApp.wsRequest, and the reply is handled in
     * handleMsgpackMsg. Without login it only shows the error toast, and the config rows keep
     * their initial values.
     */
    private void getWarmConfig() {
        if (!MyApp.getIsLogin()) {
            ToastUtil.showFailToast(this, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
            return;
        }
        MsgCidGetReq msg = new MsgCidGetReq(info.cid);
        MyApp.wsRequest(msg.toBytes());
        DswLog.i("send MsgCidGetReq msg-->" + msg.toString());
    }

    /**
     * Handles two config message ids. For 1059, a zero ret stores and applies the config and any
     * other ret shows the error. For 1057, ret -1 or 1 shows a plain toast, 0 also copies vid into
     * the device record before storing and applying, and other values show a failure toast.
     * Replies for another cid are ignored, and the progress dialog is dismissed for every message.
     */
    @Override
    public void handleMsgpackMsg(int mid, MsgpackMsg.MsgHeader header) {
        super.handleMsgpackMsg(mid, header);
        mProgressDialog.dismissDialog();
        if (1059 == header.msgId) {
            RspMsgHeader hdr = (RspMsgHeader) header;
            if (hdr.ret == 0) {
                // The local name shadows the field, so this.info is the device record while info
                // is the reply.
                MsgDeviceConfig info = (MsgDeviceConfig) header;
                if (info.cid.equals(this.info.cid)) {
                    CacheUtil.saveObject(info, key);
                    onSuc(info);
                }
            } else {
                onError(hdr.msg);
            }
        } else if (1057 == header.msgId) {
            RspMsgHeader hdr = (RspMsgHeader) header;
            if (hdr.ret == -1 || hdr.ret == 1) {
                ToastUtil.showToast(this, hdr.msg);
            } else if (hdr.ret == 0) {
                MsgDeviceConfig info = (MsgDeviceConfig) header;
                if (info.cid.equals(this.info.cid)) {
                    this.info.vid = info.vid;
                    CacheUtil.saveObject(info, key);
                    onSuc(info);
                }
            } else {
                ToastUtil.showFailToast(this, hdr.msg);
            }
        }
    }

    /**
     * Rebuilds alarmInfo from a config and refreshes the rows. cameraFaceEnable also calls it with
     * the cached config, and setting configLoaded here is what lets later 531 updates in
     * initAreaLayout send the config.
     */
    public void onSuc(MsgDeviceConfig info) {
        configLoaded = true;
        alarmInfo = new AlarmInfo();
        alarmInfo.cid = info.cid;
        alarmInfo.vid = info.vid;
        alarmInfo.timezonestr = info.timezonestr;
        alarmInfo.isEnabled = info.warn_enable == 1;
        alarmInfo.startTime = AlarmInfo.parse2Time(info.warn_begin_time);
        alarmInfo.endTime = AlarmInfo.parse2Time(info.warn_end_time);
        alarmInfo.days = info.warn_week;
        alarmInfo.isLedOpen = info.led == 1;
        alarmInfo.sound = info.sound;
        alarmInfo.direction = info.direction;
        // A zero sound_long is stored as 1, so submitSet sends 1 instead of 0.
        alarmInfo.sound_long = info.sound_long == 0 ? 1 : info.sound_long;
        alarmInfo.auto_record = info.auto_record;
        alarmInfo.sensitivity = info.sensitivity;
        alarmInfo.isNTSC = info.isNTSC == 1;
        alarmInfo.isMobile = info.isMobile == 1;
        alarmInfo.multi_warn = info.multi_warn;

        if (!DeviceParamUtil.hasFaceRecognitionSwitch(this.info.os)) {
            alarmItem.setSwitchState(alarmInfo.isEnabled, false);
        }
        // sensitivity is used directly as an index into the sensitivity labels, so the device
        // value must lie within that array.
        sensitivityItem.setValueText(valueOfSensitivitys[alarmInfo.sensitivity]);

        if(alarmInfo.isEnabled && DeviceParamUtil.hasAreaDetection(this.info.os)) {
            if(PreferenceUtil.getKeyFirstArea(ctx)) {
                areaItem.showRedDot(true);
            }
        }

        onAlarmChange();
        // Applied after the switch state above, so the mode lock wins over the config's
        // warn_enable.
        if (JFGDevices.getInstance().isSomeoneMode(this.info.cid, 1)) {
            alarmItem.setEnabled(false);
            alarmItem.setSwitchState(false, false);
        } else if (JFGDevices.getInstance().isSomeoneMode(this.info.cid, 2)) {
            alarmItem.setEnabled(false);
        }
        soundsItem.setChecked(alarmInfo.sound == 0 ? false : true);
    }


    public void onError(String errorMsg) {
        mProgressDialog.dismissDialog();
        ToastUtil.showFailToast(this, errorMsg);
    }


    /**
     * Wires every switch. On motion-track devices, person detection and motion tracking may not
     * both be on: each listener first queries 543 and 547 and, if the other one is on while this
     * one is being turned on, asks before turning the other off.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setCheckedChangedListener() {
        mPersonDetect.showRedDot(!PreferenceUtil.getHasShowPersonDetect());
        mPersonDetect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The switch is shown off while the current states are fetched; setPersonCheckState
            // shows the chosen state again once a write is made.
            if (mPersonDetect.isChecked()) {
                mPersonDetect.setSwitchState(false, false);
            }
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().queryMultDPByVersion(info.cid, new long[]{543L, 547L}, 0L)).subscribe(new Consumer<DP.MHeader>() {
                @Override
                public void accept(DP.MHeader mHeader) throws Exception {
                    DP.QueryDPRsp rsp = MsgPackUtils.unpack(mHeader.source, DP.QueryDPRsp.class);
                    if (hasMotionTrack) {
                        DP.MapArray mapArray = rsp.map.get(547);
                        if (null != mapArray && mapArray.size() != 0) {
                            boolean mIsCheckState = MsgPackUtils.unpackBoolean(mapArray.get(0).value);
                            // Both would be on, so the dialog asks; cancel leaves person detection
                            // off, and nothing is written.
                            if (mIsCheckState && isChecked) {
                                NotifyDialog dialog = new NotifyDialog(SettingRemindAlarmActivity.this);
                                dialog.setButtonText(R.string.OK, R.string.CANCEL);
                                dialog.setTitle(getString(R.string.cannot_be_turned_on_simultaneously));
                                dialog.show(R.string.cannot_be_turned_on_simultaneously, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case R.id.cancel:
                                                dialog.dismiss();
                                                break;
                                            // Turns motion tracking off on screen and on the
                                            // device, then applies the person setting.
                                            case R.id.confirm:
                                                dialog.dismiss();
                                                motionTrack.setSwitchState(false, false);
                                                setPersonCheckState(buttonView, isChecked);
                                                submitCheckState(547L, false);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }, null);
                            } else {
                                // No conflict, because motion tracking is off or the user is
                                // turning person detection off.
                                setPersonCheckState(buttonView, isChecked);
                            }
                        } else {
                            // Data point 547 returned no value, so there is nothing to conflict
                            // with.
                            setPersonCheckState(buttonView, isChecked);
                        }
                    } else {
                        setPersonCheckState(buttonView, isChecked);
                    }
                }
            }));
        });

        motionTrack.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (motionTrack.isChecked()) {
                motionTrack.setSwitchState(false, false);
            }
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().queryMultDPByVersion(info.cid, new long[]{543L,
                    547L}, 0L)).subscribe(new Consumer<DP.MHeader>() {
                @Override
                public void accept(DP.MHeader mHeader) throws Exception {
                    DP.QueryDPRsp rsp = MsgPackUtils.unpack(mHeader.source, DP.QueryDPRsp.class);
                    // Without motion tracking on the device, no check is made and the setting is
                    // applied directly.
                    if (hasMotionTrack) {
                        DP.MapArray mapArray = rsp.map.get(543);
                        if (null != mapArray && mapArray.size() != 0) {
                            boolean mIsCheckState = MsgPackUtils.unpackBoolean(mapArray.get(0).value);
                            // Person detection is on and motion tracking is being turned on;
                            // cancel keeps motion tracking off.
                            if (mIsCheckState && isChecked) {
                                NotifyDialog dialog = new NotifyDialog(SettingRemindAlarmActivity.this);
                                dialog.setButtonText(R.string.OK, R.string.CANCEL);
                                dialog.setTitle(getString(R.string.cannot_be_turned_on_simultaneously));
                                dialog.show(R.string.cannot_be_turned_on_simultaneously, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case R.id.cancel:
                                                dialog.dismiss();
                                                motionTrack.setSwitchState(false, false);
                                                break;
                                            case R.id.confirm:
                                                // Turns person detection off on screen and on the
                                                // device, then applies the motion-track setting.
                                                dialog.dismiss();
                                                mPersonDetect.setSwitchState(false, false);
                                                setMotionTrackCheckState(buttonView, isChecked);
                                                submitCheckState(543L, false);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }, null);
                            } else {
                                setMotionTrackCheckState(buttonView, isChecked);
                            }
                        } else {
                            setMotionTrackCheckState(buttonView, isChecked);
                        }
                    } else {
                        setMotionTrackCheckState(buttonView, isChecked);
                    }
                }
            }));
        });

        // Always passes byUser as true, so every user toggle resends the full config and shows or
        // hides the sub-items.
        alarmItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MtaManager.trackCustomEvent(SettingRemindAlarmActivity.this, "warningClicked", "os:" + info.os, isChecked ? "on" : "off");
                DswLog.e("onCheckedChanged: " + isChecked);
                // 防止 频繁设置
                buttonView.setEnabled(false);
                buttonView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setEnabled(true);
                    }
                }, 2000);
                initAreaLayout(isChecked, true);
            }
        });
        // Runs on the toggle before it flips; returning true consumes the press so the switch does
        // not change. Unless isSomeoneMode(cid, 0) holds, every press is consumed. Turning the
        // alarm off while it is on is let through when info.sdcard is 0, and otherwise is blocked
        // behind a dialog when auto_record is 0.
        alarmItem.tb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!JFGDevices.getInstance().isSomeoneMode(info.cid, 0))
                        return true;
                    if (alarmItem.isChecked() && null != alarmInfo) {
                        if (0 == info.sdcard) {
                            //无sd卡
                            return false;
                        }
                        if (0 == alarmInfo.auto_record) {
                            //没开实时录制
                            showWarnEnableChangeDialog();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // Vehicle detection and face capture write their own data points, 548 and 562, with no
        // conflict check.
        mCarDetect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setCheckState(mCarDetect, buttonView, isChecked, 548L);
            }
        });
        mFaceCapture.setOnCheckedChangeListener((buttonView, isChecked) -> setCheckState(mFaceCapture, buttonView, isChecked, 562L));
        // Without cloud state the switch is forced back off and a dialog offers the cloud page; no
        // data point is written.
        mDecibelDetect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isCloudOpen) {
                setCheckState(mDecibelDetect, buttonView, isChecked, 559L);
            } else {
                NotifyDialog notifyDialog = new NotifyDialog(SettingRemindAlarmActivity.this);
                notifyDialog.setButtonText(R.string.OK, R.string.CANCEL);
                notifyDialog.show(R.string.db_detection, (v) -> {
                    notifyDialog.dismiss();
                    goOpenCloud(ctx);
                }, (v) -> notifyDialog.dismiss());
                mDecibelDetect.setSwitchState(false, false);
            }
        });
        // Same cloud gate as the decibel switch, writing data point 557 when cloud state is on.
        mCryDetect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isCloudOpen) {
                setCheckState(mCryDetect, buttonView, isChecked, 557L);
            } else {
                NotifyDialog notifyDialog = new NotifyDialog(SettingRemindAlarmActivity.this);
                notifyDialog.setButtonText(R.string.OK, R.string.CANCEL);
                notifyDialog.show(R.string.crying_detection, (v) -> {
                    notifyDialog.dismiss();
                    goOpenCloud(ctx);
                }, (v) -> notifyDialog.dismiss());
                mCryDetect.setSwitchState(false, false);
            }
        });
        // Turning face alarm on is held back: the switch is reset to off and showFaceAlarmNotify
        // asks first. Turning it off writes 531 at once.
        faceAlarmItem.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                faceAlarmItem.setSwitchState(false, false);
                showFaceAlarmNotify(true);
            } else {
                cameraFaceEnable(false);
            }
        });
        // The registered and unregistered face alarms write data points 569 and 570 through
        // setCheckState.
        registerFaceAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> setCheckState(registerFaceAlarm, buttonView, isChecked, 569L));
        unRegisterFaceAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> setCheckState(unRegisterFaceAlarm, buttonView, isChecked, 570L));
    }


    /**
     * Reuses mWarnEnableDialog, which showWarnEnableChangeDialog also uses, so the button texts
     * are set again on each call. Confirm writes 531 and shows the switch on; cancel has no
     * handler.
     */
    private void showFaceAlarmNotify(final boolean isFaceEnalbe) {
        if (null == mWarnEnableDialog) {
            mWarnEnableDialog = new NotifyDialog(SettingRemindAlarmActivity.this);
        }
        mWarnEnableDialog.setButtonText(R.string.OK, R.string.CANCEL);
        mWarnEnableDialog.show(R.string.notice_content, v -> {
            cameraFaceEnable(isFaceEnalbe);
            mWarnEnableDialog.dismiss();
            faceAlarmItem.setSwitchState(true, false);
        }, null);
    }

    /**
     * Builds an OssJumper for page type 1 on the given context and jumps to it.
     */
    private void goOpenCloud(Context context) {
        new OssJumper.OssJumperBuilder(context)
                .setPageType(1)
                .build()
                .jump();
    }

    /**
     * Shows the sub-items only while the alarm is on and sends the full configuration each time.
     * This runs for user toggles and for state loaded from 531, so loading also sends a config
     * request once the device config has been loaded; a user toggle always sends.
     */
    private void initAreaLayout(boolean isChecked, boolean byUser) {
        itemsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (byUser || configLoaded) {
            submitSet();
        }
        // The bottom line gets 15 of padding while the sub-items are shown and none otherwise.
        alarmItem.setBottomLinePadding(isChecked ? 15 : 0);
    }


    /**
     * Subscribes to RxBus for the first DP.MHeader with seq 12345 before sending the write, so the
     * reply cannot arrive before it is watched; the same seq is passed to setSingleDP. When the
     * reply is message 20203 and its first entry is id 531, warn_enable is set from enabled in the
     * cached config, which is saved and re-applied through onSuc. An error only dismisses the
     * progress dialog.
     */
    private void cameraFaceEnable(boolean enabled) {
        try {
            Disposable disposable = RxBus.get().toObservable(DP.MHeader.class).filter(header -> header.seq == 12345L)
                    .firstElement().subscribe(new Consumer<DP.MHeader>() {
                        @Override
                        public void accept(DP.MHeader header) throws Exception {
                            if (header.mId == 20203) {
                                mProgressDialog.dismissDialog();
                                DP.SetDPRsp rsp = MsgPackUtils.unpack(header.source, DP.SetDPRsp.class);
                                if (rsp.rspList != null && rsp.rspList.size() != 0 && rsp.rspList.get(0).id == 531L) {
                                    MsgDeviceConfig info = (MsgDeviceConfig) CacheUtil.readObject(key);
                                    // Without a cached config nothing is updated; the progress
                                    // dialog has already been dismissed above.
                                    if (info == null) return;
                                    info.warn_enable = enabled ? 1 : 0;
                                    CacheUtil.saveObject(info, key);
                                    onSuc(info);
                                }
                            }
                        }
                    }, throwable -> {
                        mProgressDialog.dismissDialog();
                    });
            mProgressDialog.showDialog("");

            MyApp.wsRequest(DP.setSingleDP(AppConnector.getInstance().getSession(), info.cid, 12345L, 531L, MsgPackUtils.pack(enabled)));
            addDisposable(disposable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the fixed set label unless multi_warn is exactly "[]" or an empty string, in which
     * case the row is cleared.
     */
    public void onAlarmChange() {
        List<Object> list = new ArrayList<>();
        list.addAll(AlarmUtil.MultiAlarmInfofromGson(alarmInfo.multi_warn));
        if (("[]".equals(alarmInfo.multi_warn)) || "".equals(alarmInfo.multi_warn)) {
            alarmTimeItem.setValueText("");
        } else {
            alarmTimeItem.setValueText("已设置");
        }
    }

    /**
     * Reports the lost connection only when a progress dialog is showing, and dismisses that
     * dialog.
     */
    @Override
    public void disconnectServer() {
        if (mProgressDialog.isShow()) {
            mProgressDialog.dismissDialog();
            ToastUtil.showFailToast(ctx, "(-" + MyApp.getMsgID() + ")" + getString(R.string.GLOBAL_NO_NETWORK));
        }
    }

    /**
     * Ignores anything but RESULT_OK, then applies the result by request code. Only TO_SET_TIME
     * reads the AlarmInfo extra; the other branches read their own extras from data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        AlarmInfo info = null;
        if (data != null) {
            info = data.getParcelableExtra(ClientConstants.ALARMINFO);
        }
        if (requestCode == TO_SET_TIME && null != info) {
            // Only a changed multi_warn copies the times and days back, refreshes the row and
            // resends the config.
            if (!info.multi_warn.equals(alarmInfo.multi_warn)) {
                alarmInfo.startTime = info.startTime;
                alarmInfo.endTime = info.endTime;
                alarmInfo.days = info.days;
                alarmInfo.multi_warn = info.multi_warn;
                onAlarmChange();
                submitSet();
            }
        } else if (requestCode == TO_SET_SENS) {
            // Falls back to the current sensitivity when the extra is absent, so nothing is sent
            // unless the value changed.
            int sens = data.getIntExtra(ClientConstants.SELECT_SENS_INDEX, alarmInfo.sensitivity);
            if (alarmInfo.sensitivity != sens) {
                alarmInfo.sensitivity = sens;
                sensitivityItem.setValueText(valueOfSensitivitys[alarmInfo.sensitivity]);
                submitSet();
            }
        } else if (requestCode == TO_SET_AI_RECOGNITION) {
            // Updates the row first, then writes the new list to data point 515.
            int[] ai = data.getIntArrayExtra("KEY_AI_OBJECTS");
            onAIRecognitionChanged(ai);
            setDpObjectDetect(ai);
        } else if (requestCode == TO_SET_AREA) {
            areaItem.setValueText(R.string.DETECTION_AREA_SET);
        } else if (requestCode == TO_SET_CALL_REMINDER) {
            // A 0 from the picker means nothing selected and is stored as -1; any other value is
            // stored as the mask.
            int selectCallReminder = data.getIntExtra(ClientConstants.SELECT_INDEX, -1);
            if (selectCallReminder == 0) {
                PreferenceUtil.setCallReminder(cid, -1);
            } else {
                PreferenceUtil.setCallReminder(cid, selectCallReminder);
            }
            setCallReminderText(selectCallReminder, mCallReminder, valueOfCallReminder);
            Log.i("SettingRemindAlarmActivity", "DHG SettingRemindAlarmActivity index is:" + selectCallReminder);
        } else if (requestCode == TO_SET_TRACK_RESET) {
            // The picker returns a zero-based position and the device stores it plus one, so
            // position 1 is written as 2 and shows stringArray[1]. Nothing is sent when the picker
            // returns -1 or the same level.
            int restIndex = data.getIntExtra(ClientConstants.SELECT_INDEX, -1);
            String[] stringArray = ctx.getResources().getStringArray(R.array.motion_track_rest);
            if (restIndex != -1 && (restIndex + 1) != preMotionTrackReset) {
                mMotionTrackReset.setValueText(stringArray[restIndex]);
                submitCheckState(561L, restIndex + 1);
                preMotionTrackReset = restIndex + 1;
            }
        } else if (requestCode == TO_SET_DECIBEL_SENSITIVITY) {
            // Same mapping as the track-reset branch: position plus one is written to 560 and
            // remembered in preDecibelSensitive.
            int decibelIndex = data.getIntExtra(ClientConstants.SELECT_INDEX, -1);
            String[] stringArray = ctx.getResources().getStringArray(R.array.show_sensitive);
            if (decibelIndex != -1 && (decibelIndex + 1) != preDecibelSensitive) {
                mDecibelSensitivity.setValueText(stringArray[decibelIndex]);
                submitCheckState(560L, decibelIndex + 1);
                preDecibelSensitive = decibelIndex + 1;
            }
        } else if (requestCode == TO_SET_INTERVAL) {
            // index selects from intervalValue and intervalStr together; a changed value is
            // written to data point 514 through dpPresenter and shown with the matching label.
            int index = data.getIntExtra(ClientConstants.SELECT_INDEX, -1);
            if (this.alarmInterValue != intervalValue[index]) {
                this.alarmInterValue = intervalValue[index];
                dpPresenter.submitDp(cid, intervalValue[index], 514);
                intervalItem.setValueText(intervalStr[index]);
            }
        }
    }


    /**
     * Stores the new list and shows its text, or the not-set text when getAIText returns empty.
     */
    private void onAIRecognitionChanged(int[] ai) {
        objectDetect = ai;
        String s = StringUtils.getAIText(ai);
        aiItem.setValueText(TextUtils.isEmpty(s) ? getString(R.string.NO_SET) : s);
    }


    /**
     * Builds a full MsgCidSetReq from alarmInfo and sends it with JniPlay.SendBytes rather than
     * the websocket call used by getWarmConfig. The enabled flag is read from the alarm switch at
     * send time, not kept from the config.
     */
    private void submitSet() {
        if (TextUtils.isEmpty(this.alarmInfo.endTime)) {
            this.alarmInfo.endTime = "";
        } else {
            // If endTime begins with the TOW string, only its last five characters are kept before
            // parseTime; an empty or null endTime becomes an empty string.
            this.alarmInfo.endTime = this.alarmInfo.endTime.startsWith(getString(R.string.TOW))
                    ? this.alarmInfo.endTime.substring(this.alarmInfo.endTime.length() - 5, this.alarmInfo.endTime.length()) : this.alarmInfo.endTime;
        }
        this.alarmInfo.isEnabled = alarmItem.isChecked();
        MsgCidSetReq msgCidSetReq = new MsgCidSetReq();
        msgCidSetReq.cid = info.cid;
        msgCidSetReq.warn_begin_time = AlarmInfo.parseTime(this.alarmInfo.startTime);
        msgCidSetReq.warn_end_time = AlarmInfo.parseTime(this.alarmInfo.endTime);
        msgCidSetReq.warn_enable = this.alarmInfo.isEnabled ? 1 : 0;
        msgCidSetReq.warn_week = this.alarmInfo.days;
        msgCidSetReq.sound = this.alarmInfo.sound;
        msgCidSetReq.led = this.alarmInfo.isLedOpen ? 1 : 0;
        msgCidSetReq.direction = this.alarmInfo.direction;
        msgCidSetReq.sound_long = this.alarmInfo.sound_long;
        msgCidSetReq.timezonestr = this.alarmInfo.timezonestr;
        msgCidSetReq.auto_record = this.alarmInfo.auto_record;
        msgCidSetReq.sensitivity = this.alarmInfo.sensitivity;
        msgCidSetReq.isNTSC = this.alarmInfo.isNTSC ? 1 : 0;
        msgCidSetReq.isMobile = this.alarmInfo.isMobile ? 1 : 0;
        msgCidSetReq.multi_warn = this.alarmInfo.multi_warn;
        JniPlay.SendBytes(msgCidSetReq.toBytes());
        DswLog.i("send MsgCidSetReq: " + msgCidSetReq.toString() + "msgCidSetReq is:" + msgCidSetReq.multi_warn);
    }


    /**
     * Shown when the user tries to turn the alarm off while auto_record is 0; confirm turns the
     * switch off through the one-argument setSwitchState.
     */
    private void showWarnEnableChangeDialog() {
        if (null == mWarnEnableDialog) {
            mWarnEnableDialog = new NotifyDialog(this);
        }
        mWarnEnableDialog.setButtonText(R.string.WELL_OK, R.string.CANCEL);
        mWarnEnableDialog.show(R.string.SECURE_ALARM_CLOSE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWarnEnableDialog.dismiss();
                alarmItem.setSwitchState(false);
            }
        }, null);
    }


    /**
     * Finds the position of alarmInterValue in intervalValue and opens the picker there. It
     * defaults to position 0 when no entry matches, for example before the 514 query returns.
     */
    private void pickupInterval() {
        int current = 0;
        for (int i = 0; i < intervalValue.length; i++) {
            if (alarmInterValue == intervalValue[i]) {
                current = i;
                break;
            }
        }
        startActivityForResult(new Intent(this, BaseSettingActivity.class)
                .putExtra("type", "alarm_interval")
                .putExtra(ClientConstants.SELECT_INDEX, current), TO_SET_INTERVAL);
    }

    /**
     * Writes the timeList entry at index to data point 514 and keeps it in alarmInterValue; index
     * 2 gives 2 * 60 = 120.
     */
    private void setDpData(int index) {
        try {
            alarmInterValue = timeList.get(index);
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().setSingleDP(info.cid, 514L, MsgPackUtils.pack(alarmInterValue))).subscribe());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Packs the object list with MsgPack and writes it to data point 515; a packing failure is
     * only printed.
     */
    private void setDpObjectDetect(int[] ai) {
        try {
            addDisposable(DPManager.get().getTargetObservable(DPManager.get().setSingleDP(info.cid, 515L, MsgPackUtils.pack(ai))).subscribe());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
