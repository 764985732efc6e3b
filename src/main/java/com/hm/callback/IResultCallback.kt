/*
 * Callback contract extending IBaseCallback that receives a successful BaseRes with a typed
 * payload.
 */
package com.hm.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback
import com.hm.bean.BaseRes

interface IResultCallback<T> : IBaseCallback {
    fun onSuccess(result: BaseRes<T>)
}
