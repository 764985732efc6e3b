/*
 * Binds the views of a SettingActivity's layout to its fields and later releases them. The
 * one-argument constructor passes the activity's window decor view to the two-argument one, so
 * both use the same lookups. unbind may run only once after binding, since it clears the stored
 * target and a second call throws.
 */
package com.talririo.smartcall.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.ConfigItemLayout;
import com.talririo.smartcall.widget.SwitchTextButton;
import com.hk.hiseex.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Using the decor view lets the lookups reach every view in the activity's window, including
    // the content layout set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the requested
    // class. The quoted field name appears in that error message.
    target.recvPush = Utils.findRequiredViewAsType(source, R.id.recv_push_msg, "field 'recvPush'", ConfigItemLayout.class);
    target.enableVoice = Utils.findRequiredViewAsType(source, R.id.set_vioce, "field 'enableVoice'", ConfigItemLayout.class);
    target.enableVibrate = Utils.findRequiredViewAsType(source, R.id.set_vibrate, "field 'enableVibrate'", ConfigItemLayout.class);
    target.doorbellIncallNotication = Utils.findRequiredViewAsType(source, R.id.doorbell_incall_notification, "field 'doorbellIncallNotication'", ConfigItemLayout.class);
    target.clearCache = Utils.findRequiredViewAsType(source, R.id.clear_cache, "field 'clearCache'", ConfigItemLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ConfigItemLayout.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", ConfigItemLayout.class);
    target.mTempSbtn = Utils.findRequiredViewAsType(source, R.id.temp_sbtn, "field 'mTempSbtn'", SwitchTextButton.class);
    target.tempAbnormal = Utils.findRequiredViewAsType(source, R.id.temperature_abnormal, "field 'tempAbnormal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled first, so a repeated unbind fails fast with the
    // exception below and never touches the activity again.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.recvPush = null;
    target.enableVoice = null;
    target.enableVibrate = null;
    target.doorbellIncallNotication = null;
    target.clearCache = null;
    target.share = null;
    target.about = null;
    target.mTempSbtn = null;
    target.tempAbnormal = null;
  }
}
