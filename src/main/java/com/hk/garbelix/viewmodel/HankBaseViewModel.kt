/*
 * Declares an abstract view model, generic over a BaseAppRepository subtype, that adds nothing to
 * BaseAppViewModel.
 */
package com.hk.garbelix.viewmodel

import com.hk.garbelix.repository.BaseAppRepository
import com.hk.garbelix.viewmodel.base.BaseAppViewModel

abstract class HankBaseViewModel<T : BaseAppRepository>():BaseAppViewModel<T>() {

}
