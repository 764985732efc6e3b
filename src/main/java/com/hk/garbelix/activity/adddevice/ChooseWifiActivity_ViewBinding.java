/*
 * Binds ChooseWifiActivity. It sets tvStep1 to the required TextView tv_guide_step_1, and wires
 * btn_sure and tv_help with debouncing click listeners that call setConnectDevice and goHelp. It
 * keeps both clicked views so unbind can detach their listeners and clear the field; a second
 * unbind throws.
 */
package com.hk.garbelix.activity.adddevice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class ChooseWifiActivity_ViewBinding implements Unbinder {
  private ChooseWifiActivity target;

  private View viewBtnSure;

  private View viewTvHelp;

  @UiThread
  public ChooseWifiActivity_ViewBinding(ChooseWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseWifiActivity_ViewBinding(final ChooseWifiActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or is not a TextView, so initData can use
    // tvStep1 without a null check.
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_guide_step_1, "field 'tvStep1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'setConnectDevice'");
    viewBtnSure = view;
    // The debouncing listener drops a second tap that arrives while the first is still pending, so
    // the settings screen is not launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setConnectDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'goHelp'");
    viewTvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held locally because this.target is nulled before the activity's tvStep1 field is cleared.
    ChooseWifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStep1 = null;

    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewTvHelp.setOnClickListener(null);
    viewTvHelp = null;
  }
}
