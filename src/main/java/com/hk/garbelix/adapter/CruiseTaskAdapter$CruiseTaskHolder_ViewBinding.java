/*
 * Binds a CruiseTaskAdapter.CruiseTaskHolder's type icon, type label and content text by id, and
 * clears all three on unbind.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class CruiseTaskAdapter$CruiseTaskHolder_ViewBinding implements Unbinder {
  private CruiseTaskAdapter.CruiseTaskHolder target;

  /**
   * The holder's fields are package-private, so these assignments compile only because this class
   * is in the same package.
   */
  @UiThread
  public CruiseTaskAdapter$CruiseTaskHolder_ViewBinding(
      CruiseTaskAdapter.CruiseTaskHolder target, View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CruiseTaskAdapter.CruiseTaskHolder target = this.target;
    // The first unbind sets target to null, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvType = null;
    target.tvContent = null;
  }
}
