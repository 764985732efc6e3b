/*
 * Connects AlarmAudioSettingActivity's rvAlarmAudio field to the view with id rv_audio_recommend,
 * found either under the activity's decor view or under a given root view. unbind clears the field
 * and the stored target, and a second call throws IllegalStateException.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class AlarmAudioSettingActivity_ViewBinding implements Unbinder {
  private AlarmAudioSettingActivity target;

  public AlarmAudioSettingActivity_ViewBinding(AlarmAudioSettingActivity target) {
    // With no root given, the activity's whole window decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public AlarmAudioSettingActivity_ViewBinding(AlarmAudioSettingActivity target, View source) {
    this.target = target;

    target.rvAlarmAudio = Utils.findRequiredViewAsType(source, R.id.rv_audio_recommend, "field 'rvAlarmAudio'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlarmAudioSettingActivity target = this.target;
    // The target is nulled first, so a later call fails here rather than clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAlarmAudio = null;
  }
}
