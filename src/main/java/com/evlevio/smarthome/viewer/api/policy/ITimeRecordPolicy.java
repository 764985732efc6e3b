package com.evlevio.smarthome.viewer.api.policy;

import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

/**
 * A timed recording policy, made by the policy factory.
 */
public interface ITimeRecordPolicy {
    TimePolicyBean getTimePolicyBean();

    /**
     * Settings of the policy to make; the id defaults to TIME_RECORD_1.
     */
    class Builder {
        int policyId = DefaultPolicyIDEnum.TIME_RECORD_1.intValue();

        public Builder policyId(int policyId) {
            this.policyId = policyId;
            return this;
        }
    }
}
