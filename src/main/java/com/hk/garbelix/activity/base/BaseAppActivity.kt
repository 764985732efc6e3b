/*
 * Base screen for pages built on a view model and data binding. In onCreate it registers the page
 * with AppManager and sends the user to SplashActivity when AppStatusManager reports -1. It can
 * register a receiver for SDK event broadcasts that shows AppAlarmPopWindow, and it routes system
 * and popup back presses through onActivityBackPressed. It also offers LoadSir page states, a
 * progress dialog, and interval and countdown timers keyed by tag. Each timer's disposable is kept
 * in a per-tag map and in mCompositeDisposable, and onDestroy disposes what is left.
 */
package com.hk.garbelix.activity.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.elranor.base.base.activity.BaseVmDbActivity
import com.elranor.base.base.viewmodel.BaseViewModel
import com.elranor.base.ext.string
import com.elranor.base.ext.util.loge
import com.hk.garbelix.R
import com.hk.garbelix.activity.HiseexPlayerVideoActivity
import com.hk.garbelix.activity.OnPopBackPressInterface
import com.hk.garbelix.activity.SplashActivity
import com.hk.garbelix.activity.VoiceCallActivity
import com.hk.garbelix.bean.Device
import com.hk.garbelix.util.AppManager
import com.hk.garbelix.util.AppStatusManager
import com.hk.garbelix.util.CommonObserver
import com.hk.garbelix.util.PreferenceUtil
import com.hk.garbelix.util.SoftkeyboardUtils
import com.hk.garbelix.util.ViewUtils
import com.hk.garbelix.widget.loadsir.base.DefaultEmptyCallBack
import com.hk.garbelix.widget.loadsir.base.DefaultErrorCallBack
import com.hk.garbelix.widget.loadsir.base.DefaultLoadingCallBack
import com.hk.garbelix.widget.pop.AppAlarmPopWindow
import com.hk.garbelix.widget.titlebar.TitleBar
import com.hk.garbelix.widget.view.ProgressDialogUtil
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import razerdp.basepopup.BasePopupUnsafe
import razerdp.basepopup.BasePopupWindow

/**
 * VM and DB are passed to BaseVmDbActivity, which supplies mDatabind. Implementing
 * OnPopBackPressInterface lets popups forward their back key to the same handler the system back
 * key uses.
 */
