/*
 * Binds AiMessageDetailsActivity's layout to its fields and click handlers. The one-argument
 * constructor binds against the window's decor view. The two-argument one looks up each required
 * view, casts it to the field's type and stores it on the activity. The back-to-top, delete and
 * delete-all views all call onViewClicked with the clicked view, while the close and setting views
 * each have their own method. unbind nulls every field set here and removes all five listeners; a
 * second call throws.
 */
package com.talririo.smartcall.activity.message;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.DogScrollView;
import com.google.android.material.tabs.TabLayout;
import com.hk.hiseex.R;

public class AiMessageDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; becomes null after unbind.
   */
  private AiMessageDetailsActivity target;

  /**
   * Views that received listeners, kept only so unbind can remove them.
   */
  private View view7f0900ba;

  private View view7f09019a;

  private View view7f09019b;

  private View view7f090149;

  private View view7f0905b5;

  @UiThread
  public AiMessageDetailsActivity_ViewBinding(AiMessageDetailsActivity target) {
    // The decor view holds the whole window, so views exist only after setContentView has run;
    // binding earlier makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AiMessageDetailsActivity_ViewBinding(final AiMessageDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the string
    // names the field in that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root1, "field 'root'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", RecyclerView.class);
    target.deleterLayout = Utils.findRequiredViewAsType(source, R.id.delete_layout, "field 'deleterLayout'", LinearLayout.class);
    // bottomLine needs no cast, so it is stored as a plain View.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", DogScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    // back_top is both a field and a click target, so it is found once, cast for the field and
    // kept for the listener.
    view = Utils.findRequiredView(source, R.id.back_top, "field 'imageView' and method 'onViewClicked'");
    target.imageView = Utils.castView(view, R.id.back_top, "field 'imageView'", ImageView.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through; the three listeners that share onViewClicked differ
        // only in which view p0 is.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.del, "field 'btnDelete'", Button.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", FrameLayout.class);
    target.mSetLanguageTipsContainer = Utils.findRequiredViewAsType(source, R.id.set_language_tips, "field 'mSetLanguageTipsContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.del_all_msg, "field 'mDelAllView' and method 'onViewClicked'");
    target.mDelAllView = Utils.castView(view, R.id.del_all_msg, "field 'mDelAllView'", Button.class);
    view7f09019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // close and setting are not fields, so they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.close, "method 'onAreaTipCloseClicked'");
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaTipCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onAreaTipSettingClicked'");
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaTipSettingClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    AiMessageDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set; the activity must not use them after unbind.
    target.root = null;
    target.tabLayout = null;
    target.fragmentContainer = null;
    target.messageList = null;
    target.deleterLayout = null;
    target.bottomLine = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
    target.imageView = null;
    target.btnDelete = null;
    target.bottomLayout = null;
    target.mSetLanguageTipsContainer = null;
    target.mDelAllView = null;

    // Removing the listeners lets the views stop calling into the activity.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f09019b.setOnClickListener(null);
    view7f09019b = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
  }
}
