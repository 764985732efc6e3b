/*
 * Base popup window whose content view is bound through data binding and which runs named RxJava
 * timers: repeating intervals and one-second countdowns. Each timer is kept in a map by tag and in
 * a shared CompositeDisposable. Starting a timer first cancels any live one with the same tag.
 * Results reach subclasses on the main thread through doIntervalNext, doCountChange and
 * doCountDownNext. Dismissing or destroying the popup clears the composite, which stops every
 * timer added to it.
 */
package com.elranor.base.view.pop

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.concurrent.TimeUnit

import razerdp.basepopup.BasePopupWindow

abstract class BaseProjectPopupWindow<T : ViewDataBinding> : BasePopupWindow {
    /**
     * Null until onViewCreated binds the content view, so read it only after that.
     */
    protected var mDataBinding: T? = null
    abstract fun getLayoutId(): Int
    /**
     * Maps each tag to its latest interval subscription, so cancelInterval can stop one timer
     * without touching the others.
     */
    val mIntervalMap: HashMap<String, Disposable> by lazy {
        HashMap<String, Disposable>()
    }
    val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mDataBinding = DataBindingUtil.bind(contentView)
    }

    /**
     * A null width or height becomes 0 before being passed to BasePopupWindow.
     */
    constructor(context: Context, width: Int? = 0, height: Int? = 0) : super(context, width ?: 0, height ?: 0)

    /**
     * 启动一个轮询
     * @param milliseconds Long 每次轮询之间的间隔，毫秒
     * @param skip Int 启动之后多久再开始
     * @param tag String
     */
    fun startIntervalTimer(milliseconds: Long, skip: Int, tag: String) {
        // Cancelling first keeps at most one live interval per tag.
        cancelInterval(tag)
        // Ticks arrive on RxJava's computation scheduler and are moved to the main thread. With
        // milliseconds 500 and skip 2, ticks 0 and 1 are dropped and doIntervalNext first receives
        // 2 at about 1500 ms.
        Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .skip(skip.toLong())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    // Stored in onSubscribe, before any tick arrives, so a cancel by tag can find
                    // it straight away.
                    mIntervalMap[tag] = d
                    addDisposable(d)
                }

                override fun onNext(t: Long) {
                    doIntervalNext(t, tag)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    val mCountDownMap: HashMap<String, Disposable> by lazy {
        HashMap<String, Disposable>()
    }

    /**
     * 开启一个倒计时
     * @param second Long
     * @param tag String
     */
    fun startCountDownTimer(second: Long, tag: String) {
        cancelCountDown(tag)
        // Ticks arrive on the io scheduler. take(second) limits the countdown to that many ticks,
        // one per second.
        Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
            .take(second)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    doCountDownNext(1, tag)
                }

                override fun onSubscribe(d: Disposable) {
                    mCountDownMap[tag] = d
                    addDisposable(d)
                }

                override fun onNext(t: Long) {
                    // Reports the seconds left: with second 3, ticks 0, 1 and 2 give 2, 1 and 0,
                    // and then onComplete calls doCountDownNext with 1.
                    val delayT = t + 1
                    val timeDown = second - delayT
                    doCountChange(timeDown, tag)
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    protected open fun doCountChange(aLong: Long, tag: String) {

    }

    protected open fun cancelInterval(tag: String) {
        // A tag with no entry is ignored.
        if (mIntervalMap.containsKey(tag) && mIntervalMap[tag] != null) {
            if (!mIntervalMap[tag]!!.isDisposed) {
                mIntervalMap[tag]!!.dispose()
                mCompositeDisposable.remove(mIntervalMap[tag]!!)
                mIntervalMap.remove(tag)
            }
        }
    }

    protected open fun cancelCountDown(tag: String) {
        if (mCountDownMap.containsKey(tag) && mCountDownMap[tag] != null) {
            if (!mCountDownMap[tag]!!.isDisposed) {
                mCountDownMap[tag]!!.dispose()
                mCompositeDisposable.remove(mCountDownMap[tag]!!)
                mCountDownMap.remove(tag)
            }
        }
    }

    protected open fun doCountDownNext(number: Long, tag: String) {

    }

    protected open fun doIntervalNext(number: Long, tag: String) {
    }

    /**
     * Every timer subscription passes through here, which is what lets clearDisposable stop them
     * all.
     */
    open fun addDisposable(mDisposable: Disposable) {
        this.mCompositeDisposable.add(mDisposable)
    }

    /**
     * clear() disposes every timer registered through addDisposable, so all intervals and
     * countdowns stop here.
     */
    override fun onDismiss() {
        super.onDismiss()
        clearDisposable()
        mIntervalMap.forEach {
            if (!it.value.isDisposed) {
                it.value.dispose()
            } else {
                return
            }
        }
        mCountDownMap.forEach {
            if (!it.value.isDisposed) {
                it.value.dispose()
            } else {
                return
            }
        }

    }

    open fun clearDisposable() {
        this.mCompositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearDisposable()
        mIntervalMap.forEach {
            if (!it.value.isDisposed) {
                it.value.dispose()
            } else {
                return
            }
        }
        mCountDownMap.forEach {
            if (!it.value.isDisposed) {
                it.value.dispose()
            } else {
                return
            }
        }
    }

    constructor(dialog: Dialog, width: Int? = 0, height: Int? = 0) : super(dialog, width ?: 0, height ?: 0) {

    }

    constructor(fragment: Fragment, width: Int? = 0, height: Int? = 0) : super(fragment, width ?: 0, height ?: 0)
}
