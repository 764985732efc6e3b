/*
 * Each invoke returns a new MutableLiveData for a nullable string that begins without a value.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

internal object DeviceIdLiveDataInitializer : Function0<MutableLiveData<String?>> {
    override fun invoke(): MutableLiveData<String?> {
        return MutableLiveData();
    }
}
