package com.talririo.smartcall.utils;

import android.content.Context;
import android.os.Looper;

import com.talririo.smartcall.idletask.CheckApkVersion;

/** Checks for a newer version of the app once the screen is idle (CheckApkVersion asks the server, offers the store). */
public class UpdateManager {
    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void checkAppUpdate(boolean showToast) {
        Looper.myQueue().addIdleHandler(new CheckApkVersion(context));
    }
}
