/*
 * Binds an icon-and-text row built from R.layout.single_text_list_item_new under a RelativeLayout
 * root. inflate creates the views and passes the root to bind, which finds the icon and the text
 * by ID and reuses the root itself as reContent.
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

public final class SingleTextListItemNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as the root returned by getRoot, because bind takes it from rootView rather than
   * by ID lookup.
   */
  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final TextView selectTv;

  private SingleTextListItemNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout reContent, @NonNull TextView selectTv) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.reContent = reContent;
    this.selectTv = selectTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so that layout params fit the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.single_text_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextListItemNewBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is the view stored as reContent, so it needs no search and can never send control
      // to the missing-ID path.
      RelativeLayout relLayout = (RelativeLayout) rootView;

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      return new SingleTextListItemNewBinding((RelativeLayout) rootView, ivIcon, relLayout,
          selectTv);
    }
    // id names the lookup that failed: iv_icon when the icon is absent, otherwise select_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
