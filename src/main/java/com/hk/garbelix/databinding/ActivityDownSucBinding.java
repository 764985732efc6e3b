/*
 * Wraps an inflated layout with a ViewPager and four text views and exposes them as typed fields.
 * The inflate overloads build the tree and call bind. bind looks up four children and the pager by
 * id, and treats the root RelativeLayout itself as reLoadingEnd. It either returns a complete
 * instance or throws, naming the first missing id.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hk.garbelix.R;

public final class ActivityDownSucBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivDelte;

  @NonNull
  public final TextView ivSave;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of searching for
   * a child.
   */
  @NonNull
  public final RelativeLayout reLoadingEnd;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitleSuc;

  @NonNull
  public final ViewPager vpContent;

  private ActivityDownSucBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivDelte,
      @NonNull TextView ivSave, @NonNull RelativeLayout reLoadingEnd, @NonNull TextView tvShare,
      @NonNull TextView tvTitleSuc, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ivDelte = ivDelte;
    this.ivSave = ivSave;
    this.reLoadingEnd = reLoadingEnd;
    this.tvShare = tvShare;
    this.tvTitleSuc = tvTitleSuc;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownSucBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownSucBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_down_suc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups is iv_delte, iv_save, tv_share, tv_title_suc, then vp_content. The
   * first one missing decides which id appears in the exception.
   */
  @NonNull
  public static ActivityDownSucBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_delte;
      TextView ivDelte = ViewBindings.findChildViewById(rootView, id);
      if (ivDelte == null) {
        break missingId;
      }

      id = R.id.iv_save;
      TextView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      // A direct cast of the root without a lookup, so it cannot trigger the missing-view path and
      // does not change id.
      RelativeLayout reLoadingEnd = (RelativeLayout) rootView;

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title_suc;
      TextView tvTitleSuc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSuc == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // The result must be a ViewPager. A view of another type with this id throws
      // ClassCastException on assignment.
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityDownSucBinding((RelativeLayout) rootView, ivDelte, ivSave, reLoadingEnd,
          tvShare, tvTitleSuc, vpContent);
    }
    // Example: if vp_content is absent after the other four are found, id is R.id.vp_content, and
    // the thrown message ends with its resource name, id/vp_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
