package com.elranor.base.base

import android.app.Application

/**
 * The application base: it keeps the instance that the resource extensions read and sets Ktx.app.
 */
open class BaseApp : Application() {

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
