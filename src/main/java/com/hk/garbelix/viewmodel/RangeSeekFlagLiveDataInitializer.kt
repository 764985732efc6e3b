/*
 * Function object that returns a new Boolean MutableLiveData, with no value set, on each call.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData

internal object RangeSeekFlagLiveDataInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()  //竖屏状态的时间轴滑动回放和拖拽快进快退标志位
}
