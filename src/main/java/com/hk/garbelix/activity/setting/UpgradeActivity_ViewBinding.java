/*
 * Binds the old-version, new-version and tip text views onto UpgradeActivity, and routes taps on
 * the upgrade button to upgrade() through a debouncing listener. Unbind nulls the three fields,
 * detaches the listener and may run only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  private View upgradeView;

  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeActivity_ViewBinding(final UpgradeActivity target, View source) {
    this.target = target;

    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_tip, "field 'tvContent'", TextView.class);
    View view;
    // tv_upgrade has no activity field; its reference lives only in upgradeView so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'upgrade'");
    upgradeView = view;
    // Debouncing keeps a quick double tap from opening two upgrade dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upgrade();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOld = null;
    target.tvNew = null;
    target.tvContent = null;

    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
