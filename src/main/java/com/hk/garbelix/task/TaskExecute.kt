/*
 * Sends one zone-and-time task to the device through DeviceInfoUtil. The task is removed from
 * TaskListManager only when the callback reports status 1. Any other status leaves it queued, so
 * TaskListManager retries it on its next run.
 */
package com.hk.garbelix.task

import com.elranor.base.ext.util.loge
import com.hk.garbelix.adddvice.DeviceInfoUtil
import com.hk.garbelix.bean.ZoneTaskBean

class TaskExecute {


    fun saveZoneTime(zoneTaskBean: ZoneTaskBean) {
        val zoneBean = zoneTaskBean.zoneBean
        DeviceInfoUtil.getInstance().saveZoneAndTime(
            zoneTaskBean.cid,
            zoneBean.isAutoSync,
            zoneBean.time,
            zoneBean.timeZone,
            zoneBean.dstArea,
            0
        ) { status, deviceId, msg ->
            "statu: $status  deviceId: $deviceId  msg: ${msg.toString()}".loge()
            // Only status 1 counts as success. For example, status 0 keeps the task at the head of
            // the queue.
            if (status == 1) {
                TaskListManager.removeTask(zoneTaskBean)
            }
        }
    }

}
