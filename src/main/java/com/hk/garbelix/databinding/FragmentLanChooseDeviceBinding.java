/*
 * Holds references to the device-choice layout's RecyclerView, its device-list text view and the
 * tvReserach text view, all under a RelativeLayout root. inflate builds the tree and passes it to
 * bind. bind looks up the three children by id in order and throws a NullPointerException naming
 * the first missing id; otherwise it returns a binding whose getRoot gives back that same root.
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

public final class FragmentLanChooseDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDeviceList;

  @NonNull
  public final TextView tvReserach;

  private FragmentLanChooseDeviceBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentLanChooseDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanChooseDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind always receives the inflated root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_lan_choose_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanChooseDeviceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id; falling through to the return means all three were found.
    missingId: {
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

      // The cast requires the root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown.
      return new FragmentLanChooseDeviceBinding((RelativeLayout) rootView, rvContent, tvDeviceList,
          tvReserach);
    }
    // The resource name of the last id tried goes into the exception message, so the failure
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
