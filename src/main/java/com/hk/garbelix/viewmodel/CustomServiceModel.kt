/*
 * Empty BaseViewModel subclass; adds no state or behavior of its own.
 */
package com.hk.garbelix.viewmodel

import com.elranor.base.base.viewmodel.BaseViewModel

class CustomServiceModel : BaseViewModel() {

}
