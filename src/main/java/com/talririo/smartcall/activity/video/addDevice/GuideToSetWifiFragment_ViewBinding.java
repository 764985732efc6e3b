/*
 * Connects GuideToSetWifiFragment to its inflated layout. It finds the image view and the three
 * text views and stores them in the fragment's fields. It also attaches debounced click listeners
 * that call sure() for the confirm button and goHelp() for the help link. Each lookup is required
 * and throws with the given description if the view is missing. unbind nulls the fields, detaches
 * both listeners, and may be called only once.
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

import com.hk.hiseex.R;

public class GuideToSetWifiFragment_ViewBinding implements Unbinder {
  private GuideToSetWifiFragment target;

  private View btnSureView;

  private View tvHelpView;

  @UiThread
  public GuideToSetWifiFragment_ViewBinding(final GuideToSetWifiFragment target, View source) {
    this.target = target;

    View view;
    // The view type is checked against ImageView as the view is assigned.
    target.ivWifiStyle = Utils.findRequiredViewAsType(source, R.id.iv_guide_wifi_style, "field 'ivWifiStyle'", ImageView.class);
    target.mSetWiFiTips = Utils.findRequiredViewAsType(source, R.id.set_wifi_tips, "field 'mSetWiFiTips'", TextView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_guide_step_1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_guide_step_2, "field 'tvStep2'", TextView.class);
    // The confirm view is kept only to attach its click listener and to detach it again in unbind;
    // no fragment field refers to it.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'sure'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    // The help link is handled the same way: it is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'goHelp'");
    tvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideToSetWifiFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWifiStyle = null;
    target.mSetWiFiTips = null;
    target.tvStep1 = null;
    target.tvStep2 = null;

    // Both listeners are detached so that the released views no longer call back into the
    // fragment.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
  }
}
