/*
 * Gives the base activity a typed binding: initDataBind inflates it before the ViewModel exists,
 * and its root becomes the content view, so layoutId goes unused.
 */
package com.elranor.base.base.activity

import android.view.View
import androidx.databinding.ViewDataBinding
import com.elranor.base.base.viewmodel.BaseViewModel
import com.elranor.base.ext.inflateWithGeneric

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {
    lateinit var mDatabind: DB

    override fun initDataBind(): View? {
        mDatabind = inflateWithGeneric(this, layoutInflater)
        return mDatabind.root
    }
}
