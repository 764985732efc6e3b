/*
 * Function object that returns a new MutableLiveData holding a mutable list of
 * VideoListRsp.VideoDataListRsp, with no value set, on each call.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hk.garbelix.bean.wb.VideoListRsp

internal object SecondVideoDataListRspListLiveDataInitializer : () -> MutableLiveData<MutableList<VideoListRsp.VideoDataListRsp>> {
    override fun invoke(): MutableLiveData<MutableList<VideoListRsp.VideoDataListRsp>> = MutableLiveData()
}
