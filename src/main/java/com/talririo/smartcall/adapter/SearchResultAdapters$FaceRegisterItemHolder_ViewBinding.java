/*
 * Wires a FaceRegisterItemHolder to its row: the constructor finds the icon, alias text, row
 * layout, selection checkbox and registered-count text by id in the inflated view and fills the
 * holder's fields, and unbind nulls all five again. The layout must contain all five ids, since
 * each lookup is required.
 */
package com.talririo.smartcall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class SearchResultAdapters$FaceRegisterItemHolder_ViewBinding implements Unbinder {
  private SearchResultAdapters.FaceRegisterItemHolder target;

  @UiThread
  public SearchResultAdapters$FaceRegisterItemHolder_ViewBinding(
      SearchResultAdapters.FaceRegisterItemHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another class, naming the field
    // from the quoted text.
    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.deviceAlice = Utils.findRequiredViewAsType(source, R.id.device_alice, "field 'deviceAlice'", TextView.class);
    target.deviceItemLayout = Utils.findRequiredViewAsType(source, R.id.device_item_layout, "field 'deviceItemLayout'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.registerCount = Utils.findRequiredViewAsType(source, R.id.register_count, "field 'registerCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapters.FaceRegisterItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes any later unbind throw at the check above.
    this.target = null;

    target.deviceIcon = null;
    target.deviceAlice = null;
    target.deviceItemLayout = null;
    target.checkBox = null;
    target.registerCount = null;
  }
}
