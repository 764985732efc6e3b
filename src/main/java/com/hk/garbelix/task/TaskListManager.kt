/*
 * Keeps a queue of zone-time tasks that is saved to preferences. Each add or remove rewrites the
 * whole list as JSON. startMessageTask then hands the head task to TaskExecute every 30 seconds.
 * The head stays in place until the callback in TaskExecute removes it, so the tasks behind it
 * wait until it succeeds.
 */
package com.hk.garbelix.task

import com.google.gson.Gson
import com.elranor.base.ext.util.loge
import com.hk.garbelix.bean.ZoneTaskBean
import com.hk.garbelix.util.PreferenceUtil
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object TaskListManager {
    private val mPreparationsList = mutableListOf<ZoneTaskBean>()
    /**
     * This field is set only in startMessageTask, and dealTask runs only after that.
     */
    private lateinit var taskExecute: TaskExecute

    @Synchronized
    fun addZoneTask(zoneTaskBean: ZoneTaskBean) {
        mPreparationsList.add(zoneTaskBean)
        saveDemocratizeTask()
    }

    @Synchronized
    fun removeTask(
        zoneTaskBean: ZoneTaskBean
    ) {
        // remove deletes the first element equal to the argument. If no element matches, nothing
        // changes, but the list is still saved again.
        mPreparationsList.remove(zoneTaskBean)
        saveDemocratizeTask()
    }

    /**
     * This method is called while the lock is held, so the saved JSON matches the list at that
     * moment.
     */
    private fun saveDemocratizeTask() {
        val toJson = Gson().toJson(
            mPreparationsList
        )
        PreferenceUtil.setZoneTaskList(toJson)
    }

    private val scheduledExecutorService = Executors.newScheduledThreadPool(2)
    fun startMessageTask() {
        taskExecute = TaskExecute()
        "定时任务启动".loge()
        // The first run comes after 1 second, and later runs follow every 30 seconds.
        scheduledExecutorService.scheduleAtFixedRate({
            dealTask()
        }, 1, 30, TimeUnit.SECONDS)
    }

    private fun dealTask() {
        // Only the head is read under the lock. saveZoneTime runs outside it, so the callback can
        // take the lock in removeTask.
        val head = synchronized(this) { mPreparationsList.firstOrNull() }
        if (head != null) {
            taskExecute.saveZoneTime( head)
        }
    }


}
