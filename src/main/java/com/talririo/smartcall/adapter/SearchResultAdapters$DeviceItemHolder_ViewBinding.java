/*
 * Wires a DeviceItemHolder to its row: the constructor finds the icon, alias text and row layout
 * by id in the inflated view and stores them in the holder's fields, and unbind nulls them again.
 */
package com.talririo.smartcall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class SearchResultAdapters$DeviceItemHolder_ViewBinding implements Unbinder {
  private SearchResultAdapters.DeviceItemHolder target;

  @UiThread
  public SearchResultAdapters$DeviceItemHolder_ViewBinding(SearchResultAdapters.DeviceItemHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view has another class; the quoted text names the field in
    // that error.
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.deviceAlice = Utils.findRequiredViewAsType(source, R.id.device_alice, "field 'deviceAlice'", TextView.class);
    target.deviceItemLayout = Utils.findRequiredViewAsType(source, R.id.device_item_layout, "field 'deviceItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapters.DeviceItemHolder target = this.target;
    // A binding clears only once; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIcon = null;
    target.deviceAlice = null;
    target.deviceItemLayout = null;
  }
}
