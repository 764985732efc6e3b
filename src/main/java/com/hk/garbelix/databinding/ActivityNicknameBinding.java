/*
 * Connects the activity_nickname layout to typed view references. inflate builds the tree and
 * passes its root to bind. bind finds an EditText, an ImageView and two TextViews by id and passes
 * them, with the root, to the private constructor. A missing id makes bind throw an exception
 * naming that id.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityNicknameBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to LinearLayout after all four lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvErrorName;

  private ActivityNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivUser, @NonNull TextView tvCommit, @NonNull TextView tvErrorName) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivUser = ivUser;
    this.tvCommit = tvCommit;
    this.tvErrorName = tvErrorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's own root, which bind needs, while parent
    // supplies its layout params. Attaching is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Fixed order. For example, if tv_commit and tv_error_name are both missing, the first two
      // lookups succeed, id stays R.id.tv_commit, and only tv_commit is reported.
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      return new ActivityNicknameBinding((LinearLayout) rootView, etName, ivUser, tvCommit,
          tvErrorName);
    }
    // Reached only through a break. getResourceName converts the failing id to a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
