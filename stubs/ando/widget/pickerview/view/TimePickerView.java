// Stand-in for the ando pickerview library (ando.widget.pickerview), which no registry serves: only what the app calls.
package ando.widget.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

import ando.widget.pickerview.listener.OnTimeSelectListener;

/** A date picker dialog that starts at today and hands the picked day (at midnight) to the listener. */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;

    public TimePickerView(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(context, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            if (listener != null) {
                listener.onTimeSelect(picked.getTime(), picker);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }
}
