/*
 * Gives each platform manager its own main-thread coroutine scope, cancelled in destroy.
 */
package com.hk.garbelix.platform.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

abstract class BasePlatformCoroutineScope : CoroutineScope by MainScope() {

    abstract fun destroy()

}
