/*
 * Pairs a display name with an integer alarm type code; as a BaseChoiceEntity it can serve as a
 * selectable entry, with typeValue holding one of the companion constants.
 */
package com.hk.garbelix.bean

import com.elranor.base.view.adapter.BaseChoiceEntity

data class AlarmTypeBean(
    val typeName: String,
    val typeValue: Int
): BaseChoiceEntity(){
    companion object {

        /**
         * -1 and 0 are sentinel values for no type and all types, separate from the specific codes
         * 1 to 5.
         */
        const val ALARM_TYPE_NONE = -1                // 不接收类型
        const val ALARM_TYPE_ALL = 0                   // 所有类型
        const val ALARM_TYPE_MOTION_DETECTION = 1
        const val ALARM_TYPE_HUMAN_DETECTION = 2
        const val ALARM_TYPE_VOICE_CALL = 3
        const val ALARM_TYPE_SERVICE_SQUIRREL_DET = 4  //小松鼠检测报警
        const val ALARM_TYPE_SERVICE_BIRD = 5          //鸟报警
    }
}
