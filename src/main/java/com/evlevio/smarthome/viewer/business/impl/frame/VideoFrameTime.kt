package com.evlevio.smarthome.viewer.business.impl.frame

/**
 * Per-camera timing state: a success count, the last timestamp (-1 means none yet) and the
 * requested pacing mode.
 */
data class VideoFrameTime(
                          var requestSuccessCount:Int = 0,
                          var currTimeStamp:Long = -1,
                          var requestMode  : Int= 0/*0 正常节拍 1 加速节拍 2 减速节拍*/)
