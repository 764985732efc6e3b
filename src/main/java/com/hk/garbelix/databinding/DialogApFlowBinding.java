/*
 * Binds the dialog_ap_flow layout, a RelativeLayout root with three required children: two
 * TextViews and a LinearLayout. inflate builds the tree, and bind finds each child and checks its
 * type before the private constructor stores it. A missing child ends binding with a
 * NullPointerException that names its id.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogApFlowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btKonws;

  @NonNull
  public final LinearLayout contentClick;

  @NonNull
  public final TextView titleImage;

  private DialogApFlowBinding(@NonNull RelativeLayout rootView, @NonNull TextView btKonws,
      @NonNull LinearLayout contentClick, @NonNull TextView titleImage) {
    this.rootView = rootView;
    this.btKonws = btKonws;
    this.contentClick = contentClick;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is handled separately so the binding is built
    // the same way either way.
    View root = inflater.inflate(R.layout.dialog_ap_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApFlowBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out to the throw below, skipping the return.
    missingId: {
      id = R.id.bt_konws;
      TextView btKonws = ViewBindings.findChildViewById(rootView, id);
      if (btKonws == null) {
        break missingId;
      }

      id = R.id.content_click;
      LinearLayout contentClick = ViewBindings.findChildViewById(rootView, id);
      if (contentClick == null) {
        break missingId;
      }

      id = R.id.title_image;
      // The title_image id resolves to a TextView in this layout, while DialogBlueToothBinding
      // expects an ImageView under the same id; each binding's cast follows its own layout.
      TextView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a RelativeLayout.
      return new DialogApFlowBinding((RelativeLayout) rootView, btKonws, contentClick, titleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
