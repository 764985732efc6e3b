/*
 * Connects an EventServiceAdapter.EvenetServiceHolder to its row view by looking up a type icon, a
 * name TextView and a status TextView in source. unbind clears all three holder fields, and a
 * second unbind throws IllegalStateException.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class EventServiceAdapter$EvenetServiceHolder_ViewBinding implements Unbinder {
  private EventServiceAdapter.EvenetServiceHolder target;

  @UiThread
  public EventServiceAdapter$EvenetServiceHolder_ViewBinding(
      EventServiceAdapter.EvenetServiceHolder target, View source) {
    this.target = target;

    target.ivServiceType = Utils.findRequiredViewAsType(source, R.id.iv_service_type, "field 'ivServiceType'", ImageView.class);
    // tvServicName is filled from tv_service_name. The spelling must match the holder's field
    // name.
    target.tvServicName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServicName'", TextView.class);
    // The open/closed status text goes into tvIsOpen, which is looked up by the tv_sub_title id.
    target.tvIsOpen = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvIsOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    EventServiceAdapter.EvenetServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a later call hits the check above.
    this.target = null;

    target.ivServiceType = null;
    target.tvServicName = null;
    target.tvIsOpen = null;
  }
}
