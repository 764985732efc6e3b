package com.evlevio.smarthome.viewer.api.protection;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.bean.config.ProtectionModeParam;
import com.evlevio.smarthome.viewer.callback.IResultCallback;
import com.evlevio.smarthome.viewer.constant.ProtectionModeEnum;

/**
 * Access to a device's security mode. The getters return a value directly. The setter and the
 * switch run as an ITask and report the outcome through the IResultCallback.
 */
public interface ProtectionManager {
    /**
     * 获取安防模式参数
     *
     * @param deviceId 设备 id
     * @return 安防模式参数
     */
    ProtectionModeParam getProtectionModeParam(String deviceId);

    /**
     * 设置安防模式参数
     *
     * @param deviceId                设备 id
     * @param modeParam               安防模式参数
     * @param protectionModeCallback 回调
     * @return 任务执行结果 ITask
     */
    ITask setProtectionModeParam(String deviceId, ProtectionModeParam modeParam, IResultCallback protectionModeCallback);

    /**
     * 获取当前安防模式
     *
     * @param deviceId 设备 id
     * @return 安防模式枚举类型
     */
    ProtectionModeEnum getCurProtectionMode(String deviceId);

    /**
     * 切换安防模式
     *
     * @param deviceId        设备 id
     * @param modeEnum        安防模式枚举类型
     * @param protectionModeCallback 回调
     * @return 任务执行结果 ITask
     */
    ITask switchProtectionMode(String deviceId, ProtectionModeEnum modeEnum, IResultCallback protectionModeCallback);
}
