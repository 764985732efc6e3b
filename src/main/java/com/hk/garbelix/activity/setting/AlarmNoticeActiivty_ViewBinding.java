/*
 * Connects AlarmNoticeActiivty's four view fields to their layout ids and sends clicks on
 * ll_content to settingNoticeInterval. unbind nulls the fields and removes the click listener, and
 * a second call throws IllegalStateException.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public class AlarmNoticeActiivty_ViewBinding implements Unbinder {
  private AlarmNoticeActiivty target;

  /**
   * The clicked view is kept here so that unbind can remove its listener after the field on the
   * target has been cleared.
   */
  private View llContentView;

  public AlarmNoticeActiivty_ViewBinding(AlarmNoticeActiivty target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlarmNoticeActiivty_ViewBinding(final AlarmNoticeActiivty target, View source) {
    this.target = target;

    View view;
    target.cilSystem = Utils.findRequiredViewAsType(source, R.id.motion_system_notice, "field 'cilSystem'", ConfigItemLayout.class);
    target.cilForceNotice = Utils.findRequiredViewAsType(source, R.id.motion_force_notice, "field 'cilForceNotice'", ConfigItemLayout.class);
    target.tvNoticeDistance = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvNoticeDistance'", TextView.class);
    // The view is looked up once and then used both as the llContent field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'settingNoticeInterval'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    // The debouncing listener forwards each accepted click to the activity's
    // settingNoticeInterval.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingNoticeInterval();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmNoticeActiivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cilSystem = null;
    target.cilForceNotice = null;
    target.tvNoticeDistance = null;
    target.llContent = null;

    // The listener is removed so the view no longer refers back to the unbound activity.
    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
