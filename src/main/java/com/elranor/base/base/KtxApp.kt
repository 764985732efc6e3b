package com.elranor.base.base

import android.app.Application

/** Holds the application for appContext; BaseApp sets it in onCreate. */
object Ktx {
    lateinit var app: Application
}
