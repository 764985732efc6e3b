/*
 * Function object that returns a new EventLiveData of String, with no value set, on each call.
 */
package com.hk.garbelix.viewmodel

import com.elranor.base.callback.livedata.event.EventLiveData

internal object PlayTimeLiveDataInitializer : () -> EventLiveData<String> {
    override fun invoke(): EventLiveData<String> = EventLiveData() //当前播放时间
}
