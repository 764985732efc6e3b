package com.elranor.base.callback.livedata.event

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 事件回调 LiveData
 */
class EventLiveData<T> : UnPeekLiveData<T>()
