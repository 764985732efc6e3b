/*
 * Binds the dialog_update_loading layout: a nested DialogFooterBtnBinding for the ll_btn child,
 * two LinearLayouts, a ProgressBar, four TextViews and a FrameLayout. inflate creates the tree and
 * delegates to bind, which resolves the nine ids in order. For ll_btn, bind finds the view and
 * passes it to DialogFooterBtnBinding.bind before carrying on. The binding is built only after
 * every lookup succeeds, and the first absent id is reported by a NullPointerException.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hk.garbelix.R;

public final class DialogUpdateLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the DialogFooterBtnBinding built from the ll_btn child rather than the child view
   * itself.
   */
  @NonNull
  public final DialogFooterBtnBinding llBtn;

  @NonNull
  public final LinearLayout llShowLoading;

  @NonNull
  public final LinearLayout llShowTip;

  @NonNull
  public final ProgressBar progressBarH;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final FrameLayout viewImg;

  /**
   * Called only from bind, with the nested footer binding already built.
   */
  private DialogUpdateLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull DialogFooterBtnBinding llBtn, @NonNull LinearLayout llShowLoading,
      @NonNull LinearLayout llShowTip, @NonNull ProgressBar progressBarH,
      @NonNull TextView tvContent, @NonNull TextView tvContentTip, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion, @NonNull FrameLayout viewImg) {
    this.rootView = rootView;
    this.llBtn = llBtn;
    this.llShowLoading = llShowLoading;
    this.llShowTip = llShowTip;
    this.progressBarH = progressBarH;
    this.tvContent = tvContent;
    this.tvContentTip = tvContentTip;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root stays the layout's own root. Attachment, when asked for, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateLoadingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_btn;
      // Looked up as a plain View because it is handed to DialogFooterBtnBinding.bind rather than
      // stored directly.
      View llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the footer is bound even if a later id turns out
      // missing and the method throws. Any exception raised inside DialogFooterBtnBinding.bind
      // passes straight out of this method.
      DialogFooterBtnBinding binding_llBtn = DialogFooterBtnBinding.bind(llBtn);

      id = R.id.ll_show_loading;
      LinearLayout llShowLoading = ViewBindings.findChildViewById(rootView, id);
      if (llShowLoading == null) {
        break missingId;
      }

      id = R.id.ll_show_tip;
      LinearLayout llShowTip = ViewBindings.findChildViewById(rootView, id);
      if (llShowTip == null) {
        break missingId;
      }

      id = R.id.progress_bar_h;
      ProgressBar progressBarH = ViewBindings.findChildViewById(rootView, id);
      if (progressBarH == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_tip;
      TextView tvContentTip = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_img;
      // This is the last required lookup; success here leads to the return inside the block.
      FrameLayout viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      return new DialogUpdateLoadingBinding((LinearLayout) rootView, binding_llBtn, llShowLoading,
          llShowTip, progressBarH, tvContent, tvContentTip, tvTitle, tvVersion, viewImg);
    }
    // id is whichever lookup failed first, including ll_btn, whose check comes before its nested
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
