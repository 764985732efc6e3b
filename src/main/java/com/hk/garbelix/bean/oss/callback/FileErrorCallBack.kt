/*
 * Contract for delivering an error value of type T to a listener.
 */
package com.hk.garbelix.bean.oss.callback

interface FileErrorCallBack<T> {
    fun onError(error: T)
}
