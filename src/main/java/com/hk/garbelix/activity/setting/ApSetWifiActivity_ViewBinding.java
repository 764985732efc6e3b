/*
 * Binds ApSetWifiActivity's RecyclerView field from its layout and releases it in unbind.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class ApSetWifiActivity_ViewBinding implements Unbinder {
  private ApSetWifiActivity target;

  @UiThread
  public ApSetWifiActivity_ViewBinding(ApSetWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApSetWifiActivity_ViewBinding(ApSetWifiActivity target, View source) {
    this.target = target;

    // This must succeed before the activity's initData sets the adapter; a missing video_list id
    // or a view that is not a RecyclerView throws here.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApSetWifiActivity target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
  }
}
