/*
 * Binds the ListView field of a ChooesConnectTypeActivity, looked up in the activity's decor view
 * unless another root is given, and clears it again in unbind.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class ChooesConnectTypeActivity_ViewBinding implements Unbinder {
  private ChooesConnectTypeActivity target;

  @UiThread
  public ChooesConnectTypeActivity_ViewBinding(ChooesConnectTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooesConnectTypeActivity_ViewBinding(ChooesConnectTypeActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_select_connect_type, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooesConnectTypeActivity target = this.target;
    // unbind works once; the target is nulled, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
