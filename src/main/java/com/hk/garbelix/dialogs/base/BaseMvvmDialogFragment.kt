/*
 * Base dialog fragment that pairs a data-binding layout with a view model. onCreateView gets the
 * view model from the inherited provider and connects its loading events to the abstract
 * showLoading and dismissLoading hooks. It then lets the base class build the view. The view model
 * class is resolved by CommonUtil and falls back to EmptyAppViewModel on failure, and onStart
 * applies window settings each time the dialog starts.
 */
package com.hk.garbelix.dialogs.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.hk.garbelix.util.CommonUtil
import com.hk.garbelix.viewmodel.EmptyAppViewModel
import com.hk.garbelix.viewmodel.base.BaseAppViewModel

/**
 * description ：MVVM基类DialogFragment
 */
abstract class BaseMvvmDialogFragment<VM : BaseAppViewModel<*>, T : ViewDataBinding> : BaseCustomDialogFragment<T>() {

    protected lateinit var mViewModel: VM

    /**
     * 创建viewModel
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //创建ViewModel
        mViewModel = mFragmentProvider.get(getVMClass())
        // This must follow the assignment above, because registration reads mViewModel.
        registerDefUIChange()
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    private fun getVMClass(): Class<VM> {
        var vm: Class<VM>
        try {
            vm = CommonUtil.getClass<VM, Any>(this)
        } catch (e: Exception) {
            e.printStackTrace()
            // This unchecked cast lets the dialog still get a view model when the type argument
            // cannot be resolved.
            vm = EmptyAppViewModel::class.java as Class<VM>
        }
        return vm
    }

    override fun onStart() {
        super.onStart()
        setWindow()
    }

    abstract fun showLoading(message: String? = "")

    abstract fun dismissLoading()

    /**
     * 注册UI 事件
     */
    private fun registerDefUIChange(){
        //显示弹窗
        mViewModel.loadingChange.showDialog.observe(this as LifecycleOwner, Observer{
            showLoading(it)
        })
        //关闭弹窗
        mViewModel.loadingChange.dismissDialog.observe(this as LifecycleOwner, Observer {
            dismissLoading()
        })
    }

}
