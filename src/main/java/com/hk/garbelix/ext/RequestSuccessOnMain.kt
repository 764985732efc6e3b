/*
 * Runs the success callback on the Main dispatcher and suspends until the callback returns.
 */
package com.hk.garbelix.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <T> requestSuccessOnMain(success: (T) -> Unit, data: T) {
    withContext(Dispatchers.Main) {
        success(data)
    }
}
