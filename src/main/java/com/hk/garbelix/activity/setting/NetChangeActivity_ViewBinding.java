/*
 * Connects NetChangeActivity's annotated fields and click handlers to views in its layout, and
 * detaches them again. The constructor looks up each view by id, casts it to the field's type, and
 * sets a debouncing click listener that forwards to start, clear, showEye or changetWifi. The four
 * click views are kept in fields so that unbind can remove their listeners. unbind clears the
 * target's fields and listeners and may be called only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class NetChangeActivity_ViewBinding implements Unbinder {
  private NetChangeActivity target;

  private View view7f090b83;

  private View view7f090466;

  private View view7f09048a;

  private View view7f0901e2;

  public NetChangeActivity_ViewBinding(NetChangeActivity target) {
    // With no view given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public NetChangeActivity_ViewBinding(final NetChangeActivity target, View source) {
    this.target = target;

    View view;
    target.mWifiName = Utils.findRequiredViewAsType(source, R.id.wifi_name, "field 'mWifiName'", EditText.class);
    target.mWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mWifiPwd'", EditText.class);
    // A required lookup fails with the quoted description if the id is absent, naming the field
    // and the method that needed it.
    view = Utils.findRequiredView(source, R.id.start, "field 'mStartBtn' and method 'start'");
    target.mStartBtn = Utils.castView(view, R.id.start, "field 'mStartBtn'", TextView.class);
    view7f090b83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'clear'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view7f090466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mShowPasscheck' and method 'showEye'");
    target.mShowPasscheck = Utils.castView(view, R.id.iv_eye, "field 'mShowPasscheck'", ImageView.class);
    view7f09048a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEye();
      }
    });
    // This control has a click handler but no field, so only the listener is wired.
    view = Utils.findRequiredView(source, R.id.choose_wifi, "method 'changetWifi'");
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changetWifi();
      }
    });
  }

  @Override
  public void unbind() {
    NetChangeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWifiName = null;
    target.mWifiPwd = null;
    target.mStartBtn = null;
    target.ivClear = null;
    target.mShowPasscheck = null;

    // Removing the listeners stops later taps from calling into an activity whose fields are now
    // null.
    view7f090b83.setOnClickListener(null);
    view7f090b83 = null;
    view7f090466.setOnClickListener(null);
    view7f090466 = null;
    view7f09048a.setOnClickListener(null);
    view7f09048a = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
