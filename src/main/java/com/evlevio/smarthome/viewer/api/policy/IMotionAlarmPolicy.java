package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.AlarmPolicyBean;
import com.evlevio.smarthome.viewer.bean.output.OutputBean;
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

import java.util.List;

/**
 * A motion alarm policy with its default events and outputs, made by the policy factory.
 */
public interface IMotionAlarmPolicy {
    AlarmPolicyBean getAlarmPolicyBean();

    OutputBean getDefaultOutput(AIIoTTypeEnum type);

    List<OutputBean> getDefaultOutputList();

    /**
     * Settings of the policy to make; the id defaults to MOTION_ALARM.
     */
    class Builder {
        int policyId = DefaultPolicyIDEnum.MOTION_ALARM.intValue();

        public Builder policyId(int policyId) {
            this.policyId = policyId;
            return this;
        }
    }
}
