package com.hk.garbelix.config

/**
 * Des: 配置类
 */
object APPConfig {
    /**
     * These are compile-time constants, so changing either needs a rebuild.
     */
    const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY" // 友盟的APPKEY

    const val APP_CHANNEL = "HANK"  //　渠道
}
