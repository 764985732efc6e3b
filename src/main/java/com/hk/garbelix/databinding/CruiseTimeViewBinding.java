/*
 * Wraps a view tree built from the cruise_time_view layout and keeps direct references to its
 * three required children, so callers do not look them up again. Both inflate overloads build the
 * tree and pass it to bind, and bind can also wrap a tree that was inflated elsewhere. In every
 * case, bind is the one place where children are found and type-checked. All fields are final, so
 * a binding stays tied to a single view tree.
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

import com.hk.garbelix.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class CruiseTimeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRecyclerView rvTimeTrack;

  @NonNull
  public final ImageView tvTime;

  @NonNull
  public final TextView tvTimeAdd;

  private CruiseTimeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRecyclerView rvTimeTrack, @NonNull ImageView tvTime,
      @NonNull TextView tvTimeAdd) {
    this.rootView = rootView;
    this.rvTimeTrack = rvTimeTrack;
    this.tvTime = tvTime;
    this.tvTimeAdd = tvTimeAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CruiseTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CruiseTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater takes layout params from the
    // parent without adding the view to it. Attaching happens in the next step, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.cruise_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CruiseTimeViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.rv_time_track;
      SwipeRecyclerView rvTimeTrack = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeTrack == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ImageView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_add;
      TextView tvTimeAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new CruiseTimeViewBinding((RelativeLayout) rootView, rvTimeTrack, tvTime, tvTimeAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
