// Stand-in for the ando pickerview library (ando.widget.pickerview), which no registry serves: only what the app calls.
package ando.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date the user picked. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
