/*
 * Each invoke returns a new MutableLiveData for a list of nullable strings, holding no value
 * initially.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

internal object CalendarInfoListLiveDataInitializer : Function0<MutableLiveData<List<String?>>> {
    override fun invoke(): MutableLiveData<List<String?>> {
        return MutableLiveData();
    }
}
