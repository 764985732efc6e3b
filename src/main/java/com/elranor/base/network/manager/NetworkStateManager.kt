package com.elranor.base.network.manager

import com.elranor.base.callback.livedata.event.EventLiveData

/**
 * Publishes network state changes to the screens that observe mNetworkStateCallback.
 */
class NetworkStateManager private constructor() {

    val mNetworkStateCallback = EventLiveData<NetState>()

    companion object {
        val instance: NetworkStateManager by lazy { NetworkStateManager() }
    }
}
