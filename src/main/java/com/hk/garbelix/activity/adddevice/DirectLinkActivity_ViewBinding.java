/*
 * Wires btn_next of DirectLinkActivity to linkDevice with a debouncing click listener, keeping the
 * view so unbind can remove the listener. A second unbind throws, because target is already null.
 */
package com.hk.garbelix.activity.adddevice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class DirectLinkActivity_ViewBinding implements Unbinder {
  private DirectLinkActivity target;

  private View viewBtnNext;

  @UiThread
  public DirectLinkActivity_ViewBinding(DirectLinkActivity target) {
    // The decor view is the root, so the activity must have set its layout before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectLinkActivity_ViewBinding(final DirectLinkActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted method name if the layout has no btn_next.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'linkDevice'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linkDevice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
