/*
 * Attaches the Wi-Fi name text view to a WifiAdapterHolder and clears it when unbound.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public final class WifiAdapterHolder_ViewBinding implements Unbinder {
  private WifiAdapterHolder target;

  @UiThread
  public WifiAdapterHolder_ViewBinding(WifiAdapterHolder target, View source) {
    this.target = target;

    // This is an optional lookup, so a layout without wifi_name leaves the field null instead of
    // throwing. Code that uses it must allow for null.
    target.tvWifiName = Utils.findOptionalViewAsType(source, R.id.wifi_name, "field 'tvWifiName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiAdapterHolder target = this.target;
    // The target is nulled right after, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWifiName = null;
  }
}
