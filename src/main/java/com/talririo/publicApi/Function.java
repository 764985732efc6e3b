package com.talririo.publicApi;

import android.content.Context;
import android.content.pm.PackageManager;

/** About the app's build. */
public class Function {
    /** The app's version name, "" when the package cannot be read. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
