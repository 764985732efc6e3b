/*
 * Connects CaptureFragment's annotated fields and click methods to the views in its inflated
 * layout. Each click goes through DebouncingOnClickListener, and the three clickable views are
 * kept so unbind can detach their listeners and clear the fragment's view fields.
 */
package com.hk.garbelix.fragment.adddevice;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class CaptureFragment_ViewBinding implements Unbinder {
  private CaptureFragment target;

  private View viewTvAuto;

  private View viewTvPhoto;

  private View viewTvInputId;

  @UiThread
  public CaptureFragment_ViewBinding(final CaptureFragment target, View source) {
    this.target = target;

    View view;
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
    target.scanCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'scanCropView'", RelativeLayout.class);
    // tv_auto supplies both the ivLight field and the torch click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'ivLight' and method 'showAutoLight'");
    target.ivLight = Utils.castView(view, R.id.tv_auto, "field 'ivLight'", ImageView.class);
    viewTvAuto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAutoLight();
      }
    });
    target.ViewLogo = Utils.findRequiredView(source, R.id.ll_logo_content, "field 'ViewLogo'");
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'getPhoto'");
    viewTvPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.getPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_input_id, "method 'intputId'");
    viewTvInputId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.intputId();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanLine = null;
    target.scanPreview = null;
    target.scanCropView = null;
    target.ivLight = null;
    target.ViewLogo = null;

    // Detaching the listeners stops the views from holding the fragment through their click
    // handlers after unbinding.
    viewTvAuto.setOnClickListener(null);
    viewTvAuto = null;
    viewTvPhoto.setOnClickListener(null);
    viewTvPhoto = null;
    viewTvInputId.setOnClickListener(null);
    viewTvInputId = null;
  }
}
