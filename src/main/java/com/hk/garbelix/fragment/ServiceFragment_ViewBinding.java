/*
 * Connects three views in the service fragment's layout to ServiceFragment's click methods, and
 * keeps each view so unbind can detach it. The constructor looks up each required view, stores it
 * and sets a debouncing listener that forwards the click to the target. unbind clears the target
 * first, so it can run only once.
 */
package com.hk.garbelix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View cloudView;

  private View trafficView;

  private View ordersView;

  @UiThread
  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    // The description string only names the bound method, for the error message produced if the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_cloud, "method 'goToCloud'");
    cloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToCloud();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_traffic, "method 'report'");
    trafficView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.report();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_orders, "method 'order'");
    ordersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.order();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cloudView.setOnClickListener(null);
    cloudView = null;
    trafficView.setOnClickListener(null);
    trafficView = null;
    ordersView.setOnClickListener(null);
    ordersView = null;
  }
}
