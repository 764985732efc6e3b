/*
 * Exposes the children of the adapter_msg_type row, a RelativeLayout with a select image and two
 * text views, through final fields. The inflate overloads create the row and pass it to bind. bind
 * looks up iv_select, aliases the root as reMsgContent, then looks up tv_device_id and
 * tv_device_name, and throws on the first absent view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class AdapterMsgTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Refers to the same RelativeLayout as rootView, so changes through either reference affect the
   * whole row.
   */
  @NonNull
  public final RelativeLayout reMsgContent;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceName;

  private AdapterMsgTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull RelativeLayout reMsgContent, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.reMsgContent = reMsgContent;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMsgTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMsgTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured only after inflation, through addView; a true flag with a null
    // parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.adapter_msg_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMsgTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.iv_select;
      // A null here jumps straight to the error path with id set to R.id.iv_select.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root alias is taken mid-sequence and leaves id unchanged; only the lookups around it
      // can break out.
      RelativeLayout reMsgContent = (RelativeLayout) rootView;

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new AdapterMsgTypeBinding((RelativeLayout) rootView, ivSelect, reMsgContent, tvDeviceId,
          tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
