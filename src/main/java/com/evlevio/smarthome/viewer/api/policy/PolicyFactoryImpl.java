/*
 * Builds a device's default policies on demand. createMotionAlarmPolicy asks the SDK once, at
 * creation, whether the device has a buzzer, then returns a policy whose getters build fresh beans
 * on every call. getAlarmPolicyBean adds one event for each id in MOTION_EVENTS and gives each
 * event its own list from getDefaultOutputList, which takes each output's settings from
 * getDefaultOutput. createTimeRecordPolicy returns a lambda that builds a TimeRecordPolicyBean and
 * drops the record output of the other kind. Both read builder.policyId only when a bean is built,
 * so later changes to the builder show up in later beans.
 */
package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.InnerIoTInfo;
import com.evlevio.smarthome.viewer.bean.config.PolicyEventBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Default policies: a motion alarm that pushes, records and snaps on motion and human events
 * (with the buzzer when the device has one), and a whole-day timed recording.
 */
public class PolicyFactoryImpl implements IZJPolicyFactory {

    /** Motion and human detection events. */
    private static final int[] MOTION_EVENTS = {100000, 100001};

    @Override
    public IMotionAlarmPolicy createMotionAlarmPolicy(String deviceId) {
        // A fresh Builder leaves the policy id at MOTION_ALARM.
        return createMotionAlarmPolicy(deviceId, new IMotionAlarmPolicy.Builder());
    }

    @Override
    public IMotionAlarmPolicy createMotionAlarmPolicy(String deviceId, IMotionAlarmPolicy.Builder builder) {
        // The device is queried only here, and the returned policy captures the result, so later
        // calls keep this buzzer choice.
        InnerIoTInfo ioTInfo = ZJViewerSdk.getInstance().newIoTInstance(deviceId).getInnerIoTInfo();
        // Missing device info counts as no buzzer instead of failing.
        boolean buzzer = ioTInfo != null && ioTInfo.isSupportBuzzer();
        return new IMotionAlarmPolicy() {
            @Override
            public AlarmPolicyBean getAlarmPolicyBean() {
                AlarmPolicyBean bean = new AlarmPolicyBean();
                bean.setPolicyId(builder.policyId);
                bean.setPolicyName("MotionAlarmPolicy");
                bean.setIoTType(AIIoTTypeEnum.MOTION.intValue());
                bean.setOpenFlag(true);
                bean.setProp("{\"Motion\":{\"Status\":\"1\",\"Sensitive\":\"50\",\"Interval\":\"30\"}}");
                List<PolicyEventBean> events = new ArrayList<>();
                // Each event calls getDefaultOutputList itself and so gets a separate list;
                // editing one event's outputs leaves the other event's outputs as they were.
                for (int eventId : MOTION_EVENTS) {
                    PolicyEventBean event = new PolicyEventBean();
                    event.setEventId(eventId);
                    event.setOpenFlag(1);
                    event.setOutputList(getDefaultOutputList());
                    events.add(event);
                }
                bean.setPolicyEventList(events);
                return bean;
            }

            @Override
            public OutputBean getDefaultOutput(AIIoTTypeEnum type) {
                // Switching on a null type throws NullPointerException, so type must be set.
                // RECORD and CLOUD_RECORD share one setting, and so do SNAP_SHORT and CLOUD_SNAP.
                switch (type) {
                    case EVENT:
                        return new OutputBean(type.intValue(), 0, "{\"PushFlag\":\"1\",\"Interval\":\"30\"}");
                    case BUZZER:
                        return new OutputBean(type.intValue(), 0, "{\"CtrlType\":\"1\",\"AlarmType\":\"0\",\"SoundName\":\"\",\"LoopCnt\":\"1\"}");
                    case RECORD:
                    case CLOUD_RECORD:
                        return new OutputBean(type.intValue(), 0, "{\"CtrlType\":\"1\",\"StreamID\":\"0\",\"Duration\":\"15\"}");
                    case SNAP_SHORT:
                    case CLOUD_SNAP:
                        return new OutputBean(type.intValue(), 0, "{\"PicType\":\"1\",\"Interval\":\"30\",\"GifFlag\":\"0\"}");
                    default:
                        // Any other type gets an empty JSON object as its settings.
                        return new OutputBean(type.intValue(), 0, "{}");
                }
            }

            @Override
            public List<OutputBean> getDefaultOutputList() {
                // The order is fixed as EVENT, RECORD, CLOUD_RECORD, SNAP_SHORT, with BUZZER last.
                // A device with a buzzer gets five outputs and one without gets four; CLOUD_SNAP
                // is never added here.
                List<OutputBean> list = new ArrayList<>();
                list.add(getDefaultOutput(AIIoTTypeEnum.EVENT));
                list.add(getDefaultOutput(AIIoTTypeEnum.RECORD));
                list.add(getDefaultOutput(AIIoTTypeEnum.CLOUD_RECORD));
                list.add(getDefaultOutput(AIIoTTypeEnum.SNAP_SHORT));
                if (buzzer) {
                    list.add(getDefaultOutput(AIIoTTypeEnum.BUZZER));
                }
                return list;
            }
        };
    }

    @Override
    public ITimeRecordPolicy createTimeRecordPolicy(String deviceId, RecordTypeTimeEnum type, ITimeRecordPolicy.Builder builder) {
        // The lambda body is getTimePolicyBean, so every call builds a new bean.
        return () -> {
            TimeRecordPolicyBean bean = new TimeRecordPolicyBean();
            bean.setPolicyId(builder.policyId);
            // A local or a cloud policy drives only its own kind of record.
            bean.getOutputList().removeIf(output ->
                    (type == RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY && output.getIoTType() == AIIoTTypeEnum.CLOUD_RECORD.intValue())
                            || (type == RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY && output.getIoTType() == AIIoTTypeEnum.RECORD.intValue()));
            // Any other type, null included, matches neither test, so nothing is removed and the
            // full output list stays.
            return bean;
        };
    }
}
