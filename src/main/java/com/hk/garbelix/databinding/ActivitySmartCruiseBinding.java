/*
 * Binds the activity_smart_cruise layout, whose root is a ScrollView, to its two SwitchButton
 * children. inflate creates the tree and bind resolves both children by ID, throwing a
 * NullPointerException that names the first one absent.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.SwitchButton;

public final class ActivitySmartCruiseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchButton cilReset;

  @NonNull
  public final SwitchButton cilTrack;

  private ActivitySmartCruiseBinding(@NonNull ScrollView rootView, @NonNull SwitchButton cilReset,
      @NonNull SwitchButton cilTrack) {
    this.rootView = rootView;
    this.cilReset = cilReset;
    this.cilTrack = cilTrack;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartCruiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartCruiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the root gets layout params based on the parent
    // without being added twice; addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_smart_cruise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartCruiseBinding bind(@NonNull View rootView) {
    int id;
    // cil_reset is looked up before cil_track, so if both are missing the error names cil_reset.
    missingId: {
      id = R.id.cil_reset;
      SwitchButton cilReset = ViewBindings.findChildViewById(rootView, id);
      if (cilReset == null) {
        break missingId;
      }

      id = R.id.cil_track;
      SwitchButton cilTrack = ViewBindings.findChildViewById(rootView, id);
      if (cilTrack == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ScrollView; any other type throws
      // ClassCastException before a binding is built.
      return new ActivitySmartCruiseBinding((ScrollView) rootView, cilReset, cilTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
