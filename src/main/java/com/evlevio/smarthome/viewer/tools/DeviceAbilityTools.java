package com.evlevio.smarthome.viewer.tools;

import android.content.Context;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;

import java.util.Calendar;
import java.util.List;

/**
 * What a device can do at the moment.
 */
public class DeviceAbilityTools {

    public static final DeviceAbilityTools INSTANCE = new DeviceAbilityTools();

    /**
     * True while the device's cruise is switched on and now (seconds of the day) falls in one of
     * its open cruise schedules. A schedule whose start is after its end runs past midnight.
     */
    public boolean isCruise(Context context, String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return false;
        }
        List<CruiseBean> cruises = ZJViewerSdk.getInstance().newDeviceInstance(deviceId).getPresetInfo().getCruiseList();
        if (cruises == null || cruises.isEmpty() || cruises.get(0).getOpenFlag() != 1) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
        for (TimePolicyBean policy : ZJViewerSdk.getInstance().newPolicyInstance(deviceId).getTimePolicyInfo()) {
            if (policy.getPolicyId() < DefaultPolicyIDEnum.TIME_INTELLIGENT_CRUISE.intValue() || !policy.isOpenFlag()) {
                continue;
            }
            int start = policy.getStartTime();
            int end = policy.getEndTime();
            if (start <= end ? now >= start && now <= end : now >= start || now <= end) {
                return true;
            }
        }
        return false;
    }
}
