/*
 * Function object that returns a new, empty mutable list of VideoListRsp.VideoDataListRsp on each
 * call.
 */
package com.hk.garbelix.viewmodel

import com.hk.garbelix.bean.wb.VideoListRsp

internal object SecondVideoDataListRspListInitializer : () -> MutableList<VideoListRsp.VideoDataListRsp> {
    override fun invoke(): MutableList<VideoListRsp.VideoDataListRsp> = mutableListOf()
}
