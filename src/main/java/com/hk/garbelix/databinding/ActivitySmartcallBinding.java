/*
 * Binds the activity_smartcall layout to typed references for six child views plus its
 * RelativeLayout root. inflate builds the tree and calls bind, which resolves each child by ID in
 * declaration order and throws a NullPointerException naming the first ID not found. The root is
 * exposed twice, through getRoot and through the public root field, and both point at the same
 * object.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hk.garbelix.R;

public final class ActivitySmartcallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cusorLayout;

  @NonNull
  public final Button login;

  @NonNull
  public final ImageView maxbiurPic;

  @NonNull
  public final ImageView originalPic;

  /**
   * Same object as rootView, not a separate child: bind fills it by casting the bound view itself,
   * with no ID lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvJumptime;

  @NonNull
  public final ViewPager welcomeViewpager;

  private ActivitySmartcallBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cusorLayout, @NonNull Button login, @NonNull ImageView maxbiurPic,
      @NonNull ImageView originalPic, @NonNull RelativeLayout root, @NonNull TextView tvJumptime,
      @NonNull ViewPager welcomeViewpager) {
    this.rootView = rootView;
    this.cusorLayout = cusorLayout;
    this.login = login;
    this.maxbiurPic = maxbiurPic;
    this.originalPic = originalPic;
    this.root = root;
    this.tvJumptime = tvJumptime;
    this.welcomeViewpager = welcomeViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartcallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartcallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is left to the addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smartcall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartcallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cusor_layout;
      LinearLayout cusorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cusorLayout == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.maxbiur_pic;
      ImageView maxbiurPic = ViewBindings.findChildViewById(rootView, id);
      if (maxbiurPic == null) {
        break missingId;
      }

      id = R.id.original_pic;
      ImageView originalPic = ViewBindings.findChildViewById(rootView, id);
      if (originalPic == null) {
        break missingId;
      }

      // No lookup is needed here because the layout root itself fills this field. The cast throws
      // ClassCastException if the bound view is not a RelativeLayout. It does not change id, so a
      // later missing view is still reported by its own ID.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_jumptime;
      TextView tvJumptime = ViewBindings.findChildViewById(rootView, id);
      if (tvJumptime == null) {
        break missingId;
      }

      id = R.id.welcome_viewpager;
      ViewPager welcomeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (welcomeViewpager == null) {
        break missingId;
      }

      return new ActivitySmartcallBinding((RelativeLayout) rootView, cusorLayout, login, maxbiurPic,
          originalPic, root, tvJumptime, welcomeViewpager);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, a missing
    // welcome_viewpager yields a message ending in id/welcome_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
