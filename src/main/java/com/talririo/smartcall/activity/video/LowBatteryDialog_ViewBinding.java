/*
 * Wires the dialog's ok and close views to clickOK and clickClose through debounced listeners, and
 * detaches both on unbind. Only the two-argument constructor exists, so the inflated layout must
 * be passed as the source, as ButterKnife.bind(this, view) does.
 */
package com.talririo.smartcall.activity.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class LowBatteryDialog_ViewBinding implements Unbinder {
  private LowBatteryDialog target;

  private View okClickView;

  private View closeClickView;

  @UiThread
  public LowBatteryDialog_ViewBinding(final LowBatteryDialog target, View source) {
    this.target = target;

    View view;
    // Both ids are required, so a layout without ok or close throws IllegalStateException naming
    // the method.
    view = Utils.findRequiredView(source, R.id.ok, "method 'clickOK'");
    okClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOK(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'clickClose'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks and clears the field directly rather than through a local copy. A second call still
    // throws, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okClickView.setOnClickListener(null);
    okClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
