/*
 * Binds view_no_video_data: a RelativeLayout root with an ImageView and a TextView. inflate builds
 * the tree and passes it to bind. bind finds each child by id in order and throws
 * NullPointerException naming the first one not found.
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

/**
 * 播放窗口没有数据展示的内容
 */
public final class ViewNoVideoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackLand;

  @NonNull
  public final TextView tvIcontip;

  private ViewNoVideoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackLand,
      @NonNull TextView tvIcontip) {
    this.rootView = rootView;
    this.ivBackLand = ivBackLand;
    this.tvIcontip = tvIcontip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoVideoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoVideoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because attaching happens through
    // addView, not through the inflater.
    View root = inflater.inflate(R.layout.view_no_video_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoVideoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.hk.hiseex.R, while the next lookup uses com.hk.garbelix.R. The
      // layout must carry this exact id on its image view, or bind stops here and the message
      // names ivBackLand.
      id = com.hk.hiseex.R.id.ivBackLand;
      ImageView ivBackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLand == null) {
        break missingId;
      }

      id = R.id.tv_icontip;
      TextView tvIcontip = ViewBindings.findChildViewById(rootView, id);
      if (tvIcontip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ViewNoVideoDataBinding((RelativeLayout) rootView, ivBackLand, tvIcontip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
