/*
 * Binds a device id. Alarm policies, time policies and the fence are read synchronously from the
 * native device layer. Writes go out as device commands through a new BaseTask each, with the bean
 * turned into JSON by JsonUtil when the task runs. getRecordTimePolicy filters the time policies
 * by the kind of record output they drive, and setRecordTimerPolicy sends the same native command
 * as setTimerPolicy.
 */
package device.impl;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerPolicy;
import com.evlevio.smarthome.viewer.api.impl.BaseTask;
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.business.impl.NativeCommand;
import com.evlevio.smarthome.viewer.business.impl.NativeDevice;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;
import com.evlevio.smarthome.viewer.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Policies of one device over the native layer. Policies are sent as JSON.
 */
class ViewerPolicyImpl implements IZJViewerPolicy {

    private final String deviceId;

    ViewerPolicyImpl(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public List<AlarmPolicyBean> getAlarmPolicyInfo() {
        return NativeDevice.getInstance().getAlarmPolicyInfo(deviceId);
    }

    @Override
    public List<TimePolicyBean> getTimePolicyInfo() {
        return NativeDevice.getInstance().getTimePolicyInfo(deviceId);
    }

    /**
     * The time policies that drive a local record (RECORD) or a cloud record (CLOUD_RECORD) output,
     * or either for ALL_RECORD_TIME_POLICY.
     */
    @Override
    public List<TimePolicyBean> getRecordTimePolicy(RecordTypeTimeEnum type) {
        // Each policy is added at most once: the inner loop breaks on the first matching output,
        // so a policy with both RECORD and CLOUD_RECORD outputs appears once under
        // ALL_RECORD_TIME_POLICY.
        List<TimePolicyBean> result = new ArrayList<>();
        for (TimePolicyBean bean : getTimePolicyInfo()) {
            // A policy with no output list drives nothing, so it is skipped rather than iterated
            // as null.
            if (bean.getOutputList() == null) {
                continue;
            }
            for (OutputBean output : bean.getOutputList()) {
                boolean local = output.getIoTType() == AIIoTTypeEnum.RECORD.intValue();
                boolean cloud = output.getIoTType() == AIIoTTypeEnum.CLOUD_RECORD.intValue();
                // For example, a policy whose outputs are CLOUD_RECORD and then RECORD matches
                // LOCAL_RECORD_TIME_POLICY on its second output and CLOUD_RECORD_TIME_POLICY on
                // its first. A policy whose outputs are all other types matches nothing, and a
                // null type argument matches no policy.
                if ((type == RecordTypeTimeEnum.LOCAL_RECORD_TIME_POLICY && local)
                        || (type == RecordTypeTimeEnum.CLOUD_RECORD_TIME_POLICY && cloud)
                        || (type == RecordTypeTimeEnum.ALL_RECORD_TIME_POLICY && (local || cloud))) {
                    result.add(bean);
                    break;
                }
            }
        }
        // Keeps the order of getTimePolicyInfo; when nothing matches, the result is an empty list,
        // never null.
        return result;
    }

    @Override
    public FenceBean getFenceInfo(String fenceId) {
        return NativeDevice.getInstance().getFenceInfo(deviceId);
    }

    @Override
    public ITask setAlarmPolicy(AlarmPolicyBean alarmPolicyBean, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCommand.getInstance().setAlarmPolicy(deviceId, JsonUtil.toJson(alarmPolicyBean)), callback);
        return baseTask;
    }

    @Override
    public ITask setTimerPolicy(TimePolicyBean timePolicyBean, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        baseTask.startRequest(() -> NativeCommand.getInstance().setTimePolicy(deviceId, JsonUtil.toJson(timePolicyBean)), callback);
        return baseTask;
    }

    @Override
    public ITask setRecordTimerPolicy(TimePolicyBean timePolicyBean, IResultCallback callback) {
        // Shares the native setTimePolicy command, so a record policy is stored as an ordinary
        // time policy.
        return setTimerPolicy(timePolicyBean, callback);
    }

    @Override
    public ITask deleteTimerPolicy(int policyId, IResultCallback callback) {
        BaseTask baseTask = new BaseTask();
        // Deletion sends only the policy id, with no JSON.
        baseTask.startRequest(() -> NativeCommand.getInstance().deleteTimePolicy(deviceId, policyId), callback);
        return baseTask;
    }
}
