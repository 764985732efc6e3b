/*
 * Declares an empty view model that adds nothing to BaseViewModel.
 */
package com.hk.garbelix.viewmodel

import com.elranor.base.base.viewmodel.BaseViewModel

class ElraNorCloudViewModel  : BaseViewModel() {
}
