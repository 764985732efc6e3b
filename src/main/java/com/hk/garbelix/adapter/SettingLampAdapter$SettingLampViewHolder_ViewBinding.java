/*
 * Binds a lamp-mode row in the constructor, from the row view passed as source. unbind reverses it
 * and may run only once, since target is cleared first.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

/**
 * Wires the title, description and choice mark of a lamp mode row and clears them on unbind.
 */
public class SettingLampAdapter$SettingLampViewHolder_ViewBinding implements Unbinder {
  private SettingLampAdapter.SettingLampViewHolder target;

  @UiThread
  public SettingLampAdapter$SettingLampViewHolder_ViewBinding(SettingLampAdapter.SettingLampViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingLampAdapter.SettingLampViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivSelect = null;
  }
}
