/*
 * Binds AudioSettingActivity's four view fields, the mic switch, the audio container, the seek bar
 * and the level label, from its layout and clears them in unbind. No click handlers are wired
 * here; the activity attaches its own listeners in initData.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class AudioSettingActivity_ViewBinding implements Unbinder {
  private AudioSettingActivity target;

  @UiThread
  public AudioSettingActivity_ViewBinding(AudioSettingActivity target) {
    // The decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioSettingActivity_ViewBinding(AudioSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.voiceSwitch = Utils.findRequiredViewAsType(source, R.id.view_voice_switch, "field 'voiceSwitch'", ConfigItemLayout.class);
    target.cilAudio = Utils.findRequiredViewAsType(source, R.id.view_devie_voice, "field 'cilAudio'", LinearLayout.class);
    target.acsbContent = Utils.findRequiredViewAsType(source, R.id.acsb_content, "field 'acsbContent'", AppCompatSeekBar.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioSettingActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceSwitch = null;
    target.cilAudio = null;
    target.acsbContent = null;
    target.tvPercent = null;
  }
}
