/*
 * Binds the activity_task layout to typed references for two container views and three WheelView
 * children under a RelativeLayout root. inflate builds the tree and passes the root to bind, which
 * resolves every child by ID in field order. The first ID with no matching view ends the lookups
 * and is named in a NullPointerException. A successful bind returns one instance whose fields
 * never change.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.whellview.WheelView;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llCamera;

  /**
   * The view found under ll_delay_time is cast to RelativeLayout when bind assigns it, so a
   * different widget type there throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llDelayTime;

  @NonNull
  public final WheelView wvContentCount;

  @NonNull
  public final WheelView wvContentInterval;

  @NonNull
  public final WheelView wvContentTime;

  private ActivityTaskBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCamera,
      @NonNull RelativeLayout llDelayTime, @NonNull WheelView wvContentCount,
      @NonNull WheelView wvContentInterval, @NonNull WheelView wvContentTime) {
    this.rootView = rootView;
    this.llCamera = llCamera;
    this.llDelayTime = llDelayTime;
    this.wvContentCount = wvContentCount;
    this.wvContentInterval = wvContentInterval;
    this.wvContentTime = wvContentTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but with a real parent gives the root layout params from
    // that parent; the addView below then attaches it once.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_delay_time;
      RelativeLayout llDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (llDelayTime == null) {
        break missingId;
      }

      // The three WheelView lookups come after the two container lookups, so a layout missing both
      // ll_camera and wv_content_time reports only ll_camera.
      id = R.id.wv_content_count;
      WheelView wvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (wvContentCount == null) {
        break missingId;
      }

      id = R.id.wv_content_interval;
      WheelView wvContentInterval = ViewBindings.findChildViewById(rootView, id);
      if (wvContentInterval == null) {
        break missingId;
      }

      id = R.id.wv_content_time;
      WheelView wvContentTime = ViewBindings.findChildViewById(rootView, id);
      if (wvContentTime == null) {
        break missingId;
      }

      return new ActivityTaskBinding((RelativeLayout) rootView, llCamera, llDelayTime,
          wvContentCount, wvContentInterval, wvContentTime);
    }
    // getResourceName turns the saved id into its full resource name for the message. For example,
    // the message ends in id/wv_content_interval when only that wheel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
