/*
 * Hides the soft keyboard of an activity, using the window token of the window's decor view.
 */
package com.hk.garbelix.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 关闭软键盘
 */
public class SoftkeyboardUtils {

    public static void closeInoutDecorView(Activity mActivity) {
        View view = mActivity.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
