/*
 * Base fragment over BaseVmDbFragment that turns showLoading and dismissLoading into no-ops and
 * returns 300 from lazyLoadTime, so subclasses show no loading UI by default.
 */
package com.hk.garbelix.fragment

import androidx.databinding.ViewDataBinding
import com.elranor.base.base.fragment.BaseVmDbFragment
import com.elranor.base.base.viewmodel.BaseViewModel

/**
 * 基础Fragment封装
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    override fun onPause() {
        super.onPause()
    }

    override fun showLoading(message: String?) {
    }

    override fun dismissLoading() {
    }

    override fun lazyLoadTime(): Long {
        return 300
    }
}
