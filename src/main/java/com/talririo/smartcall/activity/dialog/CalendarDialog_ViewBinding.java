/*
 * Connects CalendarDialog to its layout. The constructor looks up the calendar view and the title
 * by id and stores them in the dialog's public fields. It then attaches debounced click listeners
 * to the left and right arrows, which call leftClick and rightClick. The two arrow views are kept
 * in fields so that unbind can detach their listeners. unbind clears every reference and can run
 * only once.
 */
package com.talririo.smartcall.activity.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.calendar.CustomCalenderView;
import com.hk.hiseex.R;

public class CalendarDialog_ViewBinding implements Unbinder {
  private CalendarDialog target;

  private View view2131297099;

  private View view2131297115;

  @UiThread
  public CalendarDialog_ViewBinding(CalendarDialog target, View source) {
    this.target = target;

    View view;
    // The string names the field or method in the error raised when a required view is absent from
    // the source layout.
    target.customCalenderView = Utils.findRequiredViewAsType(source, R.id.ccv_content, "field 'customCalenderView'", CustomCalenderView.class);
    target.tvCalender = Utils.findRequiredViewAsType(source, R.id.tv_calender, "field 'tvCalender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'leftClick'");
    view2131297099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'rightClick'");
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail at the check above.
    this.target = null;

    target.customCalenderView = null;
    target.tvCalender = null;

    view2131297099.setOnClickListener(null);
    view2131297099 = null;
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
  }
}
