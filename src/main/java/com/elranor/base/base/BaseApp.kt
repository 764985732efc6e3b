package com.elranor.base.base

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The application base: it keeps the instance that the resource extensions read and sets Ktx.app.
 * It also owns the store of the app-wide ViewModels (ViewModelProvider(MyApp.myApp, ...)).
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore by lazy { ViewModelStore() }

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        instance = this
        Ktx.app = this
    }

    companion object {
        private lateinit var instance: BaseApp

        @JvmStatic
        fun getInstance(): BaseApp = instance
    }
}
