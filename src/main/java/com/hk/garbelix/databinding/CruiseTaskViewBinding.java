/*
 * Inflates and binds cruise_task_view: a RelativeLayout root with four required children, a
 * LinearLayout, a SwipeRecyclerView, an ImageView field named tvTask, and a TextView. bind looks
 * them up in that order and stops at the first one missing, putting its resource name into the
 * NullPointerException it throws.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class CruiseTaskViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final SwipeRecyclerView srvTaskTrack;

  @NonNull
  public final ImageView tvTask;

  @NonNull
  public final TextView tvTaskAdd;

  private CruiseTaskViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTask,
      @NonNull SwipeRecyclerView srvTaskTrack, @NonNull ImageView tvTask,
      @NonNull TextView tvTaskAdd) {
    this.rootView = rootView;
    this.llTask = llTask;
    this.srvTaskTrack = srvTaskTrack;
    this.tvTask = tvTask;
    this.tvTaskAdd = tvTaskAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CruiseTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CruiseTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand afterward, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cruise_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruiseTaskViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to the id just searched, so the error names
    // exactly the first missing view; views after it are never looked up.
    missingId: {
      id = R.id.ll_task;
      LinearLayout llTask = ViewBindings.findChildViewById(rootView, id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.srv_task_track;
      SwipeRecyclerView srvTaskTrack = ViewBindings.findChildViewById(rootView, id);
      if (srvTaskTrack == null) {
        break missingId;
      }

      id = R.id.tv_task;
      ImageView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_add;
      TextView tvTaskAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAdd == null) {
        break missingId;
      }

      // Built only after all four lookups succeed, and the cast requires the root passed to bind
      // to be a RelativeLayout.
      return new CruiseTaskViewBinding((RelativeLayout) rootView, llTask, srvTaskTrack, tvTask,
          tvTaskAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
