/*
 * Function object that returns a new String MutableLiveData, with no value set, on each call.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData

internal object ShowTimeDateTextLiveDataInitializer : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> = MutableLiveData() //云日历播放

}
