/*
 * Builds the Hk versions of the managers; each call returns a new instance and nothing is cached.
 */
package com.hk.garbelix.platform.factory

import com.hk.garbelix.platform.base.AbstractPlatformFactory
import com.hk.garbelix.platform.base.IDeviceManager
import com.hk.garbelix.platform.base.IEventManager
import com.hk.garbelix.platform.device.HkDeviceManager
import com.hk.garbelix.platform.event.HkEventManager

class HkPlatformFactory : AbstractPlatformFactory() {

    override fun createDeviceManager(): IDeviceManager {
        // The caller owns this manager and releases it when done.
        return HkDeviceManager()
    }

    override fun createEventManager(): IEventManager {
        return HkEventManager()
    }


}
