/*
 * Message ids and night-mode state values as string constants in a companion object; the auto
 * state's value is "atuo" as written.
 */
package com.hk.garbelix.bean

/**
 * 消息透传
 */
class TransmissionMessage {
    companion object {
        // 设备绑定完成
        const val MESSAGE_ID_APP_BINDED_DEV_FINISH = "app_binded_dev_finished"

        /**
         * Message id string for a capacity setting request.
         */
        const val MESSAGE_ID_CAPACITY_SET_REQ = "capacity_set_req"

        // 配置夜景状态
        const val MESSAGE_ID_APP_CAMERA_SET_NIGHT_OPEN = "ipcamera_lens_set_req"

        // 自动模式
        const val NIGHT_STATE_AUTO = "atuo"

        // 打开
        const val NIGHT_STATE_ON = "on"

        // 关闭
        const val NIGHT_STATE_OFF = "off"
    }
}
