/*
 * Base for player activities: it shows and hides loading through a ProgressDialogUtil created in
 * onCreate, and leaves createObserver and initView empty for subclasses to fill in.
 */
package com.hk.garbelix.activity.player

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.elranor.base.base.viewmodel.BaseViewModel
import com.hk.garbelix.activity.base.BaseAppActivity
import com.hk.garbelix.widget.view.ProgressDialogUtil

abstract class ElraNorPlayerBaseActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseAppActivity<VM, DB>() {

    var mProgressDialog: ProgressDialogUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mProgressDialog = ProgressDialogUtil(this)
    }

    override fun showLoading(message: String?) {
        // Until onCreate has created the dialog, mProgressDialog is null and these calls do
        // nothing.
        mProgressDialog?.showDialog(message)
    }

    override fun dismissLoading() {
        mProgressDialog?.dismissDialog()
    }

    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

}
