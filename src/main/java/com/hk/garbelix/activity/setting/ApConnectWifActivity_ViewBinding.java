/*
 * Binds ApConnectWifActivity's single ImageView field from its layout and clears it again in
 * unbind.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class ApConnectWifActivity_ViewBinding implements Unbinder {
  private ApConnectWifActivity target;

  @UiThread
  public ApConnectWifActivity_ViewBinding(ApConnectWifActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApConnectWifActivity_ViewBinding(ApConnectWifActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if iv_content is missing or is not an ImageView, so the
    // activity's initData can use the field without a null check.
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApConnectWifActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
  }
}
