/*
 * Uses ButterKnife to bind the activity's three view fields by id and to wire the cancel and save
 * buttons to its methods. unbind reverses this and may run only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.crop.EffectLayout;

public class DetectionAeraActivity_ViewBinding implements Unbinder {
  private DetectionAeraActivity target;

  private View cancelView;

  private View saveView;

  public DetectionAeraActivity_ViewBinding(DetectionAeraActivity target) {
    // With no root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DetectionAeraActivity_ViewBinding(final DetectionAeraActivity target, View source) {
    this.target = target;

    View view;
    // If a view is absent or has another type, findRequiredViewAsType throws, using the quoted
    // field name in its message.
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.elContent = Utils.findRequiredViewAsType(source, R.id.effect_view, "field 'elContent'", EffectLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    cancelView = view;
    // DebouncingOnClickListener ignores a second click that comes in right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    DetectionAeraActivity target = this.target;
    // A second call to unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
    target.elContent = null;
    target.rlContent = null;

    // Removing the listeners means the views no longer refer to the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
