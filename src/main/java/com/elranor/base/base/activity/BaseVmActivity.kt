/*
 * Base activity that prepares the screen and then drives subclass hooks in a fixed order. onCreate
 * styles the status bar, sets the content from initDataBind or layoutId, registers with EventBus
 * if needEventBus allows it, and only then creates the ViewModel. After that it calls
 * initTitleBar, initView, createObserver and initData. The ViewModel's loadingChange LiveData is
 * wired to showLoading and dismissLoading. Network state changes from NetworkStateManager are
 * passed to onNetworkStateChanged.
 */
package com.elranor.base.base.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.elranor.base.R
import com.elranor.base.base.viewmodel.BaseViewModel
import com.elranor.base.ext.getVmClazz
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.elranor.base.network.manager.NetState
import com.elranor.base.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus

abstract class  BaseVmActivity<VM: BaseViewModel>: AppCompatActivity() {
    /**
     * Assigned in setStateBar; an override that skips super must assign it before anything reads
     * it.
     */
    protected lateinit var immersionBar: ImmersionBar

    /**
     * Set in init after setContentView, so setStateBar and initDataBind must not touch it, or it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStateBar()
        // apply returns the non-null view, so run executes only when initDataBind returns null.
        initDataBind()?.apply {
            setContentView(this)
        }?: run {
            setContentView(layoutId())
        }
        registerEventBus()
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        // Must come first in init, because every following step may read mViewModel.
        mViewModel = createViewModel()
        initTitleBar()
        registerUiChange()
        initView(savedInstanceState)
        createObserver()
        initData(savedInstanceState)
        // The activity is the lifecycle owner, so the observer is removed when the activity is
        // destroyed.
        NetworkStateManager.instance.mNetworkStateCallback.observe(this) {
            onNetworkStateChanged(it)
        }
    }

    private fun createViewModel(): VM {
        // Scoping to this activity keeps the same instance across configuration changes.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    private fun registerUiChange() {
        "注册弹窗显示和隐藏监听".loge()
        // Covers only this activity's own ViewModel; addLoadingObserve routes other ViewModels to
        // the same two dialog methods.
        mViewModel.loadingChange.let { uiChange ->
            uiChange.showDialog.observe(this) {
                showLoading(it)
            }
            uiChange.dismissDialog.observe(this) {
                dismissLoading()
            }
        }
    }


    /** 添加异步请求ui监听  **/
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach {
            it.loadingChange.let { uiChange ->
                uiChange.showDialog.observe(this) {
                    showLoading(it)
                }
                uiChange.dismissDialog.observe(this) {
                    dismissLoading()
                }
            }
        }
    }

    protected open fun registerEventBus(){
        // EventBus.register throws if the subscriber is already registered, hence the isRegistered
        // check.
        if (needEventBus() && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    protected open fun unregisterEventBus(){
        if (needEventBus() && EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * 状态栏
     */
    protected open fun setStateBar() {
        immersionBar = ImmersionBar.with(this)
        immersionBar.apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
            statusBarColor(R.color.common_color_white)
            init()
        }
    }


    /**
     * Unregistering here lets the default EventBus drop its reference to the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * 初始化标题栏
     */
    protected open fun initTitleBar() {}

    /**
     * DataBinding
     */
    open fun initDataBind(): View?{
        return null
    }

    /**
     * 当网络状态改变时 调用
     */
    open fun onNetworkStateChanged(netState: NetState){

    }


    /**
     * 布局
     *
     * @return
     */
    abstract fun layoutId(): Int

    /**
     * Runs after the ViewModel and loading observers exist, before createObserver and initData.
     */
    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 展示加载提示提示框
     *
     * @param message
     */
    abstract fun showLoading(message: String? = string(R.string.common_requesting))

    /**
     * 隐藏加载提示提示框
     */
    abstract fun dismissLoading()


    protected open fun needEventBus() = false
}
