/*
 * Holds typed references to the views of the activity_other_setting layout: a LinearLayout root,
 * five ConfigItemLayout rows and one TextView, tvRestart. Either inflate overload builds the
 * layout and passes its root to bind. bind looks up each child by id in a fixed order and either
 * returns a binding holding all six references or throws as soon as one is absent. getRoot hands
 * back the root so the caller can show it.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.ConfigItemLayout;

public final class ActivityOtherSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConfigItemLayout lyChangeDevice;

  @NonNull
  public final ConfigItemLayout lyReset;

  @NonNull
  public final ConfigItemLayout lySendLog;

  @NonNull
  public final ConfigItemLayout lyTimezone;

  @NonNull
  public final ConfigItemLayout lyWifi;

  @NonNull
  public final TextView tvRestart;

  private ActivityOtherSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConfigItemLayout lyChangeDevice, @NonNull ConfigItemLayout lyReset,
      @NonNull ConfigItemLayout lySendLog, @NonNull ConfigItemLayout lyTimezone,
      @NonNull ConfigItemLayout lyWifi, @NonNull TextView tvRestart) {
    this.rootView = rootView;
    this.lyChangeDevice = lyChangeDevice;
    this.lyReset = lyReset;
    this.lySendLog = lySendLog;
    this.lyTimezone = lyTimezone;
    this.lyWifi = lyWifi;
    this.tvRestart = tvRestart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the new layout root rather than parent, which
    // bind needs; parent still supplies layout params, and attaching is done by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_other_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched, so
    // the exception after it names the first missing view in lookup order; reaching the return
    // means all six were found.
    missingId: {
      id = R.id.ly_change_device;
      ConfigItemLayout lyChangeDevice = ViewBindings.findChildViewById(rootView, id);
      if (lyChangeDevice == null) {
        break missingId;
      }

      id = R.id.ly_reset;
      ConfigItemLayout lyReset = ViewBindings.findChildViewById(rootView, id);
      if (lyReset == null) {
        break missingId;
      }

      id = R.id.ly_send_log;
      ConfigItemLayout lySendLog = ViewBindings.findChildViewById(rootView, id);
      if (lySendLog == null) {
        break missingId;
      }

      id = R.id.ly_timezone;
      ConfigItemLayout lyTimezone = ViewBindings.findChildViewById(rootView, id);
      if (lyTimezone == null) {
        break missingId;
      }

      id = R.id.ly_wifi;
      ConfigItemLayout lyWifi = ViewBindings.findChildViewById(rootView, id);
      if (lyWifi == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityOtherSettingBinding((LinearLayout) rootView, lyChangeDevice, lyReset,
          lySendLog, lyTimezone, lyWifi, tvRestart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
