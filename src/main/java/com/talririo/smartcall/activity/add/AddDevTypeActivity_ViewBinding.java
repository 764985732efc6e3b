/*
 * Puts the RecyclerView with id device_type_list into the activity's typeList field and clears the
 * field again on unbind; each binder can be unbound only once.
 */
package com.talririo.smartcall.activity.add;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class AddDevTypeActivity_ViewBinding implements Unbinder {
  private AddDevTypeActivity target;

  @UiThread
  public AddDevTypeActivity_ViewBinding(AddDevTypeActivity target) {
    // With no explicit view, the lookup runs against the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDevTypeActivity_ViewBinding(AddDevTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // RecyclerView.
    target.typeList = Utils.findRequiredViewAsType(source, R.id.device_type_list, "field 'typeList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevTypeActivity target = this.target;
    // The target is cleared before the field, so a second unbind call throws instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeList = null;
  }
}
