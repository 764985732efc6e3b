/*
 * Gives app fragments a progress dialog for loading states: initView creates it on the host
 * activity, and showLoading and dismissLoading drive it.
 */
package com.hk.garbelix.fragment.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.elranor.base.base.viewmodel.BaseViewModel
import com.elranor.base.ext.string
import com.hk.garbelix.R
import com.hk.garbelix.fragment.BaseFragment
import com.hk.garbelix.widget.view.ProgressDialogUtil

abstract class BaseAppFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    private var mProgressDialog: ProgressDialogUtil? = null

    override fun initView(savedInstanceState: Bundle?) {
        mProgressDialog = ProgressDialogUtil(requireActivity())
    }

    override fun showLoading(message: String?) {
        // A null message falls back to the common_requesting string; before initView runs, both
        // calls do nothing.
        mProgressDialog?.showDialog(message ?: string(R.string.common_requesting))
    }

    override fun dismissLoading() {
        mProgressDialog?.dismissDialog()
    }
}
