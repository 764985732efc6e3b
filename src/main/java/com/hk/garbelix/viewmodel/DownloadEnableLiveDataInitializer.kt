/*
 * Each invoke returns a new MutableLiveData seeded with false, so readers see false before any
 * update.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

internal object DownloadEnableLiveDataInitializer : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false);
    }
}
