/*
 * Success carries a value of any type, since T is chosen per call, and failure carries an integer
 * error code.
 */
package com.evlevio.smarthome.viewer.callback

interface IPresetCallBack {
    fun <T> onSuccess(t: T)
    fun onError(errorCode: Int)
}
