/*
 * Holds typed references to the views of the activity_audio_setting_home layout: a
 * NestedScrollView root, two RecyclerViews and one TextView. Both inflate overloads build the view
 * tree and pass it to bind, which looks up each child by id and then calls the private
 * constructor; getRoot returns that same root. An instance exists only once every child has been
 * found, which is why the fields can be final and non-null.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class ActivityAudioSettingHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvAudioRecommend;

  @NonNull
  public final RecyclerView rvCustomRecommend;

  @NonNull
  public final TextView tvAddCustomRecommend;

  private ActivityAudioSettingHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvAudioRecommend, @NonNull RecyclerView rvCustomRecommend,
      @NonNull TextView tvAddCustomRecommend) {
    this.rootView = rootView;
    this.rvAudioRecommend = rvAudioRecommend;
    this.rvCustomRecommend = rvCustomRecommend;
    this.tvAddCustomRecommend = tvAddCustomRecommend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioSettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioSettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and
    // attaching is done by addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_setting_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioSettingHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the one that is missing.
    int id;
    // The first null breaks out, so one missing view is reported: with rv_custom_recommend absent,
    // id holds that id when the message is built.
    missingId: {
      id = R.id.rv_audio_recommend;
      RecyclerView rvAudioRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioRecommend == null) {
        break missingId;
      }

      id = R.id.rv_custom_recommend;
      RecyclerView rvCustomRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomRecommend == null) {
        break missingId;
      }

      id = R.id.tv_add_custom_recommend;
      TextView tvAddCustomRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomRecommend == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a NestedScrollView.
      return new ActivityAudioSettingHomeBinding((NestedScrollView) rootView, rvAudioRecommend,
          rvCustomRecommend, tvAddCustomRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
