/*
 * Each invoke returns a new MutableLiveData for a nullable DownloadState, unset until a state is
 * posted.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import com.hk.garbelix.bean.DownloadState
import kotlin.jvm.functions.Function0

internal object DownloadStateLiveDataInitializer : Function0<MutableLiveData<DownloadState?>> {
    override fun invoke(): MutableLiveData<DownloadState?> {
        return MutableLiveData();
    }
}
