/*
 * Turns a cruise task's JSON parameters into the model class that matches its command type, either
 * garrison cruise or capture cruise.
 */
package com.evlevio.smarthome.viewer.api.preset.cruise.entity

import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.google.gson.Gson
import com.torrelia.care.viewer.preset.model.CruiseGarrisonTaskModel
import com.torrelia.care.viewer.preset.model.CruiseScreenshotsTaskModel
import com.torrelia.care.viewer.preset.model.task.BaseCruiseTaskModel

object TaskTransitionEntity {
    /**
     * @param aiIotId 指令
     * @param param 巡航任务参数
     */
    fun getCruiseTask(
        aiIotId: AIIoTTypeEnum,
        param: String
    ): BaseCruiseTaskModel? {
        // A new Gson is created on each call, so no parser state is shared.
        val gson = Gson()

        // 区分指令为截图或守望，new对应任务实例
        when {
            // 守望任务
            aiIotId == AIIoTTypeEnum.PTZ_CRUISE_GARRISON -> {
                // Gson parses param directly, and malformed JSON throws without being caught here.
                return gson.fromJson(
                    param, CruiseGarrisonTaskModel::class.java
                )
            }
            // 截图任务
            aiIotId == AIIoTTypeEnum.PTZ_CRUISE_CAPTURE -> {
                return gson.fromJson(
                    param, CruiseScreenshotsTaskModel::class.java
                )
            }
            else -> {
                // Any other command type yields null, so callers must handle a missing task.
                return null
            }
        }
    }

}
