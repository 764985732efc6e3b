/*
 * Each invoke returns a new MutableLiveData for a nullable Boolean, which stays unset until a
 * value arrives.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

internal object CancelDownloadClickLiveDataInitializer : Function0<MutableLiveData<Boolean?>> {
    override fun invoke(): MutableLiveData<Boolean?> {
        return MutableLiveData();
    }
}
