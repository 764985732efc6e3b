/*
 * Binds the dialog_blue_tooth layout, a RelativeLayout root with six required children: four
 * TextViews, a LinearLayout and an ImageView. inflate creates the tree, and bind finds each child
 * in declaration order, checks its type and passes them all to the private constructor. The first
 * missing child stops binding with a NullPointerException that names it, so a returned binding
 * never holds null references.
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

public final class DialogBlueToothBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btKonws;

  @NonNull
  public final LinearLayout contentClick;

  /**
   * This is an ImageView here, while DialogApFlowBinding binds the same title_image id as a
   * TextView; each class follows the type declared in its own layout.
   */
  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView tvGoSetting;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogBlueToothBinding(@NonNull RelativeLayout rootView, @NonNull TextView btKonws,
      @NonNull LinearLayout contentClick, @NonNull ImageView titleImage,
      @NonNull TextView tvGoSetting, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btKonws = btKonws;
    this.contentClick = contentClick;
    this.titleImage = titleImage;
    this.tvGoSetting = tvGoSetting;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlueToothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlueToothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params even when the view is not attached.
    View root = inflater.inflate(R.layout.dialog_blue_tooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlueToothBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so when a break reaches the throw, it holds exactly
    // the lookup that failed.
    missingId: {
      id = R.id.bt_konws;
      TextView btKonws = ViewBindings.findChildViewById(rootView, id);
      if (btKonws == null) {
        break missingId;
      }

      id = R.id.content_click;
      LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
      if (contentClick == null) {
        break missingId;
      }

      id = R.id.title_image;
      // A view found under title_image that is not an ImageView fails this implicit cast with
      // ClassCastException, not with the missing-view exception.
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tv_go_setting;
      TextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This point is reached only after all six lookups succeeded; the root cast requires a
      // RelativeLayout.
      return new DialogBlueToothBinding((RelativeLayout) rootView, btKonws, contentClick,
          titleImage, tvGoSetting, tvSubTitle, tvTitle);
    }
    // Turns the failed numeric id into its resource name so the exception message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
