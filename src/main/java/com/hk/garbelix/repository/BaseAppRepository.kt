/*
 * Base for repositories that run coroutines on the main thread and hold an optional loading-change
 * object.
 */
package com.hk.garbelix.repository

import com.elranor.base.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseAppRepository(val loadingChange: BaseViewModel.UiLoadingChange?) : CoroutineScope by MainScope() {

    open fun onRepositoryDestroy() {
        // Cancels the repository's scope, so subclasses that override this should call super.
        this.cancel()
    }
}
