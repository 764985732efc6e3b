package com.evlevio.smarthome.viewer.tools;

import android.content.Context;
import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.CruiseBean;
import com.evlevio.smarthome.viewer.bean.config.TimePolicyBean;
import com.evlevio.smarthome.viewer.constant.DefaultPolicyIDEnum;
import com.evlevio.smarthome.viewer.bean.config.ChargePackageBean;
import com.evlevio.smarthome.viewer.constant.ChargeStatusEnum;
import com.evlevio.smarthome.viewer.function.queryCloudPackage.CloudChargePackageManager;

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

    /**
     * Days of cloud recordings the device keeps: the longest of its unused, running or paused
     * cloud-storage packages (ids 1 and 5 keep 3 days, 2 and 6 keep 7, 3 and 7 keep 30), else 0.
     */
    public int getDeviceChargeDay(String deviceId) {
        CloudChargePackageManager manager = CloudChargePackageManager.getInstance();
        int days = 0;
        for (ChargePackageBean bean : manager.getChargePackages(null, deviceId, true)) {
            ChargeStatusEnum status = bean.getStatus();
            if (!manager.isCloudStorePackageType(bean.getPackageType()) || (status != ChargeStatusEnum.UNUSED
                    && status != ChargeStatusEnum.IN_EFFECT && status != ChargeStatusEnum.PAUSE)) {
                continue;
            }
            int id = bean.getPackageId();
            days = Math.max(days, id == 1 || id == 5 ? 3 : id == 2 || id == 6 ? 7 : id == 3 || id == 7 ? 30 : 0);
        }
        return days;
    }
}
