/*
 * Receives the merge flag and merge token when binding an account succeeds.
 */
package com.evlevio.smarthome.viewer.callback

/**
 * 绑定账户回调
 */
public interface IBindAccountCallback : IBaseCallback {
    fun onSuccess(mergeFlag: Int, mergeToken: String)
}
