/*
 * Holds one Application for the whole process; getContext throws if called before init.
 */
package com.talririo.smart.base.utils

import android.app.Application

object AppContext{
   private lateinit var application: Application
    fun getContext():Application{
        return application
    }
    fun init(application: Application){
        this.application=application

    }
}
