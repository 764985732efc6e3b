/*
 * Supplies the host activity's default ViewModel factory on demand; requireActivity throws if the
 * fragment is detached.
 */
package com.hk.garbelix.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CloudActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
