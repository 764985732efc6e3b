/*
 * Function object that returns a new MutableLiveData of String on each call.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData

internal object TimeTextLiveDataInitializer : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData()
}
