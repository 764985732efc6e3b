/*
 * Wraps the views of the activity_four_device layout, whose root is a ScrollView. inflate builds
 * the tree and passes its root to bind, which looks up seven children by id in a fixed order and
 * builds the binding only when all are present. The first missing child ends the lookups and is
 * reported by name in the thrown exception.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityFourDeviceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llContentEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCameraName;

  /**
   * Private and only reached from bind, so every field holds a view that was actually found.
   */
  private ActivityFourDeviceBinding(@NonNull ScrollView rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClear, @NonNull ImageView ivGo, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llContentEmpty, @NonNull RecyclerView rvContent,
      @NonNull TextView tvCameraName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.ivGo = ivGo;
    this.llContent = llContent;
    this.llContentEmpty = llContentEmpty;
    this.rvContent = rvContent;
    this.tvCameraName = tvCameraName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFourDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is left detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFourDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_four_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFourDeviceBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, with id still set to
    // the view that failed; for example, a missing rv_content leaves id as R.id.rv_content.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_content_empty;
      LinearLayout llContentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llContentEmpty == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_camera_name;
      TextView tvCameraName = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new ActivityFourDeviceBinding((ScrollView) rootView, etContent, ivClear, ivGo,
          llContent, llContentEmpty, rvContent, tvCameraName);
    }
    // getResourceName turns the failing integer id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
