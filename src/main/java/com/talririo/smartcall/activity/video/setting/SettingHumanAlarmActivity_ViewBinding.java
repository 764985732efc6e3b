/*
 * Looks up the person-detect and sensitivity rows, stores them in SettingHumanAlarmActivity's
 * fields, and sends debounced clicks on the sensitivity row to clickSensitivity. unbind undoes
 * this by clearing those fields and the listener, and it may run only once per binding.
 */
package com.talririo.smartcall.activity.video.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

public class SettingHumanAlarmActivity_ViewBinding implements Unbinder {
  private SettingHumanAlarmActivity target;

  /**
   * Kept only so unbind can remove the click listener from the sensitivity row.
   */
  private View view7f09031b;

  @UiThread
  public SettingHumanAlarmActivity_ViewBinding(SettingHumanAlarmActivity target) {
    // The search starts at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingHumanAlarmActivity_ViewBinding(final SettingHumanAlarmActivity target, View source) {
    this.target = target;

    View view;
    target.personDetect = Utils.findRequiredViewAsType(source, R.id.item_person_detect, "field 'personDetect'", ConfigItemLayout.class);
    view = Utils.findRequiredView(source, R.id.item_sensitivity, "field 'sensitiveItem' and method 'clickSensitivity'");
    target.sensitiveItem = Utils.castView(view, R.id.item_sensitivity, "field 'sensitiveItem'", ConfigItemLayout.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSensitivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingHumanAlarmActivity target = this.target;
    // A second unbind fails here rather than quietly nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personDetect = null;
    target.sensitiveItem = null;

    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
