/*
 * Declares the view fields and two bindable variables, a host activity and a TitleBar, for the
 * feedback-question layout, together with the static ways to create it. The concrete subclass
 * supplies setHost and setTitlebar; the getters return whatever those last stored, which may be
 * null. All inflate overloads end in inflateInternal with activity_feed_question, and bind wraps a
 * view of that layout that is already inflated.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hk.garbelix.R;
import com.hk.garbelix.activity.account.FeedQuestionActivity;
import com.hk.garbelix.widget.titlebar.TitleBar;

public abstract class ActivityFeedQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final EditText etDescribe;

  @NonNull
  public final CommonTitlebarBinding titleBar;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTip;

  /**
   * Written only by the subclass's setHost; the click callback reads it at tap time.
   */
  @Bindable
  protected FeedQuestionActivity mHost;

  @Bindable
  protected TitleBar mTitlebar;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive in
   * positional order from its mapped bindings array.
   */
  protected ActivityFeedQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnComplete, EditText etDescribe, CommonTitlebarBinding titleBar,
      TextView tvDescribe, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnComplete = btnComplete;
    this.etDescribe = etDescribe;
    this.titleBar = titleBar;
    this.tvDescribe = tvDescribe;
    this.tvTip = tvTip;
  }

  public abstract void setHost(@Nullable FeedQuestionActivity host);

  @Nullable
  public FeedQuestionActivity getHost() {
    return mHost;
  }

  public abstract void setTitlebar(@Nullable TitleBar titlebar);

  @Nullable
  public TitleBar getTitlebar() {
    return mTitlebar;
  }

  @NonNull
  public static ActivityFeedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedQuestionBinding>inflateInternal(inflater, R.layout.activity_feed_question, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityFeedQuestionBinding>inflateInternal(inflater, R.layout.activity_feed_question, null, false, component);
  }

  public static ActivityFeedQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_feed_question for the binding that comes back to be of
    // this type.
    return (ActivityFeedQuestionBinding)bind(component, view, R.layout.activity_feed_question);
  }
}
