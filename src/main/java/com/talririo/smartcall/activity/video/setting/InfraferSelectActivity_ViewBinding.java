/*
 * Wires an InfraferSelectActivity's three ConfigItemLayout rows (auto, open, close) so that a
 * debounced click on any of them calls the activity's onCheckType with the clicked view, and fills
 * the activity's items list with the same three rows. The one-argument constructor binds against
 * the window's decor view, and the two-argument one does all lookups. unbind must run once after
 * binding: it clears items and all three listeners, and a second call throws.
 */
package com.talririo.smartcall.activity.video.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

public class InfraferSelectActivity_ViewBinding implements Unbinder {
  private InfraferSelectActivity target;

  /**
   * Kept only so unbind can detach the click listener from the cil_auto row.
   */
  private View view7f090136;

  /**
   * Kept only so unbind can detach the click listener from the cil_open row.
   */
  private View view7f09013b;

  /**
   * Kept only so unbind can detach the click listener from the cil_close row.
   */
  private View view7f090139;

  @UiThread
  public InfraferSelectActivity_ViewBinding(InfraferSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfraferSelectActivity_ViewBinding(final InfraferSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout without this row fails
    // at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.cil_auto, "method 'onCheckType'");
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cil_open, "method 'onCheckType'");
    view7f09013b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cil_close, "method 'onCheckType'");
    view7f090139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckType(p0);
      }
    });
    // items holds the rows in the order auto, close, open, which is not the order the listeners
    // were set in, so any index into items follows this order.
    target.items = Utils.listFilteringNull(
        Utils.<ConfigItemLayout>findRequiredViewAsType(source, R.id.cil_auto, "field 'items'", ConfigItemLayout.class),
        Utils.<ConfigItemLayout>findRequiredViewAsType(source, R.id.cil_close, "field 'items'", ConfigItemLayout.class),
        Utils.<ConfigItemLayout>findRequiredViewAsType(source, R.id.cil_open, "field 'items'", ConfigItemLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    InfraferSelectActivity target = this.target;
    // Nulling target below makes a second unbind throw here instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.items = null;

    view7f090136.setOnClickListener(null);
    view7f090136 = null;
    view7f09013b.setOnClickListener(null);
    view7f09013b = null;
    view7f090139.setOnClickListener(null);
    view7f090139 = null;
  }
}
