/*
 * Keeps one process-wide OSS STS bean; either setOssStsBean overload replaces it, and
 * getOssStsBean returns it, which is null until the first set.
 */
package com.hk.garbelix.util

import com.hk.garbelix.bean.oss.OSSSTSBean

/**
 * @Description:应用的内置配置类
 */
object APPConfig {

    var mOSSSTSBean: OSSSTSBean? = null

    fun setOssStsBean(
        accessKey: String,
        accessKeyId: String,
        bucket: String,
        endpoint: String,
        expire: Long,
        securityToken: String
    ) {
        // The last argument is the current time minus 60,000 ms, so a call at 100,000 stores
        // 40,000.
        mOSSSTSBean = OSSSTSBean(
            accessKey,
            accessKeyId,
            bucket,
            endpoint,
            expire,
            securityToken,
            System.currentTimeMillis() - 60000
        )
    }

    fun setOssStsBean(oSSSTSBean: OSSSTSBean) {
        mOSSSTSBean = oSSSTSBean
    }

    fun getOssStsBean(): OSSSTSBean? {
        return mOSSSTSBean
    }


}
