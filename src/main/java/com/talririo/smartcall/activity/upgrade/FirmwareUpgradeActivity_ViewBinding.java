/*
 * Binds the firmware upgrade screen's views to fields on the activity, wires two click handlers,
 * and undoes both on unbind. The one-argument constructor searches the window's decor view and
 * hands off to the two-argument constructor, which finds each view by id, checks its type and
 * stores it on the target. A missing view or a view of the wrong class makes ButterKnife's Utils
 * throw there, so the layout and the activity's fields must agree. The two clickable views are
 * also kept in this object, so that unbind can detach their listeners after it has nulled the
 * target's fields.
 */
package com.talririo.smartcall.activity.upgrade;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.ConfigItemLayout;
import com.hk.hiseex.R;

public class FirmwareUpgradeActivity_ViewBinding implements Unbinder {
  private FirmwareUpgradeActivity target;

  /**
   * Held only so unbind can remove the click listener that the constructor attaches.
   */
  private View viewFirmwareUpgrade;

  private View viewIcoBack;

  @UiThread
  public FirmwareUpgradeActivity_ViewBinding(FirmwareUpgradeActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // is found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmwareUpgradeActivity_ViewBinding(final FirmwareUpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleText'", TextView.class);
    target.mFirmwareCurrentVersion = Utils.findRequiredViewAsType(source, R.id.firmware_current_version, "field 'mFirmwareCurrentVersion'", ConfigItemLayout.class);
    target.mFirmwareLatestVersion = Utils.findRequiredViewAsType(source, R.id.firmware_latest_version, "field 'mFirmwareLatestVersion'", ConfigItemLayout.class);
    target.mFirmwareUpgradeDesc = Utils.findRequiredViewAsType(source, R.id.firmware_upgrade_desc, "field 'mFirmwareUpgradeDesc'", TextView.class);
    // The description names both the field and the click method, so a missing view produces an
    // error that mentions both.
    view = Utils.findRequiredView(source, R.id.firmware_upgrade, "field 'mFirmwareUpgrade' and method 'onFirmwareUpgradeClicked'");
    target.mFirmwareUpgrade = Utils.castView(view, R.id.firmware_upgrade, "field 'mFirmwareUpgrade'", FrameLayout.class);
    viewFirmwareUpgrade = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap starts the upgrade handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirmwareUpgradeClicked();
      }
    });
    target.mFirmwareDownloadPanel = Utils.findRequiredViewAsType(source, R.id.firmware_download_panel, "field 'mFirmwareDownloadPanel'", RelativeLayout.class);
    target.mFirmwareProgressText = Utils.findRequiredViewAsType(source, R.id.firmware_progress_text, "field 'mFirmwareProgressText'", TextView.class);
    target.mFirmwareDownloadProgressBar = Utils.findRequiredViewAsType(source, R.id.firmware_download_progress, "field 'mFirmwareDownloadProgressBar'", ProgressBar.class);
    target.mFirmwareUpgradeButton = Utils.findRequiredViewAsType(source, R.id.firmware_upgrade_button, "field 'mFirmwareUpgradeButton'", TextView.class);
    target.mTitleBackground = Utils.findRequiredViewAsType(source, R.id.title_background, "field 'mTitleBackground'", ImageView.class);
    // The back icon is looked up only for its click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ico_back, "method 'onBackPressed'");
    viewIcoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmwareUpgradeActivity target = this.target;
    // A second unbind fails here because the line below cleared the target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.mFirmwareCurrentVersion = null;
    target.mFirmwareLatestVersion = null;
    target.mFirmwareUpgradeDesc = null;
    target.mFirmwareUpgrade = null;
    target.mFirmwareDownloadPanel = null;
    target.mFirmwareProgressText = null;
    target.mFirmwareDownloadProgressBar = null;
    target.mFirmwareUpgradeButton = null;
    target.mTitleBackground = null;

    // The listeners were attached after the view lookups succeeded, so these references are set
    // whenever construction finished.
    viewFirmwareUpgrade.setOnClickListener(null);
    viewFirmwareUpgrade = null;
    viewIcoBack.setOnClickListener(null);
    viewIcoBack = null;
  }
}
