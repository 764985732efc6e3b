package com.hk.garbelix.viewmodel

import com.hk.garbelix.bean.HhSubAlertVideoDataRsp
import com.hk.garbelix.bean.wb.VideoListRsp
import com.hk.garbelix.util.DateUtil
import com.hk.garbelix.util.s3.AwsS3Util

class QuerySchemaDataCallback internal constructor(private val viewModel: CloudPlayBackViewModel):AwsS3Util.M3u8CallBack {

    /**
     * Keeps only entries marked isVideo "yes". The scheme dates are left unchanged unless code is "200"
     * and data is non-empty. getAllVideoList runs in every case, including on error.
     */
    override fun callDataBack(hhSubAlertVideoDataRsp: HhSubAlertVideoDataRsp) {
        if (hhSubAlertVideoDataRsp.code == "200" && (hhSubAlertVideoDataRsp.data != null && hhSubAlertVideoDataRsp.data.size != 0)) {
            val dates = ArrayList<String>()
            for (data in hhSubAlertVideoDataRsp.data) {
                if (data.isVideo == "yes") {
                    val current = DateUtil.getCurrent(data.dates, DateUtil.DATE_FOMAT_2, DateUtil.DATE_FOMAT_4)
                    dates.add(current)
                }
            }
            viewModel.setSchemeDates(dates)
        }
        viewModel.getAllVideoList()
    }

    override fun callVideoBack(videoListRsp: VideoListRsp?) {

    }

    override fun onResultError() {
        viewModel.getAllVideoList()
    }

}
