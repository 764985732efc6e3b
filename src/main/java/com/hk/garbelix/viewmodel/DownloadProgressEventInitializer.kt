/*
 * Each invoke returns a new MutableLiveData already holding false, so its value reads false before
 * any post.
 */
package com.hk.garbelix.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.functions.Function0

internal object DownloadProgressEventInitializer : Function0<MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false);
    }
}
