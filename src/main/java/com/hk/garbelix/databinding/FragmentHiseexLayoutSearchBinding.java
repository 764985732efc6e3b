/*
 * Holds direct references to twelve child views of the search layout under a LinearLayout root.
 * inflate builds the view tree and hands it to bind. bind looks up each child by id in a fixed
 * order and throws on the first id it cannot find, so a returned binding always has every field
 * non-null. The private constructor is reached only through bind.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class FragmentHiseexLayoutSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CheckBox confirmCheck;

  @NonNull
  public final CheckBox confirmCheckOne;

  @NonNull
  public final CheckBox confirmCheckTwo;

  @NonNull
  public final LinearLayout llContentOne;

  @NonNull
  public final LinearLayout llContentTwo;

  @NonNull
  public final RelativeLayout reCheck;

  @NonNull
  public final RelativeLayout reCheckOne;

  @NonNull
  public final RelativeLayout reCheckTwo;

  @NonNull
  public final ImageView seachPb;

  @NonNull
  public final TextView searchPrompt;

  @NonNull
  public final TextView tvUnhearedVoice;

  private FragmentHiseexLayoutSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull CheckBox confirmCheck, @NonNull CheckBox confirmCheckOne,
      @NonNull CheckBox confirmCheckTwo, @NonNull LinearLayout llContentOne,
      @NonNull LinearLayout llContentTwo, @NonNull RelativeLayout reCheck,
      @NonNull RelativeLayout reCheckOne, @NonNull RelativeLayout reCheckTwo,
      @NonNull ImageView seachPb, @NonNull TextView searchPrompt,
      @NonNull TextView tvUnhearedVoice) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.confirmCheck = confirmCheck;
    this.confirmCheckOne = confirmCheckOne;
    this.confirmCheckTwo = confirmCheckTwo;
    this.llContentOne = llContentOne;
    this.llContentTwo = llContentTwo;
    this.reCheck = reCheck;
    this.reCheckOne = reCheckOne;
    this.reCheckTwo = reCheckTwo;
    this.seachPb = seachPb;
    this.searchPrompt = searchPrompt;
    this.tvUnhearedVoice = tvUnhearedVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiseexLayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the layout's root element are not applied by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHiseexLayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters can be built for it, but attaching is done
    // separately so that root is the inflated view itself and not the parent; if attachToParent is
    // true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hiseex_layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHiseexLayoutSearchBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path; reaching the return
    // inside it means all twelve lookups succeeded.
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches the children of rootView for the id; a null result means the
      // layout lacks that view.
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.confirm_check;
      CheckBox confirmCheck = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheck == null) {
        break missingId;
      }

      id = R.id.confirm_check_one;
      CheckBox confirmCheckOne = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckOne == null) {
        break missingId;
      }

      id = R.id.confirm_check_two;
      CheckBox confirmCheckTwo = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckTwo == null) {
        break missingId;
      }

      id = R.id.ll_content_one;
      LinearLayout llContentOne = ViewBindings.findChildViewById(rootView, id);
      if (llContentOne == null) {
        break missingId;
      }

      id = R.id.ll_content_two;
      LinearLayout llContentTwo = ViewBindings.findChildViewById(rootView, id);
      if (llContentTwo == null) {
        break missingId;
      }

      id = R.id.re_check;
      RelativeLayout reCheck = ViewBindings.findChildViewById(rootView, id);
      if (reCheck == null) {
        break missingId;
      }

      id = R.id.re_check_one;
      RelativeLayout reCheckOne = ViewBindings.findChildViewById(rootView, id);
      if (reCheckOne == null) {
        break missingId;
      }

      id = R.id.re_check_two;
      RelativeLayout reCheckTwo = ViewBindings.findChildViewById(rootView, id);
      if (reCheckTwo == null) {
        break missingId;
      }

      id = R.id.seach_pb;
      ImageView seachPb = ViewBindings.findChildViewById(rootView, id);
      if (seachPb == null) {
        break missingId;
      }

      id = R.id.search_prompt;
      TextView searchPrompt = ViewBindings.findChildViewById(rootView, id);
      if (searchPrompt == null) {
        break missingId;
      }

      id = R.id.tv_unheared_voice;
      TextView tvUnhearedVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnhearedVoice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws a
      // ClassCastException here.
      return new FragmentHiseexLayoutSearchBinding((LinearLayout) rootView, btnNext, confirmCheck,
          confirmCheckOne, confirmCheckTwo, llContentOne, llContentTwo, reCheck, reCheckOne,
          reCheckTwo, seachPb, searchPrompt, tvUnhearedVoice);
    }
    // getResourceName turns the last id tried into its resource name, so the message identifies
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
