/*
 * Connects MainActivity to its bottom tab bar and content pager. The constructor finds each view
 * by id, assigns it to the activity's field and routes clicks on the four tab buttons and the
 * message area to the activity's handlers. unbind clears those fields and listeners once; a second
 * call throws IllegalStateException.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Views whose click listeners unbind must remove.
   */
  private View homeRbClickView;
  private View messageRbClickView;
  private View cloudRbClickView;
  private View accountRbClickView;
  private View msgLayoutClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_rg_menu, "field 'tabGroup'", RadioGroup.class);
    View view;
    // tab_rb_1 to tab_rb_4 are stored as homeRb, messageRb, cloudRb and accountRb and call
    // homeClick, msgClick, ossClick and albumClick, in that order. The fourth tab's field and
    // handler names differ; the code goes by the ids.
    view = Utils.findRequiredView(source, R.id.tab_rb_1, "field 'homeRb' and method 'homeClick'");
    target.homeRb = Utils.castView(view, R.id.tab_rb_1, "field 'homeRb'", RadioButton.class);
    homeRbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_2, "field 'messageRb' and method 'msgClick'");
    target.messageRb = Utils.castView(view, R.id.tab_rb_2, "field 'messageRb'", RadioButton.class);
    messageRbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_3, "field 'cloudRb' and method 'ossClick'");
    target.cloudRb = Utils.castView(view, R.id.tab_rb_3, "field 'cloudRb'", RadioButton.class);
    cloudRbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ossClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_4, "field 'accountRb' and method 'albumClick'");
    target.accountRb = Utils.castView(view, R.id.tab_rb_4, "field 'accountRb'", RadioButton.class);
    accountRbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.albumClick();
      }
    });
    target.mMsgRemind = Utils.findRequiredViewAsType(source, R.id.msg_remind, "field 'mMsgRemind'", ImageView.class);
    target.HomeView = Utils.findRequiredView(source, R.id.main_layout, "field 'HomeView'");
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_cont, "field 'tvMsgCount'", TextView.class);
    target.nsvpContentHasDevice = Utils.findRequiredViewAsType(source, R.id.vp_content_has_device, "field 'nsvpContentHasDevice'", NoScrollViewPager.class);
    // msgClick is also reached from tab_msg_lly, so tapping that area acts like the second tab
    // button. It has its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.tab_msg_lly, "method 'msgClick'");
    msgLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes unbind usable only once.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabGroup = null;
    target.homeRb = null;
    target.messageRb = null;
    target.cloudRb = null;
    target.accountRb = null;
    target.mMsgRemind = null;
    target.HomeView = null;
    target.tvMsgCount = null;
    target.nsvpContentHasDevice = null;

    // Each listener is removed before its view reference is dropped, so no later tap calls back
    // into MainActivity.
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
