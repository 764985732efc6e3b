/*
 * Wires GuideToSetWifiFragment's annotated fields and click methods to views in its layout, and
 * releases them on unbind. The constructor looks up each required view, failing if one is missing,
 * and attaches debouncing click listeners that call sure() and goHelp(). unbind clears those
 * fields and listeners and can succeed only once.
 */
package com.hk.garbelix.fragment.adddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class GuideToSetWifiFragment_ViewBinding implements Unbinder {
  private GuideToSetWifiFragment target;

  /**
   * The clicked views are stored so unbind can detach their listeners later.
   */
  private View btnSure;

  private View tvHelp;

  public GuideToSetWifiFragment_ViewBinding(GuideToSetWifiFragment target, View source) {
    this.target = target;

    View view;
    target.ivWifiStyle = Utils.findRequiredViewAsType(source, R.id.iv_guide_wifi_style, "field 'ivWifiStyle'", ImageView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_guide_step_1, "field 'tvStep1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    btnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'goHelp'");
    tvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHelp();
      }
    });
  }

  @Override
  public void unbind() {
    GuideToSetWifiFragment target = this.target;
    // A null target means bindings were already cleared, so a second unbind fails instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWifiStyle = null;
    target.tvStep1 = null;

    btnSure.setOnClickListener(null);
    btnSure = null;
    tvHelp.setOnClickListener(null);
    tvHelp = null;
  }
}
