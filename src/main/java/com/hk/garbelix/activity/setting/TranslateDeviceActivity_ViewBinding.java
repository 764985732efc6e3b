/*
 * Wires TranslateDeviceActivity to its layout. It looks up the QR image, the enlarged image, the
 * overlay container and the confirm button. It assigns the views the activity uses as fields, and
 * routes clicks to zoomImage, hideScalView and freshImage through debouncing listeners. The
 * clicked views are kept here so unbind can detach their listeners after the activity's fields are
 * nulled.
 */
package com.hk.garbelix.activity.setting;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class TranslateDeviceActivity_ViewBinding implements Unbinder {
  private TranslateDeviceActivity target;

  /**
   * Held only so unbind can remove the click listeners; btn_confirm has no activity field at all.
   */
  private View qrcodeView;
  private View scaleContentView;
  private View confirmView;

  public TranslateDeviceActivity_ViewBinding(TranslateDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TranslateDeviceActivity_ViewBinding(final TranslateDeviceActivity target, View source) {
    this.target = target;

    View view;
    // The QR image is looked up once and serves both as the ivQrcodeImg field and as the click
    // source for zoomImage.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcodeImg' and method 'zoomImage'");
    target.ivQrcodeImg = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcodeImg'", ImageView.class);
    qrcodeView = view;
    // Debouncing listeners drop rapid repeat taps, so a double tap does not fire the same action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomImage();
      }
    });
    target.ivScaleImg = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_scale, "field 'ivScaleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_content, "field 'scaleView' and method 'hideScalView'");
    target.scaleView = view;
    scaleContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideScalView();
      }
    });
    // The confirm button is wired only to freshImage, which reissues the server request.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'freshImage'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.freshImage();
      }
    });
  }

  @Override
  public void unbind() {
    TranslateDeviceActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcodeImg = null;
    target.ivScaleImg = null;
    target.scaleView = null;

    // Detaching the listeners drops the views' references to the activity captured in the
    // anonymous classes.
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    scaleContentView.setOnClickListener(null);
    scaleContentView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
