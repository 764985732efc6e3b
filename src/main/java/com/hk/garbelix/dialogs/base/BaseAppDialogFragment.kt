/*
 * Adds a loading indicator to the MVVM dialog base. The indicator is a ProgressDialogUtil created
 * for the hosting activity once the view exists; showLoading and dismissLoading delegate to it.
 */
package com.hk.garbelix.dialogs.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.elranor.base.ext.string
import com.hk.garbelix.R
import com.hk.garbelix.viewmodel.base.BaseAppViewModel
import com.hk.garbelix.widget.view.ProgressDialogUtil

abstract class BaseAppDialogFragment<VM : BaseAppViewModel<*>, B : ViewDataBinding> :
    BaseMvvmDialogFragment<VM, B>() {

    private var mProgressDialog: ProgressDialogUtil? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs the field is null, so showLoading and dismissLoading do nothing.
        mProgressDialog = ProgressDialogUtil(requireActivity())
    }

    override fun showLoading(message: String?) {
        // A null message falls back to the common_requesting string.
        mProgressDialog?.showDialog(message ?: string(R.string.common_requesting))
    }

    override fun dismissLoading() {
        mProgressDialog?.dismissDialog()
    }

}
