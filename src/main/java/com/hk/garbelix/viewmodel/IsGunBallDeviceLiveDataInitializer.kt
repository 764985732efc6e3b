/*
 * Each invoke returns a new MutableLiveData for a nullable Boolean; its value is null until posted
 * or set.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

internal object IsGunBallDeviceLiveDataInitializer : Function0<MutableLiveData<Boolean?>> {
    override fun invoke(): MutableLiveData<Boolean?> {
        return MutableLiveData();
    }
}
