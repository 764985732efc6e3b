/*
 * Base RxJava observer that sends each callback to an overridable hook. onSubscribe hands the
 * Disposable to onResultDisposable, which adds it to the optional fragment through addDisposable.
 * Non-null items go to the abstract onResultNext, errors go to onResultError (a no-op by default),
 * and completion is ignored.
 */
package com.hk.garbelix.util

import com.elranor.base.base.fragment.BaseVmFragment
import com.elranor.base.ext.util.loge

import io.reactivex.Observer
import io.reactivex.annotations.NonNull
import io.reactivex.disposables.Disposable

abstract class CommonObserver<T>(private var fragment: BaseVmFragment<*>?=null) :
    Observer<T> {
    override fun onSubscribe(@NonNull d: Disposable) {
        onResultDisposable(d)
    }

    override fun onNext(@NonNull result: T & Any) {
        loge("CommonObserver  onNext")
        onResultNext(result)
    }

    override fun onError(@NonNull e: Throwable) {
        onResultError(e)
    }

    override fun onComplete() {

    }
    abstract fun onResultNext(t: T)
    open fun onResultError(apiException: Throwable){

    }
    open fun onResultDisposable(d: Disposable) {
        fragment?.addDisposable(d)
    }

}
