/*
 * Receives paged video-list results from AwsS3Util and feeds them into the CloudPlayBackViewModel
 * it holds. Each page's list is appended to the view model's videoDataListRspList, so pages
 * accumulate across calls. A non-empty nextMarker asks for the following page, while an empty one
 * ends paging, parses the accumulated list into timeline data and prepares M3U8 data. Errors and
 * responses lacking data or list both report true to onGetRecordSuccess.
 */
package com.hk.garbelix.viewmodel

import android.text.TextUtils
import com.hk.garbelix.bean.HhSubAlertVideoDataRsp
import com.hk.garbelix.bean.wb.VideoListRsp
import com.hk.garbelix.util.s3.AwsS3Util

class SecondVideoListM3u8Callback internal constructor(private val viewModel: CloudPlayBackViewModel) : AwsS3Util.M3u8CallBack {
    override fun onResultError() {
        viewModel.onGetRecordSuccess(true)
    }

    override fun callDataBack(hhDate: HhSubAlertVideoDataRsp) {
    }

    override fun callVideoBack(videoListRsp: VideoListRsp?) {
        if (null != videoListRsp && null != videoListRsp.data && null != videoListRsp.data.list) {
            viewModel.videoDataListRspList.addAll(videoListRsp?.data!!.list)
            // An empty marker means the last page has been received
            if (TextUtils.isEmpty(videoListRsp.data.nextMarker)) {
                val parseTs = viewModel.parseTsTime(false, viewModel.videoDataListRspList)
                // The true == comparison runs on a nullable value, so an unset flag takes the else
                // branch and publishes the timeline.
                if (true == viewModel.isGunBallDeviceLiveData.value) {
                    viewModel.getSecondVideoList(true, "", parseTs)
                } else {
                    viewModel.onGetRecordSuccess(true)
                    viewModel.timeLineVideoListLiveData.postValue(parseTs)
                }
                viewModel.initAlarM3u8Data(
                    viewModel.videoDataListRspList,
                    viewModel.mapVideoData,
                    viewModel.awsVideoData
                )
            } else {
                viewModel.getVideoList(false, videoListRsp?.data!!.nextMarker)
            }
        } else {
            viewModel.onGetRecordSuccess(true)
        }
    }
}
