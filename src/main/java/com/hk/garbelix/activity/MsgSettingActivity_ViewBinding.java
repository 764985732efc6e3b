/*
 * Binds MsgSettingActivity's switch and hint text by id and routes clicks on the rl_notice row to
 * gotoSetting. unbind clears those fields and the listener, and it throws IllegalStateException if
 * called a second time.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.SwitchButton;

public class MsgSettingActivity_ViewBinding implements Unbinder {
  private MsgSettingActivity target;

  /**
   * Kept so that unbind can remove the rl_notice click listener.
   */
  private View gotoSettingClickView;

  public MsgSettingActivity_ViewBinding(MsgSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgSettingActivity_ViewBinding(final MsgSettingActivity target, View source) {
    this.target = target;

    // Lookups throw if an id is missing or the view is of the wrong class, so the layout must
    // contain sb_btn, tv_arror and rl_notice.
    target.sbBtn = Utils.findRequiredViewAsType(source, R.id.sb_btn, "field 'sbBtn'", SwitchButton.class);
    target.systemNotice = Utils.findRequiredViewAsType(source, R.id.tv_arror, "field 'systemNotice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'gotoSetting'");
    gotoSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target and clearing it before anything else lets a repeated call detect the null and
    // throw.
    MsgSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbBtn = null;
    target.systemNotice = null;

    gotoSettingClickView.setOnClickListener(null);
    gotoSettingClickView = null;
  }
}
