/*
 * Stores the row's title text view, found under the tv_device_ip id, into a WifiListAapter holder
 * and clears it on unbind.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class WifiListAapter$WifiListHolder_ViewBinding implements Unbinder {
  private WifiListAapter.WifiListHolder target;

  @UiThread
  public WifiListAapter$WifiListHolder_ViewBinding(WifiListAapter.WifiListHolder target, View source) {
    this.target = target;

    // This is a required lookup. A missing or mistyped view throws with a message naming the field
    // tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_device_ip, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiListAapter.WifiListHolder target = this.target;
    // Calling unbind a second time throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
