/*
 * A base dialog that inflates a data-binding layout, sizes its window, and manages timers and
 * ViewModel providers for subclasses. onCreateView inflates layoutId() into mDataBinding and
 * passes it to initDialogView. onViewCreated then sizes the window to full screen or 80% width and
 * can hide the system bars through ImmersionBar. Subclasses override hooks such as needEventBus,
 * setCancelable, setFullScreen and hideBarEnable to choose these behaviours. Tagged Rx timers are
 * tracked in two maps and a CompositeDisposable, and onDestroy tears these down together with the
 * binding, the dismiss listener and the EventBus registration.
 */
package com.hk.garbelix.dialogs.base

import android.app.Application
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.elranor.base.ext.util.loge
import com.hk.garbelix.MyApp
import com.hk.garbelix.util.CommonObserver
import com.hk.garbelix.util.ScreenUtils
import com.kingja.loadsir.core.LoadService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Objects
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

abstract class BaseDialogFragment<DB : ViewDataBinding> : DialogFragment(){
    /**
     * 是否隐藏导航栏、状态栏 false：不隐藏（默认隐藏）
     */
    var hideStateBarFlag: Boolean? = true
    /**
     * Assigned only in onViewCreated when bars are hidden, so onDismiss calls it null-safely.
     */
    protected var immersionBar: ImmersionBar? = null
    fun setHideStateBarFlag(hideStateBarFlag: Boolean) {
        this.hideStateBarFlag = hideStateBarFlag
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature is only honoured before the dialog receives its content, so it is
        // requested first.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if(setFullScreen()){
            dialog?.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)


        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A layoutId of 0 means there is no layout: the dialog dismisses itself, returns the base
        // view, and leaves mDataBinding uninitialized.
        if(layoutId()!=0){
            mDataBinding = DataBindingUtil.inflate(inflater, layoutId(),container,false)
            // Variables that initDialogView sets on the binding are flushed at once by
            // executePendingBindings below.
            initDialogView(mDataBinding)
            mDataBinding.lifecycleOwner = this
            mDataBinding.executePendingBindings()
            return mDataBinding.root
        }else{
            dismiss()
            return super.onCreateView(inflater, container, savedInstanceState)
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return WeakDialog(requireContext(),theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(needEventBus()){
            EventBus.getDefault().register(this)
        }
        // Logs the subclass name on creation.
        Objects.toString(javaClass.name.loge())
    }


    override fun onStart() {
        super.onStart()
        // Applied on every start from the setCancelable() hook, so it overrides any earlier
        // setCancelable call on the dialog.
        dialog?.setCancelable(setCancelable())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Objects.toString(javaClass.name.loge())
        dialog?.let {
            val window = it.window
            if(window == null){
                "窗口为空".loge()
            }else{
                if (setFullScreen()){
                    // In full-screen mode the window stays non-focusable until the dialog is
                    // shown; the show listener then restores focus and applies
                    // ScreenUtils.setFullScreen.
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                    it.setOnShowListener {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                        ScreenUtils.setFullScreen(window)
                    }
                }else{
                    // Width is 80% of the screen, truncated; for example, a 1080 px screen gives
                    // 864 px, and the height wraps content.
                    dialog?.window?.setLayout((ScreenUtils.getScreenWidth(requireContext()) * 0.8f).toInt(),
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
        // With the default hideBarEnable() of true, the || short-circuits and hideStateBarFlag is
        // never read; otherwise a null flag throws here.
        if((hideBarEnable())||hideStateBarFlag!!){
            immersionBar = ImmersionBar.with(this)
            immersionBar?.fullScreen(setFullScreen())?.hideBar(BarHide.FLAG_HIDE_BAR)?.init()
        }
        // Fires once the view is created, not when the window actually appears.
        showListener?.onShow()
    }

    open fun addDisposable(mDisposable: Disposable){
        this.mCompositeDisposable.add(mDisposable)
    }

    /**
     * clear() disposes every added subscription but leaves the composite usable for new ones.
     */
    open fun clearDisposable(){
        mCompositeDisposable.clear()
    }

    protected abstract fun initDialogView(dataBinding: DB)

    /**
     * 布局id
     */
    protected abstract fun layoutId(): Int
    protected open fun needEventBus(): Boolean = false
    protected open fun setCancelable(): Boolean = true
    protected open fun setFullScreen(): Boolean = false
    protected open fun hideBarEnable(): Boolean = true
    /**
     * 轮询定时器
     */
    val mIntervalMap: HashMap<String, Disposable> by lazy { hashMapOf() }
    val mCountDownMap: HashMap<String, Disposable> by lazy { hashMapOf() }
    val mCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * dataBinding
     */
    protected lateinit var mDataBinding: DB
    var autoDismiss: Boolean? = true
    var editTextShow:Boolean? = false
    lateinit var mLoadService: LoadService<*>
    /**
     * Uses reflection to reset DialogFragment's mDismissed and mShownByMe flags to false, then
     * adds the fragment with commitAllowingStateLoss so showing after state is saved does not
     * throw; any reflection failure is printed and ignored.
     */
    override fun show(manager: FragmentManager, tag: String?) {

        try {
            val c = Class.forName("androidx.fragment.app.DialogFragment")
            val con = c.getConstructor()
            con.newInstance()
            val dismissed = c.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
            val shownByMe = c.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[this] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()

    }

    /**
     * Routes every dismiss, including the one from onCreateView, through dismissAllowingStateLoss
     * and swallows exceptions.
     */
    override fun dismiss() {
        "关闭了dialog".loge()
        try {
            dismissAllowingStateLoss()
        } catch ( e : Exception) {
            e.printStackTrace();
        }
    }


    override fun onDismiss(dialog: DialogInterface) {

        "关闭了dialog2".loge()
        dissmissListener?.dismiss()
        // Uses the same condition as onViewCreated, so the bar reset happens only where
        // ImmersionBar may have been set up.
        if((hideBarEnable())||hideStateBarFlag!!){
            immersionBar?.reset()?.hideBar(BarHide.FLAG_HIDE_BAR)
        };
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the composite already disposes every timer added through addDisposable; the map
        // loops below skip those that are already disposed. The maps themselves are not emptied.
        clearDisposable()
        mIntervalMap.forEach { (_, it) ->
            if (it.isDisposed) return@forEach
            it.dispose()
        }
        mCountDownMap.forEach { (_,it) ->
            if (it.isDisposed) return@forEach
            it.dispose()
        }
        if (dissmissListener != null) {
            // This goes through the open setter, so a subclass override of it is also invoked.
            setOnDismissListener(null)
            dissmissListener = null
        }
        // The binding is unset when layoutId() returned 0, hence the initialization check.
        if(this::mDataBinding.isInitialized){
            mDataBinding.unbind()
        }

        if(needEventBus()&&EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }


    }

    private var dissmissListener: BaseDialogDismissListener? = null
    private var showListener: BaseDialogShowListener? = null
    open fun setOnDismissListener(dismissListener: BaseDialogDismissListener?) {
        dissmissListener = dismissListener
    }

    open fun setOnShowListener(showListener: BaseDialogShowListener) {
        this.showListener = showListener
    }

    interface BaseDialogDismissListener{
        fun dismiss()
    }
    interface BaseDialogShowListener{
        fun onShow()
    }


    /**
     * 以MyApp的作用域实例化ViewModel
     */
    val mAppProvider: ViewModelProvider by lazy {
        // Scopes ViewModels to the application object, which therefore must be a
        // ViewModelStoreOwner.
        ViewModelProvider(MyApp.myApp, mFactory)
    }

    val mFactory by lazy{
        ViewModelProvider.AndroidViewModelFactory.getInstance(MyApp.myApp as Application)
    }
    /**
     * interval emits 0, 1, 2 and so on, once per period, and skip drops the first values; with
     * milliseconds = 1000 and skip = 2, the first doIntervalNext arrives after about 3 s with t =
     * 2.
     */
    open fun startIntervalTimer(milliseconds: Long, skip: Int, tag: String) {
        cancelInterval(tag)
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .skip(skip.toLong()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CommonObserver<Long>() {
                override fun onResultNext(t: Long) {
                    doIntervalNext(t, tag)
                }

                override fun onResultDisposable(d: Disposable) {
                    // The subscription is stored under its tag and in the composite so that
                    // cancelInterval and onDestroy can stop it.
                    mIntervalMap[tag] = d
                    addDisposable(d)
                }
            })
    }

    protected open fun cancelInterval(tag: String) {
        // An entry that is already disposed returns early and stays in the map; a live entry is
        // disposed, removed from the composite, then removed from the map.
        if (mIntervalMap.containsKey(tag) && mIntervalMap[tag] != null) {
            if (mIntervalMap[tag]?.isDisposed == true) {
                return
            }
            mIntervalMap[tag]?.dispose()
            mIntervalMap[tag]?.let { mCompositeDisposable.remove(it) }
            mIntervalMap.remove(tag)
        }
    }

    protected open fun doIntervalNext(number: Long, tag: String) {

    }

    open fun startCountDownTimer(second: Long, tag: String) {
        cancelCountDown(tag)
        // For second = 5, take lets t = 0 through 4 through, so doCountChange receives 4, 3, 2, 1,
        // 0 on the main thread, and onComplete then calls doCountDownNext(1, tag). With second =
        // 0, take completes at once and only doCountDownNext runs.
        Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io())
            .take(second)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CommonObserver<Long>() {
                override fun onResultNext(t: Long) {
                    doCountChange(second - (t+1), tag)
                }

                override fun onResultDisposable(d: Disposable) {
                    super.onResultDisposable(d)
                    // The entry is not removed when the countdown completes, so a completed tag
                    // remains in the map.
                    mCountDownMap[tag] = d
                    addDisposable(d)
                }

                override fun onComplete() {
                    super.onComplete()
                    "倒计时完成".loge()
                    doCountDownNext(1L, tag)
                }


            })
    }

    protected open fun cancelCountDown(tag: String) {
        if (mCountDownMap.containsKey(tag) && mCountDownMap[tag] != null) {
            if (mCountDownMap[tag]?.isDisposed == true) {
                return
            }
            mCountDownMap[tag]?.dispose()
            mCountDownMap[tag]?.let { mCompositeDisposable.remove(it) }
            mCountDownMap.remove(tag)
        }
    }

    protected open fun doCountChange(aLong: Long,tag: String) {

    }


    protected open fun doCountDownNext(number: Long, tag: String) {

    }

    // viewModel存储范围
    val mSaveStateFactory: SavedStateViewModelFactory by lazy {
        // Uses this fragment as the saved-state owner, so ViewModels from this factory can receive
        // a SavedStateHandle.
        SavedStateViewModelFactory(MyApp.myApp, this)
    }

    /**
     * 在当前Activity中已存在的ViewModel重新关联
     */
    val mActivityProvider: ViewModelProvider by lazy {
        // activity!! throws if this provider is first read while the fragment is not attached.
        ViewModelProvider(activity!!, mSaveStateFactory)
    }

    /**
     * 以Fragment的作用域实例化ViewModel
     */
    val mFragmentProvider: ViewModelProvider by lazy { ViewModelProvider(this, mSaveStateFactory) }



}
