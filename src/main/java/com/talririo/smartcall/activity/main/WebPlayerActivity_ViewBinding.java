/*
 * Connects WebPlayerActivity's layout to its fields and click handlers. The constructor resolves
 * each required view by id and assigns it to the matching activity field. For clickable views it
 * attaches a debouncing listener that calls an activity method. Five views (download, delete, the
 * bottom bar, the cloud out-time text and the start-cloud text) all route to onCLick, which has to
 * tell them apart by the view it receives. Views that only carry a click handler get no activity
 * field and are held only here. unbind sets every assigned field to null, detaches each listener,
 * and may run once.
 */
package com.talririo.smartcall.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.CtrlChildLayout;
import com.talririo.smartcall.widget.SmartPlayer;
import com.talririo.smartcall.widget.wheel.HistoryWheelView;
import com.talririo.smartcall.widget.wheel.TimeView;
import com.hk.hiseex.R;

public class WebPlayerActivity_ViewBinding implements Unbinder {
  private WebPlayerActivity target;

  /**
   * These are kept only so unbind can detach their listeners; several of them have no field on the
   * activity.
   */
  private View sureView;
  private View fullView;
  private View downloadView;
  private View deleteView;
  private View llBottomView;
  private View tvCloudOuttimeView;
  private View tvStartCloudView;
  private View tvDateNewView;
  private View backIvView;
  private View cancelView;

  @UiThread
  public WebPlayerActivity_ViewBinding(WebPlayerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebPlayerActivity_ViewBinding(final WebPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout missing any of these ids makes construction fail
    // with the quoted field name in the error.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.nav_title, "field 'titleLayout'", RelativeLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvTitle'", TextView.class);
    target.hsv = Utils.findRequiredViewAsType(source, R.id.history_view, "field 'hsv'", HistoryWheelView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvData'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.interval_time, "field 'timeView'", TimeView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
    // sure is both a field and a click target, so the same view is cast for the field and also
    // kept in sureView.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'sure'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tv_selecet_tips, "field 'tips'", TextView.class);
    target.ctrlLayout = Utils.findRequiredViewAsType(source, R.id.ll_ctrl_layout, "field 'ctrlLayout'", CtrlChildLayout.class);
    target.webPlayerBottomContainer = Utils.findRequiredViewAsType(source, R.id.web_play_bottom_container, "field 'webPlayerBottomContainer'", RelativeLayout.class);
    target.takePic = Utils.findRequiredViewAsType(source, R.id.iv_take_pic, "field 'takePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_full, "field 'full' and method 'onClickFullView'");
    target.full = Utils.castView(view, R.id.iv_full, "field 'full'", ImageView.class);
    fullView = view;
    // The debouncing listener filters rapid repeat taps before calling onClickFullView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFullView();
      }
    });
    // Download and delete share onCLick with the bottom bar and the two cloud texts; the clicked
    // view is passed so onCLick can choose the action.
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'webPlayerDownload' and method 'onCLick'");
    target.webPlayerDownload = Utils.castView(view, R.id.iv_download, "field 'webPlayerDownload'", ImageView.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'webPlayerDelete' and method 'onCLick'");
    target.webPlayerDelete = Utils.castView(view, R.id.iv_del, "field 'webPlayerDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    target.smartPlayer = Utils.findRequiredViewAsType(source, R.id.smart_player, "field 'smartPlayer'", SmartPlayer.class);
    // The in_ycq_bottom layout is both a LinearLayout field and clickable, sending its clicks to
    // the same onCLick.
    view = Utils.findRequiredView(source, R.id.in_ycq_bottom, "field 'llBottom' and method 'onCLick'");
    target.llBottom = Utils.castView(view, R.id.in_ycq_bottom, "field 'llBottom'", LinearLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // These five views are only looked up and assigned; they get no listeners.
    target.llStart = Utils.findRequiredViewAsType(source, R.id.in_ycq_start, "field 'llStart'", LinearLayout.class);
    target.llOutTime = Utils.findRequiredViewAsType(source, R.id.in_ycq_outtime, "field 'llOutTime'", LinearLayout.class);
    target.tvSingContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvSingContent'", TextView.class);
    target.tvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_out_time, "field 'tvOutTime'", TextView.class);
    target.rlBtttomProgress = Utils.findRequiredViewAsType(source, R.id.progress_other, "field 'rlBtttomProgress'", RelativeLayout.class);
    // tv_cloud_outtime and tv_start_cloud have no fields; their clicks only reach onCLick.
    view = Utils.findRequiredView(source, R.id.tv_cloud_outtime, "method 'onCLick'");
    tvCloudOuttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_cloud, "method 'onCLick'");
    tvStartCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
    // selectDay, backToWeb and cancel take no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_date_new, "method 'selectDay'");
    tvDateNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDay();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backToWeb'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToWeb();
      }
    });
    // The cancel view is held only here, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before anything else, so a repeated call fails the null check.
    WebPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the activity no longer
    // refers to these views.
    target.titleLayout = null;
    target.videoLayout = null;
    target.tvTitle = null;
    target.hsv = null;
    target.tvData = null;
    target.timeView = null;
    target.viewSwitcher = null;
    target.sure = null;
    target.tips = null;
    target.ctrlLayout = null;
    target.webPlayerBottomContainer = null;
    target.takePic = null;
    target.full = null;
    target.webPlayerDownload = null;
    target.webPlayerDelete = null;
    target.smartPlayer = null;
    target.llBottom = null;
    target.llStart = null;
    target.llOutTime = null;
    target.tvSingContent = null;
    target.tvOutTime = null;
    target.rlBtttomProgress = null;

    // Listeners are removed through the kept views, because views with no activity field can be
    // reached only here.
    sureView.setOnClickListener(null);
    sureView = null;
    fullView.setOnClickListener(null);
    fullView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    tvCloudOuttimeView.setOnClickListener(null);
    tvCloudOuttimeView = null;
    tvStartCloudView.setOnClickListener(null);
    tvStartCloudView = null;
    tvDateNewView.setOnClickListener(null);
    tvDateNewView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
