/*
 * Abstract base for playback fragments on BaseAppFragment that gives empty createObserver,
 * initData and lazyLoadData, so subclasses override only what they need, and returns 300 from
 * lazyLoadTime.
 */
package com.hk.garbelix.fragment

import androidx.databinding.ViewDataBinding
import com.elranor.base.base.viewmodel.BaseViewModel
import com.hk.garbelix.bean.Device
import com.hk.garbelix.fragment.base.BaseAppFragment

/**
 * 基础Fragment封装
 */
abstract class BasePlayBackFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseAppFragment<VM, DB>() {

    /**
     * lateinit: reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mDevice: Device

    override fun onPause() {
        super.onPause()
    }

    override fun createObserver() {
    }

    override fun initData() {
    }

    override fun lazyLoadData() {
    }

    override fun lazyLoadTime() = 300L
}
