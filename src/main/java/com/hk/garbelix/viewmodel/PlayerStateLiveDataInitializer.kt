/*
 * Function object that returns a new MutableLiveData of Int on each call.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData

internal object PlayerStateLiveDataInitializer : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData()
}
