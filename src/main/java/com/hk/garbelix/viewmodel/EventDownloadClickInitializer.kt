/*
 * Each invoke returns a new MutableLiveData for a nullable Boolean, starting without any value at
 * all.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

internal object EventDownloadClickInitializer : Function0<MutableLiveData<Boolean?>> {
    override fun invoke(): MutableLiveData<Boolean?> {
        return MutableLiveData();
    }
}
