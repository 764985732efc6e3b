/*
 * Looks up the MyVideos screen's views from a root view, stores them in the activity's fields, and
 * connects taps on four tab radio buttons and a message layout to the activity's click methods.
 * The constructor must run after the activity's content is in place, because any required view
 * that is missing makes the lookup throw. unbind reverses both steps, and it may run only once per
 * binding.
 */
package com.talririo.smartcall.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.hiseex.R;

public class MyVideos_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value here means the bindings have already
   * been cleared.
   */
  private MyVideos target;

  /**
   * These views are kept only so that unbind can detach their click listeners later.
   */
  private View homeRbClickView;
  private View messageRbClickView;
  private View cloudRbClickView;
  private View accountRbClickView;
  private View msgLayoutClickView;

  @UiThread
  public MyVideos_ViewBinding(MyVideos target) {
    // Uses the window's decor view as the root for every lookup, so the whole activity view tree
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideos_ViewBinding(final MyVideos target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RadioGroup. The quoted text names the field
    // in that error message.
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tab_rb_1, "field 'homeRb' and method 'homeClick'");
    target.homeRb = Utils.castView(view, R.id.tab_rb_1, "field 'homeRb'", RadioButton.class);
    homeRbClickView = view;
    // The debouncing listener suppresses a repeat click that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.homeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_2, "field 'messageRb' and method 'msgClick'");
    target.messageRb = Utils.castView(view, R.id.tab_rb_2, "field 'messageRb'", RadioButton.class);
    messageRbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.msgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_3, "field 'cloudRb' and method 'ossClick'");
    target.cloudRb = Utils.castView(view, R.id.tab_rb_3, "field 'cloudRb'", RadioButton.class);
    cloudRbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ossClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_4, "field 'accountRb' and method 'albumClick'");
    target.accountRb = Utils.castView(view, R.id.tab_rb_4, "field 'accountRb'", RadioButton.class);
    accountRbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.albumClick();
      }
    });
    target.mMsgRemind = Utils.findRequiredViewAsType(source, R.id.msg_remind, "field 'mMsgRemind'", ImageView.class);
    target.HomeView = Utils.findRequiredView(source, R.id.main_layout, "field 'HomeView'");
    // This layout calls the same msgClick as tab_rb_2, so a tap on either view opens messages. It
    // gets only a listener and no field.
    view = Utils.findRequiredView(source, R.id.tab_msg_lly, "method 'msgClick'");
    msgLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.msgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideos target = this.target;
    // A second call to unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabGroup = null;
    target.homeRb = null;
    target.messageRb = null;
    target.cloudRb = null;
    target.accountRb = null;
    target.mMsgRemind = null;
    target.HomeView = null;

    // Clearing the listeners drops each anonymous listener's reference to the activity, so these
    // views no longer keep it alive.
    homeRbClickView.setOnClickListener(null);
    homeRbClickView = null;
    messageRbClickView.setOnClickListener(null);
    messageRbClickView = null;
    cloudRbClickView.setOnClickListener(null);
    cloudRbClickView = null;
    accountRbClickView.setOnClickListener(null);
    accountRbClickView = null;
    msgLayoutClickView.setOnClickListener(null);
    msgLayoutClickView = null;
  }
}
