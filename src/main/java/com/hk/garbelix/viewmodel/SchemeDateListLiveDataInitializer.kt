/*
 * Each invoke returns a new MutableLiveData for a nullable map from nullable strings to nullable
 * Calendar objects, initially unset.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.haibin.calendarview.Calendar
import kotlin.jvm.functions.Function0

internal object SchemeDateListLiveDataInitializer : Function0<MutableLiveData<Map<String?, Calendar?>?>> {
    override fun invoke(): MutableLiveData<Map<String?, Calendar?>?> {
        return MutableLiveData();
    }
}
