/*
 * Tracks per-camera frame timing in a map of VideoFrameTime keyed by camera id. addFrameRequest
 * registers a camera, updateFrameTime counts successes and stores the latest timestamp, and
 * compareTime sets each other camera's requestMode against camera 0's timestamp.
 */
package com.evlevio.smarthome.viewer.business.impl.frame

class VideoFrameControler {
    private val frameTimeMap : MutableMap<Int,VideoFrameTime> = mutableMapOf()
    fun addFrameRequest(cameraId:Int){
        // Replaces any existing entry, which resets its count and timestamp.
        frameTimeMap[cameraId] = VideoFrameTime()
    }
    fun controlThreadTime(action:()->Unit){
        getRequestRenderTime()
    }

    fun compareTime(){
        if(frameTimeMap.size > 1 && frameTimeMap[0] != null){
            val homeTime = frameTimeMap[0] ?:return
            frameTimeMap.entries.forEach flag@{
                val cameraID = it.key
                val homeCtrl = it.value
                // A timestamp of -1 means no frame has been recorded yet, so that camera is
                // skipped.
                if(cameraID == 0 || homeTime.currTimeStamp == -1L || homeCtrl.currTimeStamp == -1L)return@flag
                // For example, camera 0 at 1000 and another camera at 1200 gives a gap of -200,
                // which selects SLOW_MODE; any gap within ±100 gives NORMAL_MODE.
                val gap = homeTime.currTimeStamp - homeCtrl.currTimeStamp
                val mode = when {
                    gap < -100 ->SLOW_MODE
                    gap> 100 -> QUICK_MODE
                    else -> NORMAL_MODE
                }
                homeCtrl.requestMode = mode
            }

        }
    }
    fun getRequestRenderTime():Int{
        // This is 25 per registered camera, so three cameras give 75.
        return frameTimeMap.size * 25
    }
    fun updateFrameTime(cameraId:Int,timeStamp:Long){
        // Ids that were never registered with addFrameRequest are ignored.
        frameTimeMap[cameraId]?.run {
            requestSuccessCount++
            currTimeStamp = timeStamp
        }
    }

    companion object{

        const val  REQUEST_RENDER_TIME = 25
        const val  NORMAL_MODE = 0
        const val  QUICK_MODE = 1/*加速节拍*/
        const val  SLOW_MODE = 2/*减速节拍*/

    }
}
