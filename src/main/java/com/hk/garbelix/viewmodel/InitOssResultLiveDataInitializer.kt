/*
 * Each invoke returns a new MutableLiveData for a nullable Boolean, left without a value at
 * creation.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

internal object InitOssResultLiveDataInitializer : Function0<MutableLiveData<Boolean?>> {
    override fun invoke(): MutableLiveData<Boolean?> {
        return MutableLiveData();
    }
}
