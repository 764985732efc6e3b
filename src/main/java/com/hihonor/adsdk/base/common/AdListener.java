package com.hihonor.adsdk.base.common;

/**
 * Only onSuccess carries ad data; the other five callbacks report a numeric code with a message,
 * and errorCode holds that code at every level.
 */
public interface AdListener {

    /**
     * 广告请求的成功状态
     *
     * @param ad 成功回来的广告子类
     */
    void onSuccess(AdData ad);

    /**
     * 广告请求的错误状态
     *
     * @param errorCode 广告请求错误码
     * @param msg 错误信息
     */
    void onError(int errorCode, String msg);
    /**
     * 广告请求的警告状态
     *
     * @param errorCode 广告请求警告码
     * @param msg 警告信息
     */
    void onWarning(int errorCode, String msg);
    /**
     * 广告请求的信息状态
     *
     * @param errorCode 广告请求信息码
     * @param msg 信息
     */
    void onInfo(int errorCode, String msg);

    /**
     * 广告请求的调试状态
     *
     * @param errorCode 广告请求调试码
     * @param msg 调试信息
     */
    void onDebug(int errorCode, String msg);

    /**
     * 广告请求的超时原因
     *
     * @param errorCode 广告请求超时编码
     * @param msg 超时信息
     */
    void onTimeout(int errorCode, String msg);
}
