/*
 * Wires SettingRotateActivity's four orientation switches and two tip labels to its fields, and
 * sends debounced taps on the labels to defaultClick and reverseClick. The switches get no
 * listener here, because the activity attaches its own check listeners after binding. unbind
 * clears the fields and the label listeners and may run only once.
 */
package com.talririo.smartcall.activity.video.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.widget.view.SwitchButton;
import com.hk.hiseex.R;

public class SettingRotateActivity_ViewBinding implements Unbinder {
  private SettingRotateActivity target;

  /**
   * Raw label views, kept only so unbind can remove their click listeners.
   */
  private View view2131297865;

  private View view2131297866;

  @UiThread
  public SettingRotateActivity_ViewBinding(SettingRotateActivity target) {
    // The search starts at the decor view, so the content view must be set first, as the
    // activity's onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingRotateActivity_ViewBinding(final SettingRotateActivity target, View source) {
    this.target = target;

    View view;
    target.positiveImgCheck = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'positiveImgCheck'", SwitchButton.class);
    target.reverseImageCheck = Utils.findRequiredViewAsType(source, R.id.rotate_img, "field 'reverseImageCheck'", SwitchButton.class);
    target.positiveCheck = Utils.findRequiredViewAsType(source, R.id.rotate_default, "field 'positiveCheck'", SwitchButton.class);
    target.reverseCheck = Utils.findRequiredViewAsType(source, R.id.rotate, "field 'reverseCheck'", SwitchButton.class);
    // tips1 forwards to defaultClick, which the activity uses to select the reverse direction;
    // tips2 forwards to reverseClick, which selects the default.
    view = Utils.findRequiredView(source, R.id.tips1, "field 'tvTip1' and method 'defaultClick'");
    target.tvTip1 = Utils.castView(view, R.id.tips1, "field 'tvTip1'", TextView.class);
    view2131297865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.defaultClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tips2, "field 'tvTip2' and method 'reverseClick'");
    target.tvTip2 = Utils.castView(view, R.id.tips2, "field 'tvTip2'", TextView.class);
    view2131297866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reverseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingRotateActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positiveImgCheck = null;
    target.reverseImageCheck = null;
    target.positiveCheck = null;
    target.reverseCheck = null;
    target.tvTip1 = null;
    target.tvTip2 = null;

    view2131297865.setOnClickListener(null);
    view2131297865 = null;
    view2131297866.setOnClickListener(null);
    view2131297866 = null;
  }
}
