/*
 * Binds the device-name screen's views to the activity's fields and routes two clicks: the clear
 * icon calls clear() and the commit text calls save(), each through a debouncing listener. The
 * two-argument constructor does every lookup and fails at once if a required id is missing from
 * the layout. unbind() then nulls the activity's fields, detaches both listeners, and may run only
 * once for each binding.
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

public class ModifyDeviceNameActivity_ViewBinding implements Unbinder {
  private ModifyDeviceNameActivity target;

  private View ivClearView;

  private View tvCommitView;

  public ModifyDeviceNameActivity_ViewBinding(ModifyDeviceNameActivity target) {
    // The one-argument form searches the whole window decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyDeviceNameActivity_ViewBinding(final ModifyDeviceNameActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // The clear icon is looked up under R.id.iv_user; the same view then serves as both the
    // ivClear field and the click target for clear().
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivClear' and method 'clear'");
    target.ivClear = Utils.castView(view, R.id.iv_user, "field 'ivClear'", ImageView.class);
    // The clicked views are kept in fields so unbind() can still remove their listeners after the
    // activity's own references are nulled.
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'save'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_name, "field 'tvError'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyDeviceNameActivity target = this.target;
    // target is nulled on the first call, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivClear = null;
    target.tvCommit = null;
    target.tvError = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
