/*
 * Routes taps on the photo screen's four required media entries to showLocalVideo through
 * debouncing listeners. Each listener passes the tapped view, so the activity can tell the entries
 * apart by id. No fields are written on the activity, so unbind only clears its own target and
 * detaches the four listeners.
 */
package com.hk.garbelix.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  /** 点击触发事件 */
  private View viewLocalVideo;

  /** 点击触发事件 */
  private View viewLocalImg;

  /** 点击触发事件 */
  private View viewCloudVideo;

  /** 点击触发事件 */
  private View viewCloudSdcardVideo;

  public PhotoActivity_ViewBinding(PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    view =
        Utils.findRequiredView(source, R.id.ll_local_video, "method 'showLocalVideo'");
    viewLocalVideo = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // Forwarding p0 matters, because showLocalVideo switches on the view's id to pick the
            // SET_TITLE index.
            target.showLocalVideo(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.ll_local_img, "method 'showLocalVideo'");
    viewLocalImg = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // Same handler as the local video entry; the id of p0 selects index 1.
            target.showLocalVideo(p0);
          }
        });
    view =
        Utils.findRequiredView(
            source, R.id.ll_cloud_video, "method 'showLocalVideo'");
    viewCloudVideo = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // A tap on the cloud video entry reaches the switch with ll_cloud_video, giving index
            // 2.
            target.showLocalVideo(p0);
          }
        });
    view =
        Utils.findRequiredView(
            source,
            R.id.ll_cloud_sdcard_video,
            "method 'showLocalVideo'");
    viewCloudSdcardVideo = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // The SD-card entry yields index 3.
            target.showLocalVideo(p0);
          }
        });
  }

  @Override
  public void unbind() {
    // Unlike the other bindings, the field itself is checked and nulled, since there are no
    // activity fields to clear afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLocalVideo.setOnClickListener(null);
    viewLocalVideo = null;
    viewLocalImg.setOnClickListener(null);
    viewLocalImg = null;
    viewCloudVideo.setOnClickListener(null);
    viewCloudVideo = null;
    viewCloudSdcardVideo.setOnClickListener(null);
    viewCloudSdcardVideo = null;
  }
}
