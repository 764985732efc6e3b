/*
 * Inflates a typed binding in onCreateView. When initLoadSir supplies a LoadSir, the binding root
 * is registered with it and the resulting load layout is returned in place of the root. Further
 * views can get their own LoadService, kept under a string tag. onDestroy drops all of these
 * references.
 */
package com.elranor.base.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.elranor.base.base.viewmodel.BaseViewModel
import com.elranor.base.ext.inflateWithGeneric
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmFragment<VM>() {
    lateinit var mDatabind: DB
        protected set
    /**
     * Stays null when initLoadSir returns null, in which case the plain binding root is shown.
     */
    protected var mContentLoadService: LoadService<Any>? = null
    /**
     * A value can be null when the LoadSir passed in was null; reusing a tag replaces the earlier
     * service.
     */
    protected val mViewLoadServiceMap by lazy { mutableMapOf<String, LoadService<Any>?>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDatabind =
            inflateWithGeneric(this, layoutInflater = inflater, container = container, false)
        initLoadSirService()
        // The load layout wraps the root, so it is what the fragment must return whenever a
        // service exists.
        return if (mContentLoadService == null) mDatabind.root else mContentLoadService?.loadLayout
    }

    private fun initLoadSirService() {
        initLoadSir()?.let { loadSureService ->
            mContentLoadService = loadSureService.register(mDatabind.root) {
                onLoadSirReload(it)
            }
        }
    }


    /**
     * 初始化loadSir，若有需要 在此方法中完成loadSir的初始化并返回
     */
    protected open fun initLoadSir(): LoadSir? {
        return null
    }

    protected open fun onLoadSirReload(v: View) {}
    
    protected open fun addViewLoadSirService(
        tag: String,
        targetView: View,
        loadSir: LoadSir?
    ) {
        mViewLoadServiceMap[tag] = loadSir?.register(targetView)
    }

    protected open fun getViewLoadSirService(tag: String): LoadService<Any>? {
        return mViewLoadServiceMap[tag]
    }


    protected open fun addViewLoadSirService(
        tag: String,
        targetView: View,
        vararg callbacks: Callback
    ) {
        // Builds a LoadSir holding only the given callbacks; for example, passing two callbacks
        // registers both, and then the other overload stores the result.
        LoadSir.Builder().apply {
            callbacks.forEach {
                addCallback(it)
            }
            addViewLoadSirService(tag, targetView, build())
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing these references lets the services and their views be collected along with the
        // fragment.
        mContentLoadService = null
        mViewLoadServiceMap.clear()
    }
}
