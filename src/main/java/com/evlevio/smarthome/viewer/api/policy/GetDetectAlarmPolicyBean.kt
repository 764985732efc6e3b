/*
 * Finds the device's motion-detection alarm policy in the SDK policy list. It builds the default
 * motion policy from the policy factory when the list is empty or has no usable match.
 */
package com.evlevio.smarthome.viewer.api.policy

import com.evlevio.smarthome.viewer.api.ZJViewerSdk
import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum

object GetDetectAlarmPolicyBean {
    fun getAlarmPolicy(deviceId: String?): AlarmPolicyBean? {
        var alarmPolicyBean: AlarmPolicyBean? = null
        val alarmPolicyBeans = ZJViewerSdk.getInstance().newPolicyInstance(deviceId).alarmPolicyInfo
        if (alarmPolicyBeans != null && !alarmPolicyBeans.isEmpty()) {
            for (item in alarmPolicyBeans) {
                // A match needs both the MOTION IoT type and the default motion-alarm policy id,
                // and the first hit ends the scan.
                if (item.ioTType == AIIoTTypeEnum.MOTION.intValue() && item.policyId == DefaultPolicyIDEnum.MOTION_ALARM.intValue()) {
                    alarmPolicyBean = item
                    // The found bean is flagged open in place before it is returned.
                    alarmPolicyBean?.isOpenFlag = true
                    break
                }
            }
            // A match without prop counts as unusable. If deviceId is null, that prop-less bean or
            // null is returned instead.
            if (alarmPolicyBean == null || alarmPolicyBean.prop == null) {
                return if (deviceId != null)
                    ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean
                else
                    alarmPolicyBean
            }
        } else {
            return if (deviceId != null)
                ZJViewerSdk.getInstance().policyFactoryInstance.createMotionAlarmPolicy(deviceId).alarmPolicyBean
            else
                null
        }
        return alarmPolicyBean
    }
}
