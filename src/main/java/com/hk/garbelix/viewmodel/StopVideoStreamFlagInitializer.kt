/*
 * Function object that returns a new MutableLiveData of Boolean on each call.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData

internal object StopVideoStreamFlagInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke()= MutableLiveData<Boolean>()
}
