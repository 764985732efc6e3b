/*
 * Connects VarifyAccountActivity's layout to its fields and handlers. The constructor looks up
 * each required view by id, stores it on the activity, and attaches a text watcher and click
 * listeners that call back into the activity. It also keeps its own references to the views that
 * carry listeners, so unbind can detach them after the activity's fields are set to null. unbind
 * may run once; a second call throws.
 */
package com.talririo.smartcall.activity.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class VarifyAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private VarifyAccountActivity target;

  private View etVarifyCodeView;
  private TextWatcher etVarifyCodeTextWatcher;
  private View btnSendCodeView;
  private View ivClearIconView;
  private View confirmView;

  @UiThread
  public VarifyAccountActivity_ViewBinding(VarifyAccountActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VarifyAccountActivity_ViewBinding(final VarifyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvSendCodeTips = Utils.findRequiredViewAsType(source, R.id.send_code_tips, "field 'tvSendCodeTips'", TextView.class);
    // ButterKnife puts the description string in the error it raises when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.varify_code_input, "field 'etVarifyCode' and method 'onTextChanged'");
    target.etVarifyCode = Utils.castView(view, R.id.varify_code_input, "field 'etVarifyCode'", EditText.class);
    etVarifyCodeView = view;
    // Only onTextChanged is forwarded; the before and after callbacks do nothing.
    etVarifyCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etVarifyCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_icon, "field 'ivClearIcon' and method 'clearInput'");
    target.ivClearIcon = Utils.castView(view, R.id.iv_clear_icon, "field 'ivClearIcon'", ImageView.class);
    ivClearIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearInput();
      }
    });
    // The confirm button has no activity field and is held only here. It shares onClick with the
    // send button, and onClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VarifyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second call fail the check above.
    this.target = null;

    target.tvSendCodeTips = null;
    target.etVarifyCode = null;
    target.btnSendCode = null;
    target.ivClearIcon = null;

    ((TextView) etVarifyCodeView).removeTextChangedListener(etVarifyCodeTextWatcher);
    etVarifyCodeTextWatcher = null;
    etVarifyCodeView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    ivClearIconView.setOnClickListener(null);
    ivClearIconView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
