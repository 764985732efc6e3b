/*
 * Gives typed access to the activity_voice_call layout. Its RelativeLayout root holds an image, a
 * nested RelativeLayout, three TextViews (answer, hang up, time) and the zrvContent render view.
 * inflate creates the views and passes the root to bind. bind finds each of the six children by id
 * and builds the binding only once all of them are present, otherwise it throws.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.hk.garbelix.R;

public final class ActivityVoiceCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvHangUp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ZJMediaRenderView zrvContent;

  /**
   * Private; bind calls it only after all six child views have been found.
   */
  private ActivityVoiceCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContent,
      @NonNull RelativeLayout reContent, @NonNull TextView tvAnswer, @NonNull TextView tvHangUp,
      @NonNull TextView tvTime, @NonNull ZJMediaRenderView zrvContent) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.reContent = reContent;
    this.tvAnswer = tvAnswer;
    this.tvHangUp = tvHangUp;
    this.tvTime = tvTime;
    this.zrvContent = zrvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root and not parent. When
    // attachToParent is true, the root is added explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceCallBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom from iv_content to zrv_content. For example, if tv_answer is
    // absent, the break happens with id set to R.id.tv_answer, and tv_hang_up and the views after
    // it are never looked up.
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.re_content;
      RelativeLayout reContent = ViewBindings.findChildViewById(rootView, id);
      if (reContent == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_hang_up;
      TextView tvHangUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHangUp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.zrv_content;
      ZJMediaRenderView zrvContent = ViewBindings.findChildViewById(rootView, id);
      if (zrvContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new ActivityVoiceCallBinding((RelativeLayout) rootView, ivContent, reContent, tvAnswer,
          tvHangUp, tvTime, zrvContent);
    }
    // The message uses the full resource name of the first view that was not found, taken from the
    // id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
