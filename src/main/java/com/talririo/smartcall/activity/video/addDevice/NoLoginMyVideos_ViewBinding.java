/*
 * Connects the annotated fields and click handlers of NoLoginMyVideos to the views of its layout,
 * the work ButterKnife.bind does in onCreate. The constructor finds each required view by id,
 * stores it in the target field, and attaches a DebouncingOnClickListener that forwards to the
 * matching handler; both tab_rb_2 and tab_msg_lly call msgClick. unbind reverses this by nulling
 * the fields and detaching the listeners, and it can run only once.
 */
package com.talririo.smartcall.activity.video.addDevice;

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

public class NoLoginMyVideos_ViewBinding implements Unbinder {
  private NoLoginMyVideos target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View view7f090605;

  private View view7f090606;

  private View view7f090607;

  private View view7f090608;

  private View view7f090604;

  @UiThread
  public NoLoginMyVideos_ViewBinding(NoLoginMyVideos target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoLoginMyVideos_ViewBinding(final NoLoginMyVideos target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw with the quoted field name in its message, and a view of
    // the wrong type makes the cast throw.
    target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tabGroup, "field 'tabGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tab_rb_1, "field 'homeRb' and method 'homeClick'");
    target.homeRb = Utils.castView(view, R.id.tab_rb_1, "field 'homeRb'", RadioButton.class);
    view7f090605 = view;
    // The debouncing listener ignores further clicks until its reset is posted back to the main
    // thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_2, "field 'messageRb' and method 'msgClick'");
    target.messageRb = Utils.castView(view, R.id.tab_rb_2, "field 'messageRb'", RadioButton.class);
    view7f090606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_3, "field 'cloudRb' and method 'ossClick'");
    target.cloudRb = Utils.castView(view, R.id.tab_rb_3, "field 'cloudRb'", RadioButton.class);
    view7f090607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ossClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_rb_4, "field 'accountRb' and method 'albumClick'");
    target.accountRb = Utils.castView(view, R.id.tab_rb_4, "field 'accountRb'", RadioButton.class);
    view7f090608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.albumClick();
      }
    });
    target.mMsgRemind = Utils.findRequiredViewAsType(source, R.id.msg_remind, "field 'mMsgRemind'", ImageView.class);
    target.HomeView = Utils.findRequiredView(source, R.id.main_layout, "field 'HomeView'");
    // This view is bound only for its click and has no field on the target.
    view = Utils.findRequiredView(source, R.id.tab_msg_lly, "method 'msgClick'");
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoLoginMyVideos target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabGroup = null;
    target.homeRb = null;
    target.messageRb = null;
    target.cloudRb = null;
    target.accountRb = null;
    target.mMsgRemind = null;
    target.HomeView = null;

    // Removing the listeners stops these views from calling back into the released activity.
    view7f090605.setOnClickListener(null);
    view7f090605 = null;
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
    view7f090607.setOnClickListener(null);
    view7f090607 = null;
    view7f090608.setOnClickListener(null);
    view7f090608 = null;
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
  }
}
