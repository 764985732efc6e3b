/*
 * Binds the ExpandableListView with id lv_light to LightPromptActivity.lv and clears it again on
 * unbind; no listeners are set. The one-argument constructor searches the window's decor view.
 */
package com.talririo.smartcall.activity.video;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class LightPromptActivity_ViewBinding implements Unbinder {
  private LightPromptActivity target;

  @UiThread
  public LightPromptActivity_ViewBinding(LightPromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LightPromptActivity_ViewBinding(LightPromptActivity target, View source) {
    this.target = target;

    View view;
    // Looked up and then cast, so a missing id or another view type under lv_light throws
    // IllegalStateException naming field 'lv'.
    view = Utils.findRequiredView(source, R.id.lv_light, "field 'lv'");
    target.lv = Utils.castView(view, R.id.lv_light, "field 'lv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightPromptActivity target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
