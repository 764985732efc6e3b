/*
 * Maps an alarm action code to its Chinese detection label for display.
 */
package com.hk.garbelix.manager

object AlarmSettingManager {
    const val ALARM_CLASS_MESSAGE_HUMAN = "human"
    const val ALARM_CLASS_MESSAGE_MOVE = "move"

    /**
     * Any other action, including an empty one, yields an empty string.
     */
    fun getAlarmClassMessage(action: String): String {
        return when (action) {
            ALARM_CLASS_MESSAGE_HUMAN -> {
                "人形侦测"
            }
            ALARM_CLASS_MESSAGE_MOVE -> {
                "移动侦测"
            }
            else -> {
                ""
            }
        }
    }
}
