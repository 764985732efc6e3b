/*
 * Receives a single integer result when getting the human count succeeds.
 */
package com.evlevio.smarthome.viewer.callback

interface IGetHumanCountCallback : IBaseCallback {
    fun onSuccess(abortionResult: Int)
}
