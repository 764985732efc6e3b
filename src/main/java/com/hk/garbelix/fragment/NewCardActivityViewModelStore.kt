/*
 * Supplies the host activity's ViewModelStore, so ViewModels are shared with that activity.
 */
package com.hk.garbelix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class NewCardActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
