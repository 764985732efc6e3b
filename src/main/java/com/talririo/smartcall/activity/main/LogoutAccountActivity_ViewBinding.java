/*
 * Binds the logout-account screen's views to the activity's fields by resource id, and routes
 * clicks on the retry button to the activity's retry method. The constructors do all lookups in
 * one pass and fail fast if any required view is missing or has the wrong type. unbind undoes
 * every assignment and detaches the click listener. It may be called only once per binding.
 */
package com.talririo.smartcall.activity.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  private LogoutAccountActivity target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  private View btRetryView;

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountActivity_ViewBinding(final LogoutAccountActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a WebView; the quoted text names the field in
    // that error message.
    target.webContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'webContainer'", WebView.class);
    target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.webview_layout, "field 'webviewLayout'", LinearLayout.class);
    target.loadProgress = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'loadProgress'", ProgressBar.class);
    View view;
    // The text names both the field and the click method, because this one view serves as a field
    // and as a click target.
    view = Utils.findRequiredView(source, R.id.bt_retry, "field 'btRetry' and method 'retry'");
    target.btRetry = Utils.castView(view, R.id.bt_retry, "field 'btRetry'", Button.class);
    btRetryView = view;
    // A debouncing listener ignores rapid repeat taps, so one tap does not start retry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    target.tvFailTips = Utils.findRequiredViewAsType(source, R.id.tv_fail_tips, "field 'tvFailTips'", TextView.class);
    target.rlRetryTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_retry_top_layout, "field 'rlRetryTopLayout'", RelativeLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    target.btnLogoutAccout = Utils.findRequiredViewAsType(source, R.id.btn_logout_account, "field 'btnLogoutAccout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutAccountActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webContainer = null;
    target.webviewLayout = null;
    target.loadProgress = null;
    target.btRetry = null;
    target.tvFailTips = null;
    target.rlRetryTopLayout = null;
    target.loadingLayout = null;
    target.btnLogoutAccout = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds the activity.
    btRetryView.setOnClickListener(null);
    btRetryView = null;
  }
}
