/*
 * Shows and edits one event's alarm settings inside a device's alarm policy, then writes that
 * policy back to the device. The incoming EventServiceTypeBean picks the event, and
 * getPolicyEventBean(String, int) loads the matching AlarmPolicyBean from the SDK into
 * alarmPolicyBean, which every later step reads and edits in place. The on/off switch, the buzzer
 * switch and the schedule returned by MultiAlarmActivity all change the event's entry inside that
 * policy, and setAlarmTime redraws the schedule text. Saving either runs saveData at once or, for
 * low-power sleeping devices, first wakes the device and saves when a matching EventBus event
 * arrives.
 */
package com.hk.garbelix.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.api.policy.IMotionAlarmPolicy;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.constant.EventTypeID;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.R;
import com.hk.garbelix.adddvice.AddDeviceCallBack;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.EventServiceTypeBean;
import com.hk.garbelix.message.ObjectEvent;
import com.hk.garbelix.util.Constant;
import com.hk.garbelix.util.TimeUtil;
import com.hk.garbelix.widget.view.ConfigItemLayout;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class PolicyDetailActivity extends com.hk.garbelix.activity.BaseActivity {
    @BindView(R.id.cil_policy_title)
    ConfigItemLayout cilPolicyTitle;
    @BindView(R.id.cil_qg)
    ConfigItemLayout cilPolicyQg;
    @BindView(R.id.tv_start_time)
    public TextView cilAlarmTime;
    @BindView(R.id.tv_week)
    public TextView tvWeek;
    @BindView(R.id.motion_time)
    public View viewTime;

    /**
     * Shared policy being edited; stays null until getPolicyEventBean(String, int) finds a match,
     * after which both switches and the schedule result change it in place and saveData sends it
     * as a whole.
     */
    private AlarmPolicyBean alarmPolicyBean = null;
    /**
     * Taken from the launching intent; when it is null, initData skips all setup and the screen
     * stays unbound to any policy.
     */
    private EventServiceTypeBean eventServiceTypeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventServiceTypeBean = (EventServiceTypeBean) getIntent().getSerializableExtra(Constant.POLICY_BEAN);
        setContentView(R.layout.activity_policy_detail);
        // The policy is loaded before the EventBus registration, so no wake-up event can reach
        // saveData before alarmPolicyBean is set.
        initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        if (eventServiceTypeBean != null) {
            setTitleCotent();
            // Saving sends the whole in-memory alarmPolicyBean, including every switch and
            // schedule change made since the screen opened.
            setRightBtn(R.string.NEW_SAVE, getResources().getColor(R.color.select_black), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //若支持双休眠(低功耗)则直接唤醒发送检测报警策略
                    if (DeviceInfoUtil.getInstance().isLowBatterSleep(MyApp.myApp.getApplicationContext(), device.getDeviceId())) {
                        mProgressDialog.showDialog(getString(R.string.MSG_WAKEUP_DEVICE));
                        // Saving runs from the EventBus event of type 11, not from here. A failed
                        // wake only closes the dialog.
                        DeviceInfoUtil.getInstance().wakeDevice(device.getDeviceId(), new AddDeviceCallBack() {
                            @Override
                            public void callBack(int requestCode, String msg, Object obj) {
                                // Only requestCode 1 keeps the dialog up; the dialog is then
                                // closed by onEventMainThread when the wake event arrives, just
                                // before saving.
                                if (requestCode != 1) {
                                    mProgressDialog.dismissDialog();
                                }
                            }
                        });
                    } else {
                        saveData();
                    }
                }
            });

            // Must run before setAlarmTime and the setSwitchState calls below, because they all
            // read alarmPolicyBean, which this call fills; its returned bean is not used here.
            getPolicyEventBean(device.getDeviceId(), eventServiceTypeBean.getEventId());
            setAlarmTime();
            cilPolicyTitle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Turning detection off hides the buzzer row and the schedule row, but the
                    // event's outputs and times are kept and still saved.
                    cilPolicyQg.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    viewTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    PolicyEventBean bean = getPolicyEventBean();
                    if (bean != null) {
                        bean.setOpenFlag(isChecked);
                    }
                }
            });
            cilPolicyQg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    PolicyEventBean bean = getPolicyEventBean();
                    if (null != bean) {
                        // 1009: 蜂鸣器输出类型
                        Iterator<OutputBean> it = bean.getOutputList().iterator();
                        while (it.hasNext()) {
                            if (it.next().getIoTType() == 1009) {
                                it.remove();
                            }
                        }

                        // IoT id 0 with AlarmType "1000", one loop and the "beep" sound; only
                        // CtrlType depends on the switch, "1" when on and "0" when off.
                        OutputBean outputBean = new OutputBean();
                        outputBean.setIoTId(0L);
                        outputBean.setIoTType(1009);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject();
                            jsonObject.put("AlarmType", "1000");
                            jsonObject.put("CtrlType", isChecked ? "1" : "0");
                            jsonObject.put("LoopCnt", "1");
                            jsonObject.put("SoundName", "beep");
                            outputBean.setParam(jsonObject.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bean.getOutputList().add(outputBean);
                    }
                }
            });

            // Initial states come from the loaded policy; with no matching event both read as
            // false.
            cilPolicyTitle.setSwitchState(getPolicyStatu(), true);
            cilPolicyQg.setSwitchState(isQg(), false);
        }
    }

    /**
     * True only when the event's BUZZER output has a param whose CtrlType is "1". A missing event,
     * a missing output, unparsable JSON or an absent CtrlType all give false.
     */
    private boolean isQg() {
        PolicyEventBean eventBean = getPolicyEventBean();
        if (eventBean != null) {
            OutputBean outputBean = eventBean.getEventOutputBean(AIIoTTypeEnum.BUZZER);
            if (outputBean != null) {
                try {
                    JSONObject jsonObject = new JSONObject(outputBean.getParam());
                    return jsonObject.getString("CtrlType").equals("1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        return false;
    }

    /**
     * Returns the first event in alarmPolicyBean whose id matches the screen's event, or null when
     * there is no policy, the list is empty or nothing matches.
     */
    private PolicyEventBean getPolicyEventBean() {
        if (alarmPolicyBean != null) {
            List<PolicyEventBean> eventList = alarmPolicyBean.getPolicyEventList();
            if (eventList != null && eventList.size() != 0) {
                for (PolicyEventBean bean : eventList) {
                    if (bean.getEventId() == eventServiceTypeBean.getEventId()) {
                        return bean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Reads the matched event's open flag, or false when no event matches.
     */
    private boolean getPolicyStatu() {
        if (getPolicyEventBean() != null) {
            return getPolicyEventBean().isOpenFlag();
        }

        return false;
    }

    /**
     * Any event of type 11 whose message equals this device's id triggers a save while the
     * activity is registered. Exceptions, such as a null message, are caught and only printed.
     */
    @Subscribe
    public void onEventMainThread(ObjectEvent event) {
        try {
            if (null != event && event.getType() == 11
                    && event.getMessage().equals(device.getDeviceId())) {
                if (mProgressDialog.isShow()) {
                    mProgressDialog.dismissDialog();
                }
                saveData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callback ignores requestCode and msg, so the screen always closes once the SDK answers,
     * whether the save worked or not.
     */
    private void saveData() {
        DeviceInfoUtil.getInstance().savePoliceData(device.getDeviceId(), alarmPolicyBean, new AddDeviceCallBack() {
            @Override
            public void callBack(int requestCode, String msg, Object obj) {
                // The caller receives RESULT_CANCELED, with the event service bean attached under
                // TEMP_BEAN.
                setResult(RESULT_CANCELED, new Intent().putExtra(Constant.TEMP_BEAN, eventServiceTypeBean));
                finish();
            }
        });
    }

    /**
     * Sets the screen title from the event id; ids not listed keep the default title. The squirrel
     * and bird cases also relabel the two switch rows.
     */
    private void setTitleCotent() {
        switch (eventServiceTypeBean.getEventId()) {
            case EventTypeID.STAY://物品/人员滞留检测
                setTitle(getString(R.string.SERVICE_STAY));
                break;
            case EventTypeID.CRY_DETECTION://婴儿哭声检测
                setTitle(getString(R.string.SERVICE_CRY));
                break;
            case EventTypeID.PARCEL_DETECTION://包裹掉落检测
                setTitle(getString(R.string.SERVICE_PACKEAGE_DET));
                break;
            case 102900://宠物狗叫检测
                setTitle(getString(R.string.SERVICE_PET_DET));
                break;
            case EventTypeID.SQUIRREL_DETECTION://宠物松鼠检测
                setTitle(getString(R.string.SERVICE_SQUIRREL_DET));
                cilPolicyTitle.setTitleText(getString(R.string.SERVICE_SQUIRREL_DET));
                cilPolicyTitle.setSubTitleText(getString(R.string.SQUIRREL_SUB_TITLE));
                cilPolicyQg.setTitleText(getString(R.string.SQUIRREL_QG));
                break;
            case EventTypeID.FLOW_STATISTICS://客流统计检测
                setTitle(getString(R.string.SERVICE_FLOW));
                break;
            case EventTypeID.BIRD_RECOGNITION://鸟类检测
                setTitle(getString(R.string.SERVICE_BRID));
                cilPolicyTitle.setSubTitleText(getString(R.string.BRID_SUB_TITLE));
                cilPolicyTitle.setTitleText(getString(R.string.SERVICE_BRID));
                cilPolicyQg.setTitleText(getString(R.string.BRID_QG));
                break;
            case EventTypeID.FACE://人脸识别检测
                setTitle(getString(R.string.SERVICE_FACE));
                break;
            case 300000://人形检测
                setTitle(getString(R.string.SERVICE_CAPTREURE));
                break;
            case 100009://快递员识别检测
                setTitle(getString(R.string.SERVICE_CARD));
                break;
            case 100005://越区入侵检测
                setTitle(getString(R.string.ZONE_IN));
                break;
            case 100006://越区离开检测
                setTitle(getString(R.string.ZONE_OUT));
                break;
            case 300001://播报提醒
                setTitle(getString(R.string.SERVICE_NOTIFY));
                break;
            case 102500://明火检测
                setTitle(getString(R.string.SERVICE_FIRE));
                break;
            case 300002://手势识别
                setTitle(getString(R.string.SERVICE_GESTURE));
                break;
            case 300003://手势识别_拨打电话
                setTitle(getString(R.string.SERVICE_GESTURE_CALL));
                break;
        }
    }


    @OnClick(R.id.motion_time)
    public void settingMotionTime() {
        // Passes the whole policy and the event id to MultiAlarmActivity; request code 278 is the
        // one handled in onActivityResult.
        startActivityForResult(new Intent(this, MultiAlarmActivity.class).putExtra(Constant.ALARMINFO, alarmPolicyBean).putExtra(Constant.POLICY_TYPE, eventServiceTypeBean.getEventId()), 278);
    }

    /**
     * Fills alarmPolicyBean from the SDK's policy list and returns the matching event, or null.
     * Example: for eventId 103401 it takes the first policy of IoT type SIGNLANGUAGE; for any
     * other id it takes the MOTION policy whose id is MOTION_ALARM.
     */
    public PolicyEventBean getPolicyEventBean(String deviceId, int eventId) {
        List<AlarmPolicyBean> infoList = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getAlarmPolicyInfo();

        // 返回的是一个策略列表，按IoT类型（手语或动测）和策略ID取出对应的策略对象
        if (!infoList.isEmpty()) {
            for (AlarmPolicyBean bean : infoList) {
                if (eventId == 103401) {
                    if (bean.getIoTType() == AIIoTTypeEnum.SIGNLANGUAGE.intValue()) {
                        alarmPolicyBean = bean;
                        break;
                    }
                } else {
                    if (bean.getIoTType() == AIIoTTypeEnum.MOTION.intValue() && bean.getPolicyId() == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                        alarmPolicyBean = bean;
                        // The motion alarm policy is forced on, so saving sends it as enabled even
                        // if it was stored as off.
                        alarmPolicyBean.setOpenFlag(true);
                        break;
                    }
                }
            }
        }

        if (alarmPolicyBean != null) {
            List<PolicyEventBean> eventList = alarmPolicyBean.getPolicyEventList();
            // 是否支持检测结果触发声光报警
            InnerIoTInfo ioTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
            if (!eventList.isEmpty()) {
                for (PolicyEventBean bean : eventList) {
                    if (eventId == bean.getEventId()) {
                        // 如果原始数据中没有，则在输出列表中添加一个默认的蜂鸣输出
                        OutputBean outputBean = bean.getEventOutputBean(AIIoTTypeEnum.BUZZER);
                        // A default buzzer output is added only when the device reports buzzer
                        // support and the event has none yet. This changes the policy held in
                        // memory, which is sent on the next save.
                        if (ioTInfo.isSupportBuzzer() && outputBean == null) {
                            IMotionAlarmPolicy motionAlarmPolicy = ZJViewerSdk.getInstance().getPolicyFactoryInstance().createMotionAlarmPolicy(deviceId);
                            bean.getOutputList().add(motionAlarmPolicy.getDefaultOutput(AIIoTTypeEnum.BUZZER));
                        }
                        return bean;
                    }
                }
            }
        }

        // When no policy matched, alarmPolicyBean keeps its earlier value, which is null on first
        // load.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result changes nothing.
        if (data == null) return;
        switch (requestCode) {
            case 278:
                if (data != null) {
                    PolicyEventBean bean = data.getParcelableExtra(Constant.ALARM_POLICY_BEAN);
                    // Copies week, start, end and span flags onto every event entry with this
                    // screen's id, then redraws the schedule text.
                    List<PolicyEventBean> eventList = alarmPolicyBean.getPolicyEventList();
                    for (PolicyEventBean policyEventBean : eventList) {
                        if (policyEventBean.getEventId() == eventServiceTypeBean.getEventId()) {
                            policyEventBean.setWeekFlag(bean.getWeekFlag());
                            policyEventBean.setStartTime(bean.getStartTime());
                            policyEventBean.setEndTime(bean.getEndTime());
                            policyEventBean.setSpanFlag(bean.getSpanFlag());
                        }
                    }
                    setAlarmTime();
                }
                break;
        }
    }


    /**
     * The schedule comes from the last event entry whose id matches; nothing is drawn when there
     * is no policy, the event list is empty or nothing matches.
     */
    private void setAlarmTime() {
        if (alarmPolicyBean != null) {
            List<PolicyEventBean> eventList = alarmPolicyBean.getPolicyEventList();
            if (eventList == null || eventList.size() == 0) {
                return;
            }
            PolicyEventBean tempBean = null;
            for (PolicyEventBean bean : eventList) {
                if (bean.getEventId() == eventServiceTypeBean.getEventId()) {
                    tempBean = bean;
                }
            }

            if (tempBean != null) {
                // An end time of 86400 seconds is shown and stored as 86340. The bean is changed
                // in place, so the shifted value is also saved.
                if (86400 == tempBean.getEndTime()) {
                    tempBean.setEndTime(tempBean.getEndTime() - 60);
                }
                // A start later than the end means the window crosses midnight, so the next-day
                // label is added.
                cilAlarmTime.setText(TimeUtil.secToTime(tempBean.getStartTime()) + "-" + TimeUtil.secToTime(tempBean.getEndTime()) + (tempBean.getStartTime() > tempBean.getEndTime() ? getString(R.string.SETTING_ALARM_NOTIFICATIONS_NEXT) : ""));
                // Bits 0x01 to 0x40 stand for Monday to Sunday. Example: weekFlag 0x05 has bits
                // 0x01 and 0x04 set, so the Monday and Wednesday labels are joined in that order.
                String tempWeek = ((tempBean.getWeekFlag() & 0x01) == 0 ? "" : getString(R.string.SETTING_ALARM_NOTIFICATIONS_MON)) +
                        ((tempBean.getWeekFlag() & 0x02) == 0 ? "" : getString(R.string.SETTING_ALARM_NOTIFICATIONS_TUE)) +
                        ((tempBean.getWeekFlag() & 0x04) == 0 ? "" : getString(R.string.SETTING_ALARM_NOTIFICATIONS_WED)) +
                        ((tempBean.getWeekFlag() & 0x08) == 0 ? "" : getString(R.string.SETTING_ALARM_NOTIFICATIONS_THU)) +
                        ((tempBean.getWeekFlag() & 0x10) == 0 ? "" : getString(R.string.SETTING_ALARM_NOTIFICATIONS_FRI)) +
                        ((tempBean.getWeekFlag() & 0x20) == 0 ? "" : getString(R.string.SETTING_ALARM_NOTIFICATIONS_SAT)) +
                        ((tempBean.getWeekFlag() & 0x40) == 0 ? "" : getString(R.string.SETTING_ALARM_NOTIFICATIONS_SUN));
                // Drops one trailing comma left by the last joined day label.
                if (tempWeek.endsWith(",")) {
                    tempWeek = tempWeek.substring(0, tempWeek.length() - 1);
                }
                // 127 has all seven day bits set, so any value of 127 or more is shown as daily
                // instead of the day list.
                tvWeek.setText(tempBean.getWeekFlag() >= 127 ? getString(R.string.SETTING_ALARM_DAILY) : tempWeek);
            }
        }

    }
}
