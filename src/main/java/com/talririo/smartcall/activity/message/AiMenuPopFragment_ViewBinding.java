/*
 * Connects the detail, delete and cancel views of AiMenuPopFragment to onDetailClicked,
 * onDeleteClicked and onCancelClicked through debouncing listeners. findRequiredView throws when
 * an id is missing from the layout. unbind detaches the listeners and drops every reference.
 */
package com.talririo.smartcall.activity.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class AiMenuPopFragment_ViewBinding implements Unbinder {
  private AiMenuPopFragment target;

  /**
   * Each clicked view is kept only so unbind can remove its listener.
   */
  private View view7f0901aa;

  private View view7f09019d;

  private View view7f090105;

  @UiThread
  public AiMenuPopFragment_ViewBinding(final AiMenuPopFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.detail, "method 'onDetailClicked'");
    view7f0901aa = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runs on the main
    // thread, so a quick double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onDeleteClicked'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled on the first unbind, so a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0901aa.setOnClickListener(null);
    view7f0901aa = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
  }
}
