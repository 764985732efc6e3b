/*
 * Connects a ConncetWifiAdapter.ConnectWifiHolder to its SSID text, signal icon and clickable
 * content view, and clears all three fields on unbind.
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

public class ConncetWifiAdapter$ConnectWifiHolder_ViewBinding implements Unbinder {
  private ConncetWifiAdapter.ConnectWifiHolder target;

  @UiThread
  public ConncetWifiAdapter$ConnectWifiHolder_ViewBinding(
      ConncetWifiAdapter.ConnectWifiHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvName'", TextView.class);
    // iv_single must be an ImageView; a view of another type throws when the holder is created.
    target.ivSignal = Utils.findRequiredViewAsType(source, R.id.iv_single, "field 'ivSignal'", ImageView.class);
    // The content view is fetched as a plain View with no type check, because the holder only
    // needs it for a click listener.
    target.view = Utils.findRequiredView(source, R.id.re_content, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConncetWifiAdapter.ConnectWifiHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSignal = null;
    target.view = null;
  }
}
