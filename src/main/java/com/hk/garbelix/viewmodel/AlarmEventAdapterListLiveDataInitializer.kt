/*
 * Each invoke returns a new MutableLiveData for a ChoiceEventBean list, holding no value until one
 * is set.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hk.garbelix.bean.ChoiceEventBean
import kotlin.jvm.functions.Function0

internal object AlarmEventAdapterListLiveDataInitializer : Function0<MutableLiveData<List<ChoiceEventBean>>> {
    override fun invoke(): MutableLiveData<List<ChoiceEventBean>> {
        return MutableLiveData();
    }
}
