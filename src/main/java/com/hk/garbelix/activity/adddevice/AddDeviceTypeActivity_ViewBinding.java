/*
 * Connects the two tap targets of AddDeviceTypeActivity to its methods. The constructor finds
 * re_qr_scan and re_scan under the given root and gives each a debouncing listener that calls
 * scanQcode or scan. It keeps both views so that unbind can later remove the listeners.
 */
package com.hk.garbelix.activity.adddevice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class AddDeviceTypeActivity_ViewBinding implements Unbinder {
  private AddDeviceTypeActivity target;

  private View viewReQrScan;

  private View viewReScan;

  @UiThread
  public AddDeviceTypeActivity_ViewBinding(AddDeviceTypeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceTypeActivity_ViewBinding(final AddDeviceTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text names the target method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.re_qr_scan, "method 'scanQcode'");
    viewReQrScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanQcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.re_scan, "method 'scan'");
    viewReScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the "still bound" flag, so a second unbind throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewReQrScan.setOnClickListener(null);
    viewReQrScan = null;
    viewReScan.setOnClickListener(null);
    viewReScan = null;
  }
}
