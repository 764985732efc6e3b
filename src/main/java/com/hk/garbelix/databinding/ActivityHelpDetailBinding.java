/*
 * Binds the help detail layout, a ScrollView root holding four TextViews, the same way as the
 * other view bindings: inflate creates the root without attaching it and adds it to the parent
 * only on request, then bind looks up the four ids in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityHelpDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentT;

  @NonNull
  public final TextView tvTitleN;

  @NonNull
  public final TextView tvTitleT;

  /**
   * Reached only from bind after every lookup succeeded, so none of the four text views is null.
   */
  private ActivityHelpDetailBinding(@NonNull ScrollView rootView, @NonNull TextView tvContent,
      @NonNull TextView tvContentT, @NonNull TextView tvTitleN, @NonNull TextView tvTitleT) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentT = tvContentT;
    this.tvTitleN = tvTitleN;
    this.tvTitleT = tvTitleT;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent combined with attachToParent true throws at addView below.
    View root = inflater.inflate(R.layout.activity_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpDetailBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and falls through to the error path
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_t;
      TextView tvContentT = ViewBindings.findChildViewById(rootView, id);
      if (tvContentT == null) {
        break missingId;
      }

      id = R.id.tv_title_n;
      TextView tvTitleN = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleN == null) {
        break missingId;
      }

      id = R.id.tv_title_t;
      TextView tvTitleT = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleT == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here even though every id was
      // found.
      return new ActivityHelpDetailBinding((ScrollView) rootView, tvContent, tvContentT, tvTitleN,
          tvTitleT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
