/*
 * Each invoke returns a new MutableLiveData for a nullable list of nullable EventBean items,
 * starting unset.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evlevio.smarthome.viewer.bean.config.EventBean
import kotlin.jvm.functions.Function0

internal object AlarmEventListLiveDataInitializer : Function0<MutableLiveData<List<EventBean?>?>> {
    override fun invoke(): MutableLiveData<List<EventBean?>?> {
        return MutableLiveData();
    }
}
