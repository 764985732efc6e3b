/*
 * Gives typed access to the dialog_selectwif layout, whose root is a RelativeLayout. inflate
 * creates the tree and passes its root to bind, which resolves cancle, title and wifiList and
 * builds the binding only when all three exist.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogSelectwifBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView wifiList;

  private DialogSelectwifBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancle,
      @NonNull TextView title, @NonNull RecyclerView wifiList) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.title = title;
    this.wifiList = wifiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectwifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectwifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is left to the
    // attachToParent check, so the returned binding wraps the inflated root.
    View root = inflater.inflate(R.layout.dialog_selectwif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectwifBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancle;
      ImageView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wifi_list;
      // The RecyclerView is only located here; nothing in this class configures it.
      RecyclerView wifiList = ViewBindings.findChildViewById(rootView, id);
      if (wifiList == null) {
        break missingId;
      }

      // Cast to RelativeLayout, matching getRoot's return type; a root of another type throws
      // ClassCastException.
      return new DialogSelectwifBinding((RelativeLayout) rootView, cancle, title, wifiList);
    }
    // Example: if wifi_list is absent but cancle and title are present, id is R.id.wifi_list here
    // and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
