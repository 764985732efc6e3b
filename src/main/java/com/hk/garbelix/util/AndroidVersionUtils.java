package com.hk.garbelix.util;

import android.os.Build;

public class AndroidVersionUtils {

    /** From Android 11 (R) on, apps write to shared storage without WRITE_EXTERNAL_STORAGE. */
    public static boolean isOverAndroid11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
