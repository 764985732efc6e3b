/*
 * Holds the LinearLayout root of the activity_chooseconnecttype layout and its GridView with id
 * lv_select_connect_type. The inflate overloads create the tree and pass it to bind, which
 * requires that GridView before it builds the binding; getRoot returns the root.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityChooseconnecttypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed GridView, so the view under lv_select_connect_type must be a GridView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final GridView lvSelectConnectType;

  private ActivityChooseconnecttypeBinding(@NonNull LinearLayout rootView,
      @NonNull GridView lvSelectConnectType) {
    this.rootView = rootView;
    this.lvSelectConnectType = lvSelectConnectType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseconnecttypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseconnecttypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attachToParent true adds the root by addView and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_chooseconnecttype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseconnecttypeBinding bind(@NonNull View rootView) {
    // With one required view, a plain null check replaces the labelled block used when there are
    // several.
    GridView lvSelectConnectType = ViewBindings.findChildViewById(rootView, R.id.lv_select_connect_type);
    if (lvSelectConnectType == null) {
      String missingId = rootView.getResources().getResourceName(R.id.lv_select_connect_type);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root.
    return new ActivityChooseconnecttypeBinding((LinearLayout) rootView, lvSelectConnectType);
  }
}
