/*
 * Connects CancelAccountActivity's annotated view fields to views found by id under a root view,
 * and routes clicks on the submit and get-code views to the activity's onClick. unbind reverses
 * this and can run only once; a second call throws.
 */
package com.talririo.smartcall.activity.video.addDevice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.CustomEditView;
import com.hk.hiseex.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  private View tvSubmitView;
  private View getCodeView;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target, View source) {
    this.target = target;

    target.tvSendCodeTips = Utils.findRequiredViewAsType(source, R.id.send_code_tips, "field 'tvSendCodeTips'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent and names the field in its message; the view is
    // kept so unbind can remove its listener.
    target.tvCommit =  Utils.castView(view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvCommit' and method 'onClick'"), R.id.tv_submit, "field 'tvCommit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvValidateCode = Utils.castView(view = Utils.findRequiredView(source, R.id.get_code, "field 'tvValidateCode' and method 'onClick'"), R.id.get_code, "field 'tvValidateCode'", TextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.customEditView = Utils.findRequiredViewAsType(source, R.id.cev_content, "field 'customEditView'", CustomEditView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    // Clearing target first marks the binding as used, which makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendCodeTips = null;
    target.tvCommit = null;
    target.tvValidateCode = null;
    target.customEditView = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
  }
}
