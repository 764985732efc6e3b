/*
 * Binds the acitivty_videodetail layout to typed fields. inflate builds the view tree and hands
 * its root to bind, which looks up the RecyclerView and TextView by id and keeps them with the
 * ConstraintLayout root. Either method returns a ready binding or throws, so no binding exists
 * with a missing view.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class AcitivtyVideodetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvEmtpty;

  private AcitivtyVideodetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvEmtpty) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvEmtpty = tvEmtpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtyVideodetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtyVideodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The explicit
    // addView below attaches the view only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.acitivty_videodetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivtyVideodetailBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, reported if it is missing
    int id;
    // A break out of this labelled block skips the constructor and falls through to the error
    // path, with id still naming the failed lookup.
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_emtpty;
      TextView tvEmtpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmtpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new AcitivtyVideodetailBinding((ConstraintLayout) rootView, rvContent, tvEmtpty);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
