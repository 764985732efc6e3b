package com.hk.garbelix.bean

data class DownloadListState(
    @DownloadState var downloadState :Int ,
    var completeIndex: Int,
    var sum:Int ,
    var outPaths :List<String>
){
    companion object {
        const val DOWNLOAD_STATE_NORMAL = 0
        const val DOWNLOAD_STATE_LOADING = 1
        const val DOWNLOAD_STATE_ERROR = 2
        const val DOWNLOAD_STATE_CANCEL = 3
        const val DOWNLOAD_STATE_COMPLETE = 4
    }
}
