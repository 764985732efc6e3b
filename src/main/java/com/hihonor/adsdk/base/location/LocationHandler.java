package com.hihonor.adsdk.base.location;

/**
 * 地理位置处理器
 */
public interface LocationHandler {
    /**
     * 开始获取定位信息
     */
    void startLocation();

    /**
     * 停止获取定位信息
     *
     * @param duration 持续时间
     */
    void stopLocation(long duration);
}
