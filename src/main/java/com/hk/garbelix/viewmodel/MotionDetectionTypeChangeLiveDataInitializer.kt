/*
 * Function object that returns a new MutableLiveData of AlarmTypeBean, with no value set, on each
 * call.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData

import com.hk.garbelix.bean.AlarmTypeBean

internal object MotionDetectionTypeChangeLiveDataInitializer : () -> MutableLiveData<AlarmTypeBean> {
    override fun invoke(): MutableLiveData<AlarmTypeBean> = MutableLiveData()
}
