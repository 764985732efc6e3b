/*
 * Binds each view field of a ProblemListAdapter.ProblemViewHolder to the child view with the
 * matching id under source, and clears them on unbind. ButterKnife.bind, called in the holder's
 * constructor, locates this class by name and runs its constructor. All lookups happen at once in
 * that constructor. unbind nulls its own target reference first, so a second call throws
 * IllegalStateException before any field is touched, then nulls the eight fields.
 */
package com.hk.garbelix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hk.garbelix.R;

public class ProblemListAdapter$ProblemViewHolder_ViewBinding implements Unbinder {
  private ProblemListAdapter.ProblemViewHolder target;

  public ProblemListAdapter$ProblemViewHolder_ViewBinding(ProblemListAdapter.ProblemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rvImg'", RelativeLayout.class);
    target.rvText = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rvText'", RelativeLayout.class);
    target.tvContentCare = Utils.findRequiredViewAsType(source, R.id.tv_text_care, "field 'tvContentCare'", TextView.class);
    // Both divider lines are bound as plain View, so only their presence is checked, not their
    // type.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_line_top, "field 'viewTopLine'");
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewBottomLine'");
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_content_care, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProblemListAdapter.ProblemViewHolder target = this.target;
    // Clearing target before the fields makes unbind single-use: a repeated call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvContent = null;
    target.rvImg = null;
    target.rvText = null;
    target.tvContentCare = null;
    target.viewTopLine = null;
    target.viewBottomLine = null;
    target.ivArrow = null;
  }
}
