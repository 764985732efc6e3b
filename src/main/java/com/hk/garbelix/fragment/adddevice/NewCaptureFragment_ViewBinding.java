/*
 * Connects NewCaptureFragment's view fields and click handlers to an inflated layout and clears
 * them again on unbind. The constructor looks up each required view. The two clickable views are
 * kept here so that unbind can remove their listeners.
 */
package com.hk.garbelix.fragment.adddevice;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class NewCaptureFragment_ViewBinding implements Unbinder {
  private NewCaptureFragment target;

  private View ivLightView;
  private View tvPhotoView;

  public NewCaptureFragment_ViewBinding(final NewCaptureFragment target, View source) {
    this.target = target;
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.rim, "field 'frameLayout'", FrameLayout.class);
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
    target.ViewLogo = Utils.findRequiredView(source, R.id.ll_logo_content, "field 'ViewLogo'");
    // tv_auto serves both as the ivLight field and as the showAutoLight click target, so it is
    // looked up once and then cast.
    View view = Utils.findRequiredView(source, R.id.tv_auto, "field 'ivLight' and method 'showAutoLight'");
    target.ivLight = Utils.castView(view, R.id.tv_auto, "field 'ivLight'", ImageView.class);
    ivLightView = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so a quick
    // double tap toggles the torch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showAutoLight();
      }
    });
    // tv_photo has no field; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'gotoPhoto'");
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPhoto();
      }
    });
  }

  @Override
  public void unbind() {
    NewCaptureFragment target = this.target;
    // A second unbind call fails here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.scanLine = null;
    target.ViewLogo = null;
    target.ivLight = null;

    ivLightView.setOnClickListener(null);
    ivLightView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
  }
}
