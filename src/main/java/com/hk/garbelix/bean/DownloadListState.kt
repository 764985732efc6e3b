/*
 * Tracks a batch download: its state code, how many items have finished out of sum, and the paths
 * of the produced files.
 */
package com.hk.garbelix.bean

import androidx.annotation.IntDef

data class DownloadListState(
    @DownloadState var downloadState :Int ,
    var completeIndex: Int,
    var sum:Int ,
    var outPaths :List<String>
){
    /**
     * The only values the DownloadState annotation accepts for downloadState.
     */
    companion object {
        const val DOWNLOAD_STATE_NORMAL = 0
        const val DOWNLOAD_STATE_LOADING = 1
        const val DOWNLOAD_STATE_ERROR = 2
        const val DOWNLOAD_STATE_CANCEL = 3
        const val DOWNLOAD_STATE_COMPLETE = 4
    }

    /** downloadState takes one of the DOWNLOAD_STATE_ values. */
    @IntDef(DOWNLOAD_STATE_NORMAL, DOWNLOAD_STATE_LOADING, DOWNLOAD_STATE_ERROR, DOWNLOAD_STATE_CANCEL, DOWNLOAD_STATE_COMPLETE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class DownloadState
}
