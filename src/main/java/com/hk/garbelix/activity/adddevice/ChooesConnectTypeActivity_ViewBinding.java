/*
 * Fills the lvContent field of ChooesConnectTypeActivity with the GridView lv_select_connect_type
 * found under the given root, and nulls it again on unbind; no click listeners are set.
 */
package com.hk.garbelix.activity.adddevice;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public final class ChooesConnectTypeActivity_ViewBinding implements Unbinder {
  private ChooesConnectTypeActivity target;

  @UiThread
  public ChooesConnectTypeActivity_ViewBinding(ChooesConnectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooesConnectTypeActivity_ViewBinding(ChooesConnectTypeActivity target, View source) {
    this.target = target;

    // The optional lookup leaves lvContent null rather than throwing when the layout lacks this
    // id, so code using it must allow null.
    target.lvContent = Utils.findOptionalViewAsType(source, R.id.lv_select_connect_type, "field 'lvContent'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the activity's field can still be cleared after this.target is
    // nulled.
    ChooesConnectTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContent = null;
  }
}
