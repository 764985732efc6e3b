/*
 * Each invoke returns a new MutableLiveData for a nullable AlarmTypeBean, whose value reads null
 * until something sets it.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hk.garbelix.bean.AlarmTypeBean
import kotlin.jvm.functions.Function0

internal object HumanDetectionTypeChangeLiveDataInitializer : Function0<MutableLiveData<AlarmTypeBean?>> {
    override fun invoke(): MutableLiveData<AlarmTypeBean?> {
        return MutableLiveData();
    }
}
