/*
 * Each invoke returns a new MutableLiveData for a nullable Boolean; its value reads null until
 * set.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

internal object HideTitleLineLiveDataInitializer : Function0<MutableLiveData<Boolean?>> {
    override fun invoke(): MutableLiveData<Boolean?> {
        return MutableLiveData();
    }
}
