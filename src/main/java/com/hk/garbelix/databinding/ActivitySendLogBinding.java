/*
 * Binds the activity_send_log layout, a LinearLayout root holding a CheckBox, a RecyclerView and a
 * TextView. Either inflate overload inflates the layout without attaching it, attaches it by hand
 * if asked, and hands it to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id it can't find.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

/**
 * Every instance comes from bind, so all three public fields refer to views that exist under
 * rootView.
 */
public final class ActivitySendLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbContent;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvName;

  private ActivitySendLogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbContent,
      @NonNull RecyclerView rvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbContent = cbContent;
    this.rvContent = rvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root; a true value would
    // return parent.
    View root = inflater.inflate(R.layout.activity_send_log, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to be a LinearLayout that contains all three ids; the cast runs only after the
   * lookups succeed.
   */
  @NonNull
  public static ActivitySendLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so breaking out leaves it naming the missing view,
    // e.g. rv_content when the CheckBox was found but the list was not.
    missingId: {
      id = R.id.cb_content;
      CheckBox cbContent = ViewBindings.findChildViewById(rootView, id);
      if (cbContent == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivitySendLogBinding((LinearLayout) rootView, cbContent, rvContent, tvName);
    }
    // Reached only by a break, because success returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