abstract class BaseAppActivity<VM: BaseViewModel,DB: ViewDataBinding>: BaseVmDbActivity<VM,DB>(),
    OnPopBackPressInterface {

    /**
     * 是否可监听全局事件 默认可监听
     */
    protected var mAlarmEnable = true

    /**
     * 通过androidx.activity提供的onBackPressedDispatcher
     * 来统一管控返回事件 子类可重写 onActivityBackPressed()
     */
    protected val backPressedCallback by lazy {
        // The callback starts enabled, so after onCreate adds it, system back presses go to
        // onActivityBackPressed instead of the default finish.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                "系统返回键".loge()
                this@BaseAppActivity.onActivityBackPressed()
            }

        }
    }


    /**
     * Set only inside initTitleBar. Reading it before that, or after an exception there stopped
     * the assignment, throws UninitializedPropertyAccessException.
     */
    protected lateinit var mTitleBar: TitleBar

    /**
     * 当前页面对应的设备
     */
    protected var mDevice: Device? = null

    /**
     * MultiStateView 的加载控制Service
     */
    private var mContentLoadService: LoadService<*>? = null

    /**
     * 多个页面实现各自的LoadSir
     */
    protected val mViewLoadServiceMap: MutableMap<String, LoadService<Any>?> by lazy {
        // Keeps tags in insertion order. A value can be null when addViewLoadSirService received a
        // null LoadSir.
        LinkedHashMap<String, LoadService<Any>?>()
    }

    /**
     * 记录 各个场景 的 Interval
     */
    val mIntervalMap: HashMap<String,Disposable> by lazy {
        // Holds one disposable per tag, because startIntervalTimer cancels the tag's previous
        // interval before it subscribes a new one.
        HashMap<String, Disposable>()
    }

    /**
     * 记录 各个场景 的 倒计时
     */
    val mCountDownMap: HashMap<String,Disposable> by lazy {
        HashMap<String, Disposable>()
    }


    /**
     * RxJava的关闭管理
     */
    val mCompositeDisposable: CompositeDisposable by lazy {
        // Every timer disposable is also added here. The cancel methods remove a single one, and
        // clearDisposable disposes whatever remains.
        CompositeDisposable()
   }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化Activity的生命周期管理器
        initAppManage()
        // 回收Activity
        initRecycleActivity()

        // 接收消息通知event
        if (needAlarmReceiver() && mAlarmEnable ){
            // Both the overridable needAlarmReceiver and mAlarmEnable must be true. Changing
            // mAlarmEnable after onCreate has no effect on registration.
            initReceiver()
        }

        // 注册返回键
        onBackPressedDispatcher.addCallback(this,backPressedCallback)

        // Until this line runs, showLoading and dismissLoading do nothing because of their
        // null-safe calls.
        mProgressDialog = ProgressDialogUtil(this)
    }


    /**
     * 来控制返回事件
     */
    protected open fun onActivityBackPressed(){
        // A subclass can return false from shouldFinish to keep the page open. An override of this
        // method that does not call super never finishes.
        if (shouldFinish()){
            finish()
        }
    }


    /**
     * 初始化TitleBar 的 ViewModel
     */
    override fun initTitleBar() {
        // Any exception while building or binding the TitleBar is printed and swallowed. If it
        // occurs before the assignment completes, mTitleBar stays uninitialized.
        try {
            mTitleBar = TitleBar(this)
            // 7 为布局中TitleBar变量的绑定id
            mDatabind.setVariable(7,mTitleBar)

            // Defaults are a visible back arrow and a hidden right image and text. Subclasses can
            // change these after calling super.
            mTitleBar.leftImageVisible.set(true)
            mTitleBar.rightImageVisible.set(false)

            mTitleBar.rightTextVisible.set(false)
            mTitleBar.rightTextEnable.set(true)

            mTitleBar.leftImageResId.set(R.drawable.btn_return_selector)
            mTitleBar.bottomLineVisible.set(true)
            mTitleBar.rightTextColor.set(
                ContextCompat.getColor(this,R.color.common_text_color_enable_selector)
            )
            mTitleBar.backgroundColor.set(
                ContextCompat.getColor(this,R.color.color_white)
            )
        }catch (e: Exception){
            e.printStackTrace()
            "未设置TitleBar".loge()
        }

    }

    /**
     * 应用被回收后重新从启动页进入
     */
    private fun initRecycleActivity() {
        // The isFinishing guard stops a second SplashActivity launch when initAppManage has
        // already finished this page.
        if (!isFinishing
            && !AppManager.getAppManager().isActivityTop(VoiceCallActivity::class.java.name)
            && AppStatusManager.getInstance().appStatus == -1) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }

    private var myEventReceiver: AppEventReceiver? = null

    /**
     * 初始化LoadSir
     */
    protected open fun initPageLayout(targetView: Any) {
        // The reload lambda routes LoadSir retries to onReload. If initLoadSir returns null,
        // mContentLoadService stays null and the show*Page methods do nothing.
        mContentLoadService = initLoadSir()
            ?.register(targetView) { onReload() }
    }


    /**
     * LoadSir
     * 子类重写重定义Builder
     */
    open fun initLoadSir(): LoadSir? {
        return LoadSir.Builder()
            .addCallback(DefaultLoadingCallBack()) //加载
            .addCallback(DefaultEmptyCallBack()) //空数据
            .addCallback(DefaultErrorCallBack()) //错误
            .build()
    }


    /**
     * 子类调用展示LoadSir的成功页面
     */
    protected open fun showSuccessPage() {
        mContentLoadService?.showSuccess()
    }

    /**
     * 子类调用展示LoadSir的错误页面
     */
    protected open fun showErrorPage(errorMessage: String?) {
        // The error view is updated before it is shown. A null message falls back to
        // root_res_page_error, and retry taps call onReload only when ViewUtils.isClickFast does
        // not flag a rapid repeat.
        mContentLoadService?.setCallBack(DefaultErrorCallBack::class.java) { context, view ->
            view?.findViewById<TextView>(R.id.tv_page_error)?.text =
                errorMessage ?: context.string(R.string.root_res_page_error)

            view?.findViewById<View>(R.id.tv_page_error_retry)?.setOnClickListener{
                if (!ViewUtils.isClickFast()) {
                    onReload()
                }
            }

        }
        mContentLoadService?.showCallback(DefaultErrorCallBack::class.java)
    }

    /**
     * 子类调用展示LoadSir的空数据页面
     */
    protected open fun showEmptyPage() {
        mContentLoadService?.showCallback(DefaultEmptyCallBack::class.java)
    }


    /**
     * 子类调用展示View的LoadSir
     */
    protected open fun addViewLoadSirService(tag: String, targetView: View, loadSir: LoadSir?) {
        // A null loadSir stores null under the tag and replaces any earlier service. This
        // registration has no reload listener, so its retries never reach onReload.
        mViewLoadServiceMap[tag] = loadSir?.register(targetView)
    }

    /**
     * 子类调用展示LoadSir的LoadService
     */
   protected open fun getViewLoadSirService(tag: String): LoadService<Any>?{
        return mViewLoadServiceMap[tag]
   }



    /**
     * 初始化APP的生命周期管理器
     * Registry page life cycle
     */
    private fun initAppManage() {
        // The page joins AppManager's stack before the status check, so even a page that finishes
        // at once stays tracked until onDestroy calls finishActivity.
        AppManager.getAppManager().addActivity(this)

        // When AppStatusManager reports -1 and the voice call page is not on top, this page is
        // replaced by SplashActivity in a new, cleared task. initRecycleActivity repeats the same
        // check right after, unless this page is already finishing.
        if (!AppManager.getAppManager().isActivityTop(VoiceCallActivity::class.java.name)
            && AppStatusManager.getInstance().appStatus == -1) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
    }


    /**
     * Register event notification to receive SDK event broadcast
     */
    private fun initReceiver() {
        myEventReceiver = AppEventReceiver()
        val filter = IntentFilter(packageName + ".sdk.event.broadcast.MyReceiver")
        // The permission argument means only senders holding "$packageName.sdk.event.MyReceiver"
        // can deliver to this receiver.
        registerReceiver(myEventReceiver, filter, "$packageName.sdk.event.MyReceiver", null)
    }

    /**
     * 是否可监听全局事件  子类可重写 默认可监听
     */
    protected open fun needAlarmReceiver(): Boolean {
        return true
    }


    /**
     * LoadSir重试时调用此方法
     * 子类可重写
     */
    open fun onReload() {}


    private var mProgressDialog: ProgressDialogUtil? = null

    override fun showLoading(message: String?) {
        // A null message falls back to the common_requesting string.
        mProgressDialog?.showDialog(message ?: string(R.string.common_requesting))
    }

    override fun dismissLoading() {
        mProgressDialog?.dismissDialog()
    }

    fun showAlarmPop(eventBean: EventBean) {
        // The popup takes the current mDevice. Outside taps pass through without dismissing it,
        // and it has LOW priority.
        val window = AppAlarmPopWindow(this, mDevice, eventBean)
        window.setOutSideDismiss(false)
        window.setOutSideTouchable(true)
        window.setBackgroundColor(Color.TRANSPARENT)
        window.setPriority(BasePopupWindow.Priority.LOW)
        window.showPopupWindow()
    }

    /**
     * Pop弹窗返回键
     */
    override fun onPopBackPressed() {
        "Pop弹窗返回键".loge()
        // A popup's back key gets the same shouldFinish check as the system back key.
        onActivityBackPressed()
    }

    /**
     * 消息广播接收器
     */
    inner class AppEventReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Each registered activity has its own receiver, so intents with another action are
            // dropped first.
            if (intent == null || packageName + ".sdk.event.broadcast.MyReceiver" != intent.action) {
                return
            }
            // Only the activity AppManager reports as top goes on, so background pages that also
            // registered stay silent.
            if (!AppManager.getAppManager().isActivityTop(localClassName)) {
                return
            }
            "收到事件通知:".loge()
            // An intent without a parcelable "eventbean" extra is ignored.
            val eventBean =
                intent.getParcelableExtra<EventBean?>("eventbean") ?: return

            // 语音通话时不展示消息推送 播放页面只展示其他设备的消息推送
            if (AppManager.getAppManager().isActivityTop(HiseexPlayerVideoActivity::class.java.name)
                || AppManager.getAppManager().isActivityTop(VoiceCallActivity::class.java.name)) {
                // Example: with HiseexPlayerVideoActivity on top and mDevice holding deviceId A,
                // an event for A is dropped and an event for B shows a popup. With
                // VoiceCallActivity on top, or with mDevice null, the method returns before
                // showing anything.
                if (!AppManager.getAppManager().isActivityTop(HiseexPlayerVideoActivity::class.java.name)
                    || mDevice == null) {
                    return
                }
                if (eventBean.deviceId == mDevice?.deviceId) {
                    return
                }
            }

            // 推送
            showAlarmPop(eventBean)
        }
    }


    /**
     * 触摸页面时关闭软键盘
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Android calls onTouchEvent only for touches no child view consumed. Taps on empty areas
        // therefore close the keyboard.
        SoftkeyboardUtils.closeInoutDecorView(this)
        return super.onTouchEvent(ev)
    }

    override fun onStart() {
        super.onStart()
        // The first run stores the system language. Later, a stored value that differs from the
        // current one calls onLocaleChanged and saves the new value, so this fires once per
        // change. Example: stored "en" and system "de" triggers it, and "de" is stored.
        val lanugage = PreferenceUtil.getLanugage(this)
        "============== $lanugage ${Locale.getDefault().language}".loge()
        if (!TextUtils.isEmpty(lanugage)) {
            if (lanugage != Locale.getDefault().language) {
                AppManager.getAppManager().onLocaleChanged()
                PreferenceUtil.setLanguageKey(this, Locale.getDefault().language)
            }
        } else {
            PreferenceUtil.setLanguageKey(this, Locale.getDefault().language)
        }
    }

    open fun startIntervalTimer(milliseconds: Long,skip:Int = 0, tag: String) {

        cancelInterval(tag)

        // The first tick comes after one period, not at once, and skip drops the first ticks.
        // Example: milliseconds=1000 and skip=2 gives the first doIntervalNext at about 3s with
        // t=2, delivered on the main thread.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
               .skip(skip.toLong())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(object : CommonObserver<Long>() {
                   override fun onResultNext(t: Long) {
                       doIntervalNext(t, tag)
                   }

                   override fun onResultDisposable(d: Disposable) {
                       // The disposable is stored on subscribe, so cancelInterval can stop the
                       // timer even before its first tick.
                       mIntervalMap[tag] = d
                       addDisposable(d)
                   }
               })


    }

    protected open fun doIntervalNext(number: Long, tag: String) {

    }

    protected open fun cancelInterval(tag: String) {
        if (mIntervalMap[tag] != null) {
            "基类关闭轮询$tag".loge()
            val disposable = mIntervalMap[tag]
            disposable?.dispose()
            disposable?.let { mCompositeDisposable.remove(it) }
            try {
                mIntervalMap.remove(tag)
            }catch (_: Exception) {
            }
        }
    }


    /**
     * 启动倒计时
     * 单位秒
     */
    open fun startCountDownTimer(second: Long, tag: String) {
        cancelCountDown(tag)
        // take(second) gives exactly that many one-second ticks. Example: second=3 delivers 2, 1,
        // 0 to doCountChange, and onComplete then calls doCountDownNext with 1. With second=0,
        // take completes at once, so only doCountDownNext runs.
        Observable.interval(1L, TimeUnit.SECONDS, Schedulers.io())
                .take((second))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonObserver<Long>() {
                    override fun onResultNext(t: Long) {
                        doCountChange(second - (t + 1), tag)
                    }

                    override fun onResultDisposable(d: Disposable) {
                        super.onResultDisposable(d)
                        // Stored on subscribe, so cancelCountDown can stop a countdown that has
                        // not ticked yet.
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
        if (mCountDownMap.containsKey(tag)) {
            if (mCountDownMap[tag] != null) {
                val disposable = mCountDownMap[tag]
                /*判断停止*/
                if (disposable == null || !disposable.isDisposed) {
                    disposable?.dispose()
                    disposable?.let { mCompositeDisposable.remove(it) }
                    mCountDownMap.remove(tag)
                }
            }
        }

    }



    protected open fun doCountChange(count: Long, tag: String) {

    }


    /**
     * 倒计时完毕
     */
    protected open fun doCountDownNext(number: Long, tag: String) {


    }



    open fun addDisposable(mDisposable: Disposable) {
       mCompositeDisposable.add(mDisposable)
    }

    open fun clearDisposable() {
      mCompositeDisposable.clear()
    }


    /**
     * AppManager drops this page here, which pairs with the addActivity call in initAppManage.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppManager.getAppManager().finishActivity(this)
        // 销毁事件监听
        try {
            // When registration was skipped, myEventReceiver was never registered and
            // unregistering throws. The empty catch absorbs that.
            unregisterReceiver(myEventReceiver)
        } catch (e: Exception) {
        }
        // 关闭所有pop
        BasePopupUnsafe.INSTANCE.dismissAllPopup(false)

        // 关闭所有加载service
        mContentLoadService = null
        mViewLoadServiceMap.clear()
        // The timer maps are disposed directly and are not cleared. clearDisposable then disposes
        // the same items through the composite, and disposing twice has no further effect in
        // RxJava.
        for ((_, value) in mIntervalMap) {
            if (value.isDisposed) {
                continue
            }
            value.dispose()
        }
        for ((_, value) in mCountDownMap) {
            if (value.isDisposed) {
                continue
            }
            value.dispose()
        }
        clearDisposable()
    }


    /**
     * Override this to return false so that the system back key and popup back presses leave the
     * page open.
     */
    protected open fun shouldFinish():Boolean{
        return true
    }
}
