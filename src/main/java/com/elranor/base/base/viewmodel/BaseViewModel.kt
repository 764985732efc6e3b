package com.elranor.base.base.viewmodel

import androidx.lifecycle.ViewModel
import com.elranor.base.callback.livedata.event.EventLiveData

/**
 * ViewModel base: loadingChange carries the show/dismiss requests for the loading dialog that
 * BaseVmActivity and BaseVmFragment observe.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * showDialog posts the message to show; dismissDialog posts any value to hide the dialog.
     */
    class UiLoadingChange {
        val showDialog by lazy { EventLiveData<String>() }

        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
