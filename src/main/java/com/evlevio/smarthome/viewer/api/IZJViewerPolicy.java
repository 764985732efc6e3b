/*
 * Reads a device's policies directly and writes them asynchronously. Each write returns an ITask
 * and reports through an IResultCallback.
 */
package com.evlevio.smarthome.viewer.api;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.config.FenceBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;

import java.util.List;

/**
 * Alarm and time policies of one device.
 */
public interface IZJViewerPolicy {
    List<AlarmPolicyBean> getAlarmPolicyInfo();

    List<TimePolicyBean> getTimePolicyInfo();

    /**
     * Returns time policies filtered to one record type. setRecordTimerPolicy below writes the
     * same TimePolicyBean type.
     */
    List<TimePolicyBean> getRecordTimePolicy(RecordTypeTimeEnum type);

    FenceBean getFenceInfo(String fenceId);

    ITask setAlarmPolicy(AlarmPolicyBean alarmPolicyBean, IResultCallback callback);

    ITask setTimerPolicy(TimePolicyBean timePolicyBean, IResultCallback callback);

    ITask setRecordTimerPolicy(TimePolicyBean timePolicyBean, IResultCallback callback);

    /**
     * Deletion goes by policy id alone rather than by a bean.
     */
    ITask deleteTimerPolicy(int policyId, IResultCallback callback);
}
