/*
 * Lifecycle callbacks bound through the deprecated @OnLifecycleEvent annotation. An implementing
 * adapter must define all five methods, and each event reaches the method annotated for it.
 */
package com.elranor.base.view.adapter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Lets an adapter follow its screen's lifecycle once added with lifecycle.addObserver(adapter).
 */
@Suppress("DEPRECATION")
interface IAdapterLifecycle : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner)

    /**
     * ON_ANY matches every event, so this method also runs for create, resume, pause and destroy,
     * alongside the specific method.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleChanged(owner: LifecycleOwner, event: Lifecycle.Event)
}
