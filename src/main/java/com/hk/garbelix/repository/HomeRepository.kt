/*
 * Holds the device and event managers for both the Hk and Hy platforms, creating all four once in
 * init through the platform factories. They live until onRepositoryDestroy, which cancels the
 * repository's coroutine scope, releases each manager and clears the references. After that call
 * the repository no longer holds any manager and cannot be reused.
 */
package com.hk.garbelix.repository

import androidx.lifecycle.MutableLiveData
import com.hk.garbelix.bean.Device
import com.hk.garbelix.bean.state.ListDataUiState
import com.hk.garbelix.platform.base.IDeviceManager
import com.hk.garbelix.platform.base.IEventManager
import com.hk.garbelix.platform.factory.HkPlatformFactory
import com.hk.garbelix.platform.factory.HyPlatformFactory

/**
 * Passes null, so this repository has no loading-change object.
 */
class HomeRepository : BaseAppRepository(null) {

    private var hkEventManager: IEventManager? = null
    private var hkDeviceManager: IDeviceManager? = null
    private var hyEventManager: IEventManager? = null
    private var hyDeviceManager: IDeviceManager? = null


    /**
     * Both factories are used only here, so each manager is created exactly once per repository.
     */
    init {
        val hkPlatformFactory = HkPlatformFactory()
        val hyPlatformFactory = HyPlatformFactory()
        hkEventManager = hkPlatformFactory.createEventManager()
        hkDeviceManager = hkPlatformFactory.createDeviceManager()
        hyEventManager = hyPlatformFactory.createEventManager()
        hyDeviceManager = hyPlatformFactory.createDeviceManager()
    }

    override fun onRepositoryDestroy() {
        // The scope is cancelled before the managers are released, so no coroutine from this
        // repository keeps running during the release.
        super.onRepositoryDestroy()
        hyDeviceManager?.release()
        hyEventManager?.release()
        hkDeviceManager?.release()
        hkEventManager?.release()
        // Clearing the references drops the managers. A second destroy call then only cancels the
        // scope again, because the ?. calls skip null managers.
        hyDeviceManager = null
        hyEventManager = null
        hkDeviceManager = null
        hkEventManager = null
    }


    fun queryAllDeviceList(deviceListLiveData: MutableLiveData<ListDataUiState<List<Device>>>) {

    }
}
