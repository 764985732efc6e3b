/*
 * Looks up the single push-switch view of SettingMSGActivity, assigns it to the activity's
 * recvPush field, and clears that field on unbind. A second unbind call throws, because the first
 * one clears the target reference.
 */
package com.talririo.smartcall.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

public class SettingMSGActivity_ViewBinding implements Unbinder {
  private SettingMSGActivity target;

  @UiThread
  public SettingMSGActivity_ViewBinding(SettingMSGActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMSGActivity_ViewBinding(SettingMSGActivity target, View source) {
    this.target = target;

    // Throws if recv_push_msg is missing under source or is not a ConfigItemLayout.
    target.recvPush = Utils.findRequiredViewAsType(source, R.id.recv_push_msg, "field 'recvPush'", ConfigItemLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMSGActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recvPush = null;
  }
}
