// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: only what the app calls.
package com.bigkoo.pickerview.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** An hour and minute picker (the platform's dialog): its submit hands today at that time to the listener. */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final View.OnClickListener cancelListener;
    private final String submitText;
    private final String cancelText;

    public TimePickerView(Context context, OnTimeSelectListener listener, View.OnClickListener cancelListener, String submitText, String cancelText) {
        this.context = context;
        this.listener = listener;
        this.cancelListener = cancelListener;
        this.submitText = submitText;
        this.cancelText = cancelText;
    }

    /** Shows the picker for the view v, which the listener gets back. */
    public void show(View v) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(context, (picker, hour, minute) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(Calendar.HOUR_OF_DAY, hour);
            picked.set(Calendar.MINUTE, minute);
            listener.onTimeSelect(picked.getTime(), v);
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        if (submitText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, submitText, dialog);
        if (cancelText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, (d, which) -> {
            if (cancelListener != null) cancelListener.onClick(v);
        });
        dialog.show();
    }
}
