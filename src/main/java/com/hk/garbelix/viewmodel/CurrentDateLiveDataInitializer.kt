/*
 * Each invoke returns a new MutableLiveData for a nullable string, with no value until one is set.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

internal object CurrentDateLiveDataInitializer : Function0<MutableLiveData<String?>> {
    override fun invoke(): MutableLiveData<String?> {
        return MutableLiveData();
    }
}
