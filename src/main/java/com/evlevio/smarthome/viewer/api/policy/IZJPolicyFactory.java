package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.constant.RecordTypeTimeEnum;

/**
 * Makes the default policies of a device, to be edited and saved through IZJViewerPolicy.
 */
public interface IZJPolicyFactory {
    IMotionAlarmPolicy createMotionAlarmPolicy(String deviceId);

    IMotionAlarmPolicy createMotionAlarmPolicy(String deviceId, IMotionAlarmPolicy.Builder builder);

    ITimeRecordPolicy createTimeRecordPolicy(String deviceId, RecordTypeTimeEnum type, ITimeRecordPolicy.Builder builder);
}
