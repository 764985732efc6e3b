/*
 * Connects `OtherSettingActivity`'s view fields and click methods to views looked up under a root
 * view. The one-argument constructor uses the activity window's decor view as that root. Six views
 * get a click listener that forwards to the matching activity method, and three of them are also
 * stored in the activity's public fields. `unbind` reverses all of this and may run only once.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class OtherSettingActivity_ViewBinding implements Unbinder {
  private OtherSettingActivity target;

  private View viewSendLog;

  private View viewReset;

  private View viewChangeDevice;

  private View viewRestart;

  private View viewWifi;

  private View viewTimezone;

  public OtherSettingActivity_ViewBinding(OtherSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherSettingActivity_ViewBinding(final OtherSettingActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws if the id is missing from the layout, putting the quoted
    // description in the exception message.
    view = Utils.findRequiredView(source, R.id.ly_change_device, "field 'translateView' and method 'settingTranslateDevice'");
    target.translateView = view;
    viewChangeDevice = view;
    // The debouncing listener ignores rapid repeat taps, so one tap does not start a second screen
    // or a second device request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingTranslateDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_reset, "field 'resetView' and method 'onReset'");
    target.resetView = view;
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wifi, "field 'netView' and method 'settingWifiInfo'");
    target.netView = view;
    viewWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingWifiInfo();
      }
    });
    // Send-log, restart and timezone have no activity field, so they are kept here only so
    // `unbind` can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ly_send_log, "method 'sendLog'");
    viewSendLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart, "method 'reStart'");
    viewRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_timezone, "method 'settingZone'");
    viewTimezone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingZone();
      }
    });
  }

  @Override
  public void unbind() {
    OtherSettingActivity target = this.target;
    // `target` becomes null on the first call, so a second call fails at once instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.translateView = null;
    target.resetView = null;
    target.netView = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the activity.
    viewChangeDevice.setOnClickListener(null);
    viewChangeDevice = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewWifi.setOnClickListener(null);
    viewWifi = null;
    viewSendLog.setOnClickListener(null);
    viewSendLog = null;
    viewRestart.setOnClickListener(null);
    viewRestart = null;
    viewTimezone.setOnClickListener(null);
    viewTimezone = null;
  }
}
