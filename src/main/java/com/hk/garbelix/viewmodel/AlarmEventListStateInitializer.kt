/*
 * Each invoke returns a new MutableLiveData for a nullable LoadState, unset until a state is
 * posted.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.elranor.base.network.state.LoadState
import kotlin.jvm.functions.Function0

internal object AlarmEventListStateInitializer : Function0<MutableLiveData<LoadState?>> {
    override fun invoke(): MutableLiveData<LoadState?> {
        return MutableLiveData();
    }
}
