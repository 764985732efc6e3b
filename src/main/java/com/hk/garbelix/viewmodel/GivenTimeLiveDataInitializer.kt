/*
 * Each invoke returns a new MutableLiveData for a nullable string, empty of any value at first.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

internal object GivenTimeLiveDataInitializer : Function0<MutableLiveData<String?>> {
    override fun invoke(): MutableLiveData<String?> {
        return MutableLiveData();
    }
}
