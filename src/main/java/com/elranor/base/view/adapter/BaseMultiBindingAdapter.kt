/*
 * Gives multi-type list adapters a shared RxJava CompositeDisposable, which addDisposable fills
 * and onDestroy clears. It also sets up item animation once, while the adapter is being
 * constructed.
 */
package com.elranor.base.view.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.BaseAnimation

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseMultiBindingAdapter<T> : BaseProviderMultiAdapter<T>(), IAdapterLifecycle {

    /**
     * Created on first use. clear() disposes the contents but keeps the container usable, so
     * subscriptions added after a destroy are still accepted.
     */
    val mCompositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        clearDisposable()
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    open fun addDisposable(mDisposable: Disposable) {
        this.mCompositeDisposable.add(mDisposable)
    }

    open fun clearDisposable() {
        this.mCompositeDisposable.clear()
    }

    /**
     * This block runs during construction, so overrides of needAnimation and setAnimation execute
     * before subclass properties are set and should return constant values. When setAnimation
     * returns null, the AlphaIn preset is used instead.
     */
    init {
        animationEnable = needAnimation()
        if (needAnimation()) {
            if (setAnimation() == null) {
                setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
            } else {
                adapterAnimation = setAnimation()
            }
        }
    }

    protected open fun setAnimation(): BaseAnimation? {
        return null
    }

    protected open fun needAnimation(): Boolean {
        return true
    }
}
