package com.talririo.smartcall.utils;

import android.content.Context;

import com.talririo.smartcall.base.MyApp;

/** The application's context, for code that has no screen at hand. */
public class ContextUtils {
    public static Context getContext() {
        return MyApp.getContext();
    }
}
