/*
 * Wraps one inflated copy of the view_show_device layout and exposes 32 of its descendant views as
 * final fields, each typed to match its widget. Both inflate overloads end in bind, and a caller
 * may also pass an already inflated root to bind directly. bind looks up every id in a fixed order
 * and stops at the first one that is absent. Only when all 32 are found does it run the private
 * constructor, so every child field of an existing binding is non-null.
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
import com.hk.garbelix.widget.view.CustomRelativeLayout;

/**
 * Holds the root RelativeLayout plus direct references to its named descendants, so callers read
 * fields instead of repeating id lookups.
 */
public final class ViewShowDeviceBinding implements ViewBinding {
  /**
   * The inflated layout root is kept private and returned through getRoot; it is typed
   * RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv4gStatus;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivTip1;

  @NonNull
  public final ImageView ivTip11;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout llMessage;

  @NonNull
  public final RelativeLayout llMore;

  @NonNull
  public final LinearLayout llNext1;

  @NonNull
  public final LinearLayout llNext11;

  @NonNull
  public final RelativeLayout llPlayback;

  @NonNull
  public final RelativeLayout llSetting;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout llTip1;

  @NonNull
  public final RelativeLayout llTip2;

  @NonNull
  public final CustomRelativeLayout reContent;

  @NonNull
  public final TextView tvCloud;

  @NonNull
  public final TextView tvDevicename;

  @NonNull
  public final TextView tvNext1;

  @NonNull
  public final TextView tvNext11;

  @NonNull
  public final TextView tvSkip1;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip11;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip21;

  @NonNull
  public final View viewAlarm;

  @NonNull
  public final View viewCloud;

  @NonNull
  public final View viewHistory;

  @NonNull
  public final View viewTip1;

  @NonNull
  public final View viewTip11;

  /**
   * Only bind calls this, after every lookup has succeeded. Many neighbouring parameters share a
   * type, so bind's argument list must line up with this parameter list position by position; a
   * swap would still compile but leave fields pointing at the wrong views.
   */
  private ViewShowDeviceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv4gStatus,
      @NonNull ImageView ivCloud, @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivMsg,
      @NonNull ImageView ivTip1, @NonNull ImageView ivTip11, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout llMessage,
      @NonNull RelativeLayout llMore, @NonNull LinearLayout llNext1, @NonNull LinearLayout llNext11,
      @NonNull RelativeLayout llPlayback, @NonNull RelativeLayout llSetting,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout llTip1,
      @NonNull RelativeLayout llTip2, @NonNull CustomRelativeLayout reContent,
      @NonNull TextView tvCloud, @NonNull TextView tvDevicename, @NonNull TextView tvNext1,
      @NonNull TextView tvNext11, @NonNull TextView tvSkip1, @NonNull TextView tvTip1,
      @NonNull TextView tvTip11, @NonNull TextView tvTip2, @NonNull TextView tvTip21,
      @NonNull View viewAlarm, @NonNull View viewCloud, @NonNull View viewHistory,
      @NonNull View viewTip1, @NonNull View viewTip11) {
    this.rootView = rootView;
    this.iv4gStatus = iv4gStatus;
    this.ivCloud = ivCloud;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivMsg = ivMsg;
    this.ivTip1 = ivTip1;
    this.ivTip11 = ivTip11;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llMessage = llMessage;
    this.llMore = llMore;
    this.llNext1 = llNext1;
    this.llNext11 = llNext11;
    this.llPlayback = llPlayback;
    this.llSetting = llSetting;
    this.llShare = llShare;
    this.llTip1 = llTip1;
    this.llTip2 = llTip2;
    this.reContent = reContent;
    this.tvCloud = tvCloud;
    this.tvDevicename = tvDevicename;
    this.tvNext1 = tvNext1;
    this.tvNext11 = tvNext11;
    this.tvSkip1 = tvSkip1;
    this.tvTip1 = tvTip1;
    this.tvTip11 = tvTip11;
    this.tvTip2 = tvTip2;
    this.tvTip21 = tvTip21;
    this.viewAlarm = viewAlarm;
    this.viewCloud = viewCloud;
    this.viewHistory = viewHistory;
    this.viewTip1 = viewTip1;
    this.viewTip11 = viewTip11;
  }

  /**
   * Returns the same RelativeLayout that was handed to bind, narrowing the ViewBinding return type
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created detached and gets no layout params from a
   * container; the caller must add it to a view tree itself.
   */
  @NonNull
  public static ViewShowDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShowDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container. Because
    // attachToRoot is always false here, LayoutInflater returns the inflated root rather than
    // parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_show_device, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id that is missing from the inflated layout surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Accepts a root from any source, not only from inflate, but the root must be a RelativeLayout
   * that contains all 32 ids. Example: if iv_4g_status, iv_cloud and iv_device_status are found
   * but iv_msg is not, id holds iv_msg's value at the break. The remaining 28 lookups are then
   * skipped, and the thrown message ends with that view's resource name.
   */
  @NonNull
  public static ViewShowDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // The labeled block acts as a forward jump: each failed check breaks to the code after the
    // closing brace. The success path returns from inside the block, so the lines after it run
    // only on failure.
    missingId: {
      id = R.id.iv_4g_status;
      // Searches beneath rootView for the id and yields null if no such view exists; the result
      // type is inferred from the local variable it is assigned to.
      ImageView iv4gStatus = ViewBindings.findChildViewById(rootView, id);
      if (iv4gStatus == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_tip1;
      ImageView ivTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip1 == null) {
        break missingId;
      }

      id = R.id.iv_tip1_1;
      ImageView ivTip11 = ViewBindings.findChildViewById(rootView, id);
      if (ivTip11 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_message;
      RelativeLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_more;
      RelativeLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_next_1;
      LinearLayout llNext1 = ViewBindings.findChildViewById(rootView, id);
      if (llNext1 == null) {
        break missingId;
      }

      id = R.id.ll_next_1_1;
      LinearLayout llNext11 = ViewBindings.findChildViewById(rootView, id);
      if (llNext11 == null) {
        break missingId;
      }

      id = R.id.ll_playback;
      RelativeLayout llPlayback = ViewBindings.findChildViewById(rootView, id);
      if (llPlayback == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      RelativeLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_tip1;
      RelativeLayout llTip1 = ViewBindings.findChildViewById(rootView, id);
      if (llTip1 == null) {
        break missingId;
      }

      id = R.id.ll_tip2;
      RelativeLayout llTip2 = ViewBindings.findChildViewById(rootView, id);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.re_content;
      // Because this local is declared as CustomRelativeLayout, a view with this id of an
      // unrelated class fails here with ClassCastException rather than taking the break.
      CustomRelativeLayout reContent = ViewBindings.findChildViewById(rootView, id);
      if (reContent == null) {
        break missingId;
      }

      id = R.id.tv_cloud;
      TextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tv_devicename;
      TextView tvDevicename = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicename == null) {
        break missingId;
      }

      id = R.id.tv_next_1;
      TextView tvNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext1 == null) {
        break missingId;
      }

      id = R.id.tv_next_1_1;
      TextView tvNext11 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext11 == null) {
        break missingId;
      }

      id = R.id.tv_skip_1;
      TextView tvSkip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_1_1;
      TextView tvTip11 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip11 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2_1;
      TextView tvTip21 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip21 == null) {
        break missingId;
      }

      // This lookup and the four after it use plain View as their type, so any widget class under
      // these ids is accepted.
      id = R.id.view_alarm;
      View viewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (viewAlarm == null) {
        break missingId;
      }

      id = R.id.view_cloud;
      View viewCloud = ViewBindings.findChildViewById(rootView, id);
      if (viewCloud == null) {
        break missingId;
      }

      id = R.id.view_history;
      View viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
        break missingId;
      }

      id = R.id.view_tip1;
      View viewTip1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTip1 == null) {
        break missingId;
      }

      id = R.id.view_tip1_1;
      View viewTip11 = ViewBindings.findChildViewById(rootView, id);
      if (viewTip11 == null) {
        break missingId;
      }

      // Even after all 32 children are found, a root that is not a RelativeLayout makes this cast
      // throw ClassCastException.
      return new ViewShowDeviceBinding((RelativeLayout) rootView, iv4gStatus, ivCloud,
          ivDeviceStatus, ivMsg, ivTip1, ivTip11, llBottom, llContent, llMessage, llMore, llNext1,
          llNext11, llPlayback, llSetting, llShare, llTip1, llTip2, reContent, tvCloud, tvDevicename,
          tvNext1, tvNext11, tvSkip1, tvTip1, tvTip11, tvTip2, tvTip21, viewAlarm, viewCloud,
          viewHistory, viewTip1, viewTip11);
    }
    // Turns the numeric id back into its full "package:type/entry" name, e.g.
    // "com.hk.garbelix:id/iv_cloud", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The local String shares its name with the block label, which compiles because Java keeps
    // labels and variables in separate namespaces. Throwing here instead of returning null keeps
    // bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
