/*
 * Abstract factory producing one device manager and one event manager per platform.
 */
package com.hk.garbelix.platform.base

abstract class AbstractPlatformFactory {

    abstract fun createDeviceManager(): IDeviceManager

    abstract fun createEventManager(): IEventManager
}
