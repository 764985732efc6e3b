/*
 * A single-method callback that delivers one result of type T.
 */
package com.evlevio.smarthome.viewer.callback

interface IResultValueCallback<T> {
    fun onResult(result: T)
}
