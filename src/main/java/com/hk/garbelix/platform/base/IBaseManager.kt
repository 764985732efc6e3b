/*
 * Shared contract so owners can release any platform manager through one call.
 */
package com.hk.garbelix.platform.base

interface IBaseManager {

    fun release()
}
