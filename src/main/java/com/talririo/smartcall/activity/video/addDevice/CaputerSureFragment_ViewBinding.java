/*
 * Binds the views and click handlers of a CaputerSureFragment from its root view, and undoes all
 * of it in unbind. The constructor writes four widget fields and a button field into the target
 * and hooks two clickable views to the fragment's setCommit and setHelp. unbind clears those
 * fields and listeners, and it may run only once.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.CustomCheckBox;
import com.hk.hiseex.R;

public class CaputerSureFragment_ViewBinding implements Unbinder {
  private CaputerSureFragment target;

  /**
   * Kept so unbind can detach the click listener from the next button.
   */
  private View view7f0900f6;

  /**
   * Kept so unbind can detach the listener that calls setHelp.
   */
  private View view7f0906e4;

  @UiThread
  public CaputerSureFragment_ViewBinding(final CaputerSureFragment target, View source) {
    this.target = target;

    View view;
    // The ivGif field is filled from the view with id seach_pb; a missing or mistyped view throws,
    // and the message names the field.
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.seach_pb, "field 'ivGif'", ImageView.class);
    target.ccbOne = Utils.findRequiredViewAsType(source, R.id.ccb_one, "field 'ccbOne'", CustomCheckBox.class);
    target.ccbTwo = Utils.findRequiredViewAsType(source, R.id.ccb_two, "field 'ccbTwo'", CustomCheckBox.class);
    target.ccbThree = Utils.findRequiredViewAsType(source, R.id.ccb_three, "field 'ccbThree'", CustomCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'tvCommit' and method 'setCommit'");
    target.tvCommit = Utils.castView(view, R.id.btn_next, "field 'tvCommit'", TextView.class);
    view7f0900f6 = view;
    // The debouncing listener drops rapid repeat taps before calling setCommit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unheared_voice, "method 'setHelp'");
    view7f0906e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaputerSureFragment target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;
    target.ccbOne = null;
    target.ccbTwo = null;
    target.ccbThree = null;
    target.tvCommit = null;

    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f0906e4.setOnClickListener(null);
    view7f0906e4 = null;
  }
}
