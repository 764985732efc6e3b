/*
 * Connects a CruiseTimeHolder to its inflated row: the constructor finds the cli_content view in
 * source as a ConfigItemLayout and stores it in the holder's configItemLayout, and unbind later
 * sets that field back to null.
 */
package com.hk.garbelix.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class CruiseTimeAdapter$CruiseTimeHolder_ViewBinding implements Unbinder {
  private CruiseTimeAdapter.CruiseTimeHolder target;

  @UiThread
  public CruiseTimeAdapter$CruiseTimeHolder_ViewBinding(CruiseTimeAdapter.CruiseTimeHolder target,
      View source) {
    this.target = target;

    target.configItemLayout = Utils.findRequiredViewAsType(source, R.id.cli_content, "field 'configItemLayout'", ConfigItemLayout.class);
  }

  @Override
  public void unbind() {
    CruiseTimeAdapter.CruiseTimeHolder target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.configItemLayout = null;
  }
}
