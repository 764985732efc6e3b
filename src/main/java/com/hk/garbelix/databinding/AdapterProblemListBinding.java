/*
 * Holds typed references to the eight children of the adapter_problem_list layout, whose root is a
 * RelativeLayout: two image views, two nested RelativeLayouts, two text views and two plain views.
 * The inflate overloads create the layout, optionally add it to a parent, and then call bind,
 * which looks up all eight children in one fixed order. No field aliases the root; all eight come
 * from searches below it. If any search comes back empty, bind throws, naming the id it was
 * seeking.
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

public final class AdapterProblemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivContentCare;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTextCare;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  private AdapterProblemListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContent, @NonNull ImageView ivContentCare,
      @NonNull RelativeLayout rlImg, @NonNull RelativeLayout rlText,
      @NonNull TextView tvContent, @NonNull TextView tvTextCare,
      @NonNull View viewLineBottom, @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivContentCare = ivContentCare;
    this.rlImg = rlImg;
    this.rlText = rlText;
    this.tvContent = tvContent;
    this.tvTextCare = tvTextCare;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProblemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProblemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which is what bind needs;
    // with true, it would return the parent instead.
    View root = inflater.inflate(R.layout.adapter_problem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProblemListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_care;
      ImageView ivContentCare = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCare == null) {
        break missingId;
      }

      id = R.id.rl_img;
      // A view with this id that is not a RelativeLayout throws ClassCastException at this
      // assignment instead of breaking out.
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rl_text;
      RelativeLayout rlText = ViewBindings.findChildViewById(rootView, id);
      if (rlText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_text_care;
      TextView tvTextCare = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCare == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      // viewLineBottom and viewLineTop are held as plain Views, so their class in the layout is
      // not checked.
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The argument order must match the constructor; the two plain views go bottom, then top,
      // following the order of the lookups.
      return new AdapterProblemListBinding((RelativeLayout) rootView, ivContent, ivContentCare,
          rlImg, rlText, tvContent, tvTextCare, viewLineBottom, viewLineTop);
    }
    // If both line views are missing, only view_line_bottom is reported, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
