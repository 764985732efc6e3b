/*
 * Function object that returns a new MutableLiveData holding a mutable RecordBean list, with no
 * value set, on each call.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData

import com.evlevio.smarthome.viewer.bean.config.RecordBean

internal object TimeLineVideoListLiveDataInitializer : () -> MutableLiveData<MutableList<RecordBean>> {
    override fun invoke(): MutableLiveData<MutableList<RecordBean>> = MutableLiveData()
}
