/*
 * The cruise time row is a single ConfigItemLayout with no children to look up. bind reuses the
 * root as cliContent, so getRoot() and cliContent always return the same view.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public final class AdapterCruiseTimeBinding implements ViewBinding {
  @NonNull
  private final ConfigItemLayout rootView;

  @NonNull
  public final ConfigItemLayout cliContent;

  private AdapterCruiseTimeBinding(@NonNull ConfigItemLayout rootView,
      @NonNull ConfigItemLayout cliContent) {
    this.rootView = rootView;
    this.cliContent = cliContent;
  }

  @Override
  @NonNull
  public ConfigItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCruiseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCruiseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_cruise_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCruiseTimeBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is checked explicitly and throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConfigItemLayout.
    ConfigItemLayout cliContent = (ConfigItemLayout) rootView;

    return new AdapterCruiseTimeBinding((ConfigItemLayout) rootView, cliContent);
  }
}
