/*
 * Hy device manager that runs in its own main-thread coroutine scope.
 */
package com.hk.garbelix.platform.device

import com.hk.garbelix.platform.base.BasePlatformCoroutineScope
import com.hk.garbelix.platform.base.IDeviceManager
import kotlinx.coroutines.cancel

class HyDeviceManager : IDeviceManager, BasePlatformCoroutineScope() {

    override fun release() {
    }

    override fun destroy() {
        // Cancelling stops every coroutine launched in this manager's scope.
        this.cancel()
    }
}
