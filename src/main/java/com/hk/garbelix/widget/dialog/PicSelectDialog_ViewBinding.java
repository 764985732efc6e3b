/*
 * Wires PicSelectDialog's views to its fields using Butter Knife. The three text views are looked
 * up as optional, so a layout without them leaves those fields null. The cancel view is required,
 * and its clicks go to gotosetCancel through a debouncing listener. The one-argument constructor
 * searches the dialog window's decor view, so the content must already be set. unbind nulls the
 * fields and the cancel listener. A second unbind throws IllegalStateException.
 */
package com.hk.garbelix.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public final class PicSelectDialog_ViewBinding implements Unbinder {
  private PicSelectDialog target;

  private View viewcancel;

  @UiThread
  public PicSelectDialog_ViewBinding(PicSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicSelectDialog_ViewBinding(final PicSelectDialog target, View source) {
    this.target = target;

    View view;
    target.tvTakePhoto = Utils.findOptionalViewAsType(source, R.id.tv_takephoto, "field 'tvTakePhoto'", TextView.class);
    target.tvChoosePhoto = Utils.findOptionalViewAsType(source, R.id.tv_choose_photo, "field 'tvChoosePhoto'", TextView.class);
    target.tvShowSave = Utils.findOptionalViewAsType(source, R.id.tv_save_photo, "field 'tvShowSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'gotosetCancel'");
    viewcancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotosetCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PicSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTakePhoto = null;
    target.tvChoosePhoto = null;
    target.tvShowSave = null;

    viewcancel.setOnClickListener(null);
    viewcancel = null;
  }
}
