// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only what the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Hears the time picked and the view the picker was shown for. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
