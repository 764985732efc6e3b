package com.hk.garbelix.viewmodel

import android.text.TextUtils
import com.hk.garbelix.bean.HhSubAlertVideoDataRsp
import com.hk.garbelix.bean.wb.VideoListRsp
import com.hk.garbelix.util.s3.AwsS3Util

/**
 * Collects paged video-list results from AwsS3Util into the held CloudPlayBackViewModel, appending
 * each page to videoDataListRspList. A non-empty nextMarker requests the next page through
 * getVideoList. An empty marker parses everything gathered so far, then either passes it to
 * getSecondVideoList for gun-ball devices or publishes it to the timeline, and finally builds M3U8
 * data. An error reports false to onGetRecordSuccess.
 */
class VideoListM3u8Callback internal constructor(private val viewModel: CloudPlayBackViewModel) : AwsS3Util.M3u8CallBack {
    override fun onResultError() {
        viewModel.onGetRecordSuccess(false)
    }

    override fun callDataBack(hhDate: HhSubAlertVideoDataRsp) {
    }

    override fun callVideoBack(videoListRsp: VideoListRsp?) {
        if (null != videoListRsp && null != videoListRsp.data && null != videoListRsp.data.list) {
            viewModel.videoDataListRspList.addAll(videoListRsp?.data!!.list)
            // An empty marker means the last page has been received
            if (TextUtils.isEmpty(videoListRsp.data.nextMarker)) {
                val parseTs = viewModel.parseTsTime(false, viewModel.videoDataListRspList)
                // A null flag fails this comparison, so devices whose type is unset are treated as
                // single-stream and go straight to the timeline.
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
            // A response with no data or list reports true here, unlike onResultError, which
            // reports false.
            viewModel.onGetRecordSuccess(true)
        }
    }
}
