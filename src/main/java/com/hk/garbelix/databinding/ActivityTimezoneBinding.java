/*
 * Binds the activity_timezone layout, rooted in a LinearLayout, to an EditText, an ImageView and a
 * RecyclerView. inflate creates the tree and calls bind, which resolves the three children by ID
 * in that order and throws a NullPointerException naming the first one it cannot find.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityTimezoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClear;

  /**
   * Resolved from R.id.timezone_lsit; the layout must declare that exact ID spelling for bind to
   * succeed.
   */
  @NonNull
  public final RecyclerView timezoneLsit;

  private ActivityTimezoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivClear, @NonNull RecyclerView timezoneLsit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.timezoneLsit = timezoneLsit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Attaching happens through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimezoneBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and jumps to the error path, with id still
    // set to the lookup that failed.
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

      id = R.id.timezone_lsit;
      RecyclerView timezoneLsit = ViewBindings.findChildViewById(rootView, id);
      if (timezoneLsit == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast needs the bound view to be a
      // LinearLayout.
      return new ActivityTimezoneBinding((LinearLayout) rootView, etContent, ivClear, timezoneLsit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
