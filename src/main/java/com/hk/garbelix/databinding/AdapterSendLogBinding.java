/*
 * Binds the adapter_send_log row, a RelativeLayout root holding a check box, a progress bar, four
 * text views and a plain view, to final typed fields. The inflate overloads inflate the row,
 * optionally attach it, and hand it to bind. bind looks up cb_content and clpb_content, aliases
 * the root as reContent, then looks up tv_deviceid, tv_devicemodel, tv_log_statu, tv_name and
 * view_content, and calls the private constructor only once all seven are found. Any missing child
 * makes bind throw with that child's resource name.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class AdapterSendLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbContent;

  @NonNull
  public final ProgressBar clpbContent;

  /**
   * The root RelativeLayout under a second name; it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final TextView tvDeviceid;

  @NonNull
  public final TextView tvDevicemodel;

  @NonNull
  public final TextView tvLogStatu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewContent;

  /**
   * Private, so a binding is built only by bind, after every child has been found.
   */
  private AdapterSendLogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbContent,
      @NonNull ProgressBar clpbContent, @NonNull RelativeLayout reContent,
      @NonNull TextView tvDeviceid, @NonNull TextView tvDevicemodel, @NonNull TextView tvLogStatu,
      @NonNull TextView tvName, @NonNull View viewContent) {
    this.rootView = rootView;
    this.cbContent = cbContent;
    this.clpbContent = clpbContent;
    this.reContent = reContent;
    this.tvDeviceid = tvDeviceid;
    this.tvDevicemodel = tvDevicemodel;
    this.tvLogStatu = tvLogStatu;
    this.tvName = tvName;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSendLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSendLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_send_log, parent, false);
    // Reached only when attachToParent is true; the parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSendLogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.cb_content;
      CheckBox cbContent = ViewBindings.findChildViewById(rootView, id);
      if (cbContent == null) {
        break missingId;
      }

      id = R.id.clpb_content;
      // A view here that is not a ProgressBar throws ClassCastException at the assignment; only an
      // absent view leads to the break.
      ProgressBar clpbContent = ViewBindings.findChildViewById(rootView, id);
      if (clpbContent == null) {
        break missingId;
      }

      // Cast rather than searched for, because the search only scans below rootView; a root that
      // is not a RelativeLayout throws ClassCastException.
      RelativeLayout reContent = (RelativeLayout) rootView;

      id = R.id.tv_deviceid;
      TextView tvDeviceid = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceid == null) {
        break missingId;
      }

      id = R.id.tv_devicemodel;
      TextView tvDevicemodel = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicemodel == null) {
        break missingId;
      }

      id = R.id.tv_log_statu;
      TextView tvLogStatu = ViewBindings.findChildViewById(rootView, id);
      if (tvLogStatu == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new AdapterSendLogBinding((RelativeLayout) rootView, cbContent, clpbContent, reContent,
          tvDeviceid, tvDevicemodel, tvLogStatu, tvName, viewContent);
    }
    // For instance, a row lacking tv_log_statu fails after four successful lookups, and the
    // message ends with its full resource name, of the form package:id/tv_log_statu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
