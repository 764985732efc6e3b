package com.elranor.base.base.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elranor.base.base.viewmodel.BaseViewModel
import com.elranor.base.ext.getVmClazz
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Fragment base: creates the ViewModel named by VM, runs initView, createObserver and initData once
 * the view exists, and lazyLoadData once, lazyLoadTime ms after the fragment is first resumed.
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    lateinit var mViewModel: VM

    val handler = Handler(Looper.getMainLooper())

    /** True until lazyLoadData has run for the current view. */
    private var isFirst: Boolean = true

    private val mCompositeDisposable by lazy { CompositeDisposable() }

    abstract fun layoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(getVmClazz(this))
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initView(savedInstanceState)
        createObserver()
        registerUiChange()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The lifecycle reaches RESUMED only after onResume returns, so isFirst alone decides.
        if (isFirst) {
            handler.postDelayed({
                // The view may be gone by then.
                if (isFirst && view != null) {
                    isFirst = false
                    lazyLoadData()
                }
            }, lazyLoadTime())
        }
    }

    private fun registerUiChange() {
        mViewModel.loadingChange.showDialog.observe(viewLifecycleOwner) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
    }

    fun addDisposable(d: Disposable) {
        mCompositeDisposable.add(d)
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable.clear()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initData()

    /** Runs once the fragment is first shown. */
    open fun lazyLoadData() {}

    /** Delay before lazyLoadData, in ms. */
    open fun lazyLoadTime(): Long = 300

    abstract fun showLoading(message: String?)

    abstract fun dismissLoading()

    protected open fun needEventBus(): Boolean = false
}
