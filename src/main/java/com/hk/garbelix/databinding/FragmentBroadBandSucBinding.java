/*
 * Gives typed access to a RelativeLayout root of the fragment_broad_band_suc layout and its three
 * children: one RecyclerView and two TextViews. inflate builds the view tree and passes it to
 * bind. bind resolves the ids in order and builds the instance only when all three are present.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class FragmentBroadBandSucBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDeviceList;

  /**
   * The field name is used as it stands. bind fills it from the view with id tv_reserach.
   */
  @NonNull
  public final TextView tvReserach;

  private FragmentBroadBandSucBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvDeviceList,
      @NonNull TextView tvReserach) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvDeviceList = tvDeviceList;
    this.tvReserach = tvReserach;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadBandSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadBandSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from the parent's type, even though
    // attaching happens only on the next line.
    View root = inflater.inflate(R.layout.fragment_broad_band_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadBandSucBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // If rv_content is absent, the error names rv_content even when the other two ids are also
      // missing, because the block is left at the first failure.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_device_list;
      TextView tvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_reserach;
      TextView tvReserach = ViewBindings.findChildViewById(rootView, id);
      if (tvReserach == null) {
        break missingId;
      }

      // The cast needs the root view to be a RelativeLayout.
      return new FragmentBroadBandSucBinding((RelativeLayout) rootView, rvContent, tvDeviceList,
          tvReserach);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
