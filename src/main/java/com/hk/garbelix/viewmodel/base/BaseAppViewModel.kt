/*
 * Provides shared plumbing for the app's view models: a lazily built repository plus tag-keyed
 * repeating and countdown timers built on RxJava. Each timer's Disposable is stored twice, in its
 * tag map so it can be cancelled by tag, and in mCompositeDisposable so everything is released
 * together. Starting a timer first cancels any timer with the same tag, so one tag never has two
 * live subscriptions. Subclasses react by overriding the empty doIntervalNext, doCountChange and
 * doCountDownNext hooks. onCleared disposes the timers, clears the composite, and destroys the
 * repository only if it was ever created.
 */
package com.hk.garbelix.viewmodel.base

import com.elranor.base.base.viewmodel.BaseViewModel
import com.elranor.base.ext.util.loge
import com.hk.garbelix.repository.BaseAppRepository
import com.hk.garbelix.util.CommonObserver
import com.hk.garbelix.util.CommonUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

abstract class BaseAppViewModel<T : BaseAppRepository> : BaseViewModel() {

    /** 是否初始化[BaseAppRepository] */
    private var repositoryInit = false

    val mIntervalMap: HashMap<String, Disposable> by lazy { HashMap<String, Disposable>() }
    val mCountDownMap: HashMap<String, Disposable> by lazy { HashMap<String, Disposable>() }

    /** 网络请求仓库(创建对象实现了[Lazy]接口 只有真正使用的时候才会初始化) */
    val mRepository: T by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        //通过反射创建当前[BaseAppRepository]的Class
        try {
            repositoryInit = true
            CommonUtil.getClass<T>(this)
                .getDeclaredConstructor(BaseViewModel.UiLoadingChange::class.java)
                .newInstance(loadingChange)
        } catch (e: Exception) {
            repositoryInit = true
            CommonUtil.getClass<T>(this).newInstance()
        }
    }

    /**
     * 开启间隔时间器
     */
    open fun startIntervalTimer(milliseconds: Long, skip: Int = 0, tag: String) {
        // Replaces a running timer with the same tag instead of stacking a second subscription.
        cancelInterval(tag)
        // Ticks run off the main thread and are delivered on the main thread; with milliseconds =
        // 1000 and skip = 2, the first doIntervalNext call gets 2, about three seconds after
        // start.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .skip(skip.toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CommonObserver<Long>() {

                override fun onResultNext(t: Long) {
                    doIntervalNext(t, tag)
                }

                override fun onResultDisposable(d: Disposable) {
                    // Recorded under the tag so cancelInterval can find it, and in the composite
                    // so onCleared releases it.
                    mIntervalMap[tag] = d
                    addDisposable(d)
                }
            })
    }

    protected open fun doIntervalNext(number: Long, tag: String) {

    }

    /**
     * 关闭间隔时间器
     */
    protected open fun cancelInterval(tag: String) {
        if (mIntervalMap[tag] != null) {
            loge("基类关闭轮询$tag")
            mIntervalMap[tag]?.dispose()
            // Removing the disposed entry keeps the composite from holding finished subscriptions.
            mIntervalMap[tag]?.let { mCompositeDisposable.remove(it) }
            try {
                mIntervalMap.remove(tag)
            } catch (e: Exception) {
            }
        }
    }


    open fun startCountDownTimer(second: Long, tag: String) {
        cancelCountDown(tag)
        // Emits 0 to second - 1, one per second, the first after one second.
        Observable.interval(1,TimeUnit.SECONDS,Schedulers.io())
            .take(second)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CommonObserver<Long>() {
                override fun onResultNext(t: Long) {
                    // Reports seconds left: with second = 5, ticks 0 to 4 give 4, 3, 2, 1, 0.
                    doCountChange(second - (t+1), tag)
                }

                override fun onResultDisposable(d: Disposable) {
                    super.onResultDisposable(d)
                    mCountDownMap[tag] = d
                    addDisposable(d)
                }

                override fun onComplete() {
                    super.onComplete()
                    loge("倒计时完成")
                    // After the last tick this final hook fires, always with 1.
                    doCountDownNext(1, tag)
                }
            })
    }

    protected open fun doCountDownNext(number: Long, tag: String) {

    }

    protected open fun doCountChange(aLong: Long, tag: String) {

    }

    /**
     * 关闭倒计时
     * @param tag String
     */
    protected open fun cancelCountDown(tag: String) {
        mCountDownMap[tag]?.run {
            dispose()
            mCompositeDisposable.remove(this)
        }
        // Drops the tag so a later start for it begins clean.
        if (mCountDownMap.containsKey(tag)) {
            mCountDownMap.remove(tag)
        }
    }

    open fun addDisposable(mDisposable: Disposable) {
        mCompositeDisposable.add(mDisposable)
    }

    open fun clearDisposable() {
        mCompositeDisposable.clear()
    }

    val mCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * Timers go first, then the composite, then the base class, and the repository is destroyed
     * last and only if it was created.
     */
    override fun onCleared() {
        mIntervalMap.forEach {
            if (it.value.isDisposed)
                return@forEach
            it.value.dispose()
        }
        mCountDownMap.forEach {
            if (it.value.isDisposed)
                return@forEach
            it.value.dispose()
        }

        clearDisposable()
        super.onCleared()
        if (repositoryInit) {
            mRepository.onRepositoryDestroy()
        }
    }

}
