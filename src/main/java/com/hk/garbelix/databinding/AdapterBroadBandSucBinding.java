/*
 * Wraps the R.layout.adapter_broad_band_suc row, a LinearLayout holding four TextViews, so an
 * adapter can fill them through named fields. inflate creates the tree and delegates to bind. bind
 * resolves tv_add, tv_device_id, tv_device_ip and tv_device_type in that order and stops at the
 * first one missing. A successful bind keeps the root for getRoot().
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

public final class AdapterBroadBandSucBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIp;

  @NonNull
  public final TextView tvDeviceType;

  private AdapterBroadBandSucBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceIp, @NonNull TextView tvDeviceType) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIp = tvDeviceIp;
    this.tvDeviceType = tvDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBroadBandSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBroadBandSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row instead of parent. Attaching is done afterwards
    // by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_broad_band_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBroadBandSucBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it set to the missing view's id. For
    // example, if only tv_device_ip is absent, the first two lookups succeed and the exception
    // message names tv_device_ip.
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_ip;
      TextView tvDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIp == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type.
      return new AdapterBroadBandSucBinding((LinearLayout) rootView, tvAdd, tvDeviceId, tvDeviceIp,
          tvDeviceType);
    }
    // The numeric id is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
