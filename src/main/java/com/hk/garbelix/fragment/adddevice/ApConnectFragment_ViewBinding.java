/*
 * Connects an ApConnectFragment to its inflated layout. The constructor finds the Wi-Fi name text,
 * preview image, device name text and status icon and stores them in the fragment's fields. It
 * then routes taps on five views to fragment methods, and keeps each clickable view in a field of
 * its own so that unbind can detach its listener later. unbind must follow the constructor once
 * only; it clears the fragment's fields and listeners so the views stop pointing back at the
 * fragment.
 */
package com.hk.garbelix.fragment.adddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class ApConnectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ApConnectFragment target;

  private View viewIvPreImg;

  private View viewBtnSure;

  private View viewLlMessage;

  private View viewLlPlayback;

  private View viewLlSetting;

  public ApConnectFragment_ViewBinding(final ApConnectFragment target, View source) {
    this.target = target;

    View view;
    target.tvwifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvwifiName'", TextView.class);
    // The preview image is both a stored field and a click target, so it is fetched once as a
    // plain View, cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_pre_img, "field 'ivPreImg' and method 'gotoPlayVideo'");
    target.ivPreImg = Utils.castView(view, R.id.iv_pre_img, "field 'ivPreImg'", ImageView.class);
    viewIvPreImg = view;
    // DebouncingOnClickListener drops any further tap that lands before the main thread has
    // re-enabled clicks, so a quick double tap calls gotoPlayVideo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPlayVideo();
      }
    });
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_devicename, "field 'tvDeviceName'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_device_status, "field 'ivStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'setApWif'");
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setApWif();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'gotoMsg'");
    viewLlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_playback, "method 'gotoHistory'");
    viewLlPlayback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'gotoSetting'");
    viewLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSetting();
      }
    });
  }

  @Override
  public void unbind() {
    ApConnectFragment target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvwifiName = null;
    target.ivPreImg = null;
    target.tvDeviceName = null;
    target.ivStatus = null;

    viewIvPreImg.setOnClickListener(null);
    viewIvPreImg = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewLlMessage.setOnClickListener(null);
    viewLlMessage = null;
    viewLlPlayback.setOnClickListener(null);
    viewLlPlayback = null;
    viewLlSetting.setOnClickListener(null);
    viewLlSetting = null;
  }
}
