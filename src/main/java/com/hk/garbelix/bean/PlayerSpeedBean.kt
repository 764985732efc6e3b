/*
 * Name-and-multiplier entry, usable wherever a BaseChoiceEntity is expected.
 */
package com.hk.garbelix.bean

import com.elranor.base.view.adapter.BaseChoiceEntity

data class PlayerSpeedBean(
    val name: String,
    val value: Float
) : BaseChoiceEntity() {
    /**
     * Five compile-time speed multipliers, from 0.25 up to 4.0, with 1.0 as normal speed.
     */
    companion object {
        const val PLAYER_SPEED_4TIMES = 4.0f
        const val PLAYER_SPEED_DOUBLE = 2.0f
        const val PLAYER_SPEED_NORMAL = 1.0f
        const val PLAYER_SPEED_HALF = 0.5f
        const val PLAYER_SPEED_QUARTER = 0.25f
    }
}
