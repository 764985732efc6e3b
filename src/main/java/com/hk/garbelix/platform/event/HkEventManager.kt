/*
 * Hk event manager that runs in its own main-thread coroutine scope.
 */
package com.hk.garbelix.platform.event

import com.hk.garbelix.platform.base.BasePlatformCoroutineScope
import com.hk.garbelix.platform.base.IEventManager
import kotlinx.coroutines.cancel

class HkEventManager : IEventManager, BasePlatformCoroutineScope() {

    override fun release() {
    }

    override fun destroy() {
        // Cancelling stops every coroutine launched in this manager's scope.
        this.cancel()
    }
}
