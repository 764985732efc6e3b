/*
 * Mutable download progress record: a state code from the companion constants, counts of finished
 * and total devices, and the local path of a downloaded video.
 */
package com.hk.garbelix.bean

data class DownloadState(var downloadState: Int /*下载状态*/, var completeIndex: Int /*下载设备时   完成几台*/
                         , var sum: Int/*下载设备时   总共几台*/, var outPath: String?/*下载视频  下载完成的本地设备*/){
    companion object {
        const val DOWNLOAD_STATE_NORMAL :Int = 0
        const val DOWNLOAD_STATE_LOADING :Int = 1
        const val DOWNLOAD_STATE_ERROR :Int = 2
        const val DOWNLOAD_STATE_CANCEL :Int = 3
        const val DOWNLOAD_STATE_COMPLETE :Int = 4
    }
}
