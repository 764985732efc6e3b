/*
 * Hides the soft keyboard by asking the input method manager to close it for the window of the
 * focused view, falling back to the decor view.
 */
package com.hk.garbelix.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {

    /** Hides the soft keyboard of the activity's focused view, if any. */
    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // peekDecorView doesn't create a decor view, so it returns null before one exists.
            view = activity.getWindow().peekDecorView();
        }
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
