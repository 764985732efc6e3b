/*
 * Binds the history-video screen's views to fields of a HistoryVideoActivity and routes their
 * clicks to it, using ButterKnife's Utils lookups. The constructor looks each id up under one
 * source view and stores it in a target field. For clickable ids it also keeps the view in a
 * private field of this class, so unbind can later detach its listener. Eleven views forward
 * clicks: ten to target.onClick with the tapped view, and one to target.capture. unbind reverses
 * all of it once, clearing the target's fields and every listener; a second call throws.
 */
package com.talririo.smartcall.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talririo.smartcall.widget.CustomProgressView;
import com.hk.garbelix.widget.view.SlowHorizontalScrollView;
import com.hk.garbelix.widget.view.SwitchButton;
import com.hk.hiseex.R;

/**
 * Holds the activity until unbind. While bound, every anonymous listener below also captures it,
 * so the activity stays reachable from its views.
 */
public class HistoryVideoActivity_ViewBinding implements Unbinder {
  private HistoryVideoActivity target;

  /**
   * Each ...ViewClick field keeps the view whose listener this binding set, including views that
   * have no target field. This lets unbind reach them without another lookup.
   */
  private View remoteViewClick;

  private View timeViewClick;

  private View playOtherViewClick;

  private View playNewViewClick;

  private View timeSelectViewClick;

  private View captureViewClick;

  private View tryAgainViewClick;

  private View backIvViewClick;

  private View dateNewViewClick;

  private View backViewClick;

  private View zoomViewClick;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window. The content must already be set, because every lookup below is required and a missing
   * id throws.
   */
  @UiThread
  public HistoryVideoActivity_ViewBinding(HistoryVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookup failures throw IllegalStateException whose message names the field or method given as
   * the description string. A layout missing any of these ids therefore fails here rather than
   * with a later NullPointerException.
   */
  @UiThread
  public HistoryVideoActivity_ViewBinding(final HistoryVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the id and checks its class, so a view of another type
    // under cache_page throws instead of being cast.
    target.mCacheView = Utils.findRequiredViewAsType(source, R.id.cache_page, "field 'mCacheView'", ImageView.class);
    // Views that are both fields and click targets are looked up once with findRequiredView and
    // then cast, so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.remoteView, "field 'remoteVideoLayout' and method 'onClick'");
    target.remoteVideoLayout = Utils.castView(view, R.id.remoteView, "field 'remoteVideoLayout'", RelativeLayout.class);
    remoteViewClick = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its shared flag is
    // re-enabled on the next main-thread pass, so a fast double tap reaches onClick only once.
    // target.onClick receives the tapped view and must tell the ids apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDaysRadioGroup = Utils.findRequiredViewAsType(source, R.id.mDays, "field 'mDaysRadioGroup'", RadioGroup.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_hs, "field 'mProgressView'", SlowHorizontalScrollView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", CustomProgressView.class);
    view = Utils.findRequiredView(source, R.id.time, "field 'mTimeView' and method 'onClick'");
    target.mTimeView = Utils.castView(view, R.id.time, "field 'mTimeView'", TextView.class);
    timeViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.viewswitch, "field 'mSwitcher'", ViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'mPlayViewOther' and method 'onClick'");
    target.mPlayViewOther = Utils.castView(view, R.id.btn_play, "field 'mPlayViewOther'", ImageView.class);
    playOtherViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_new, "field 'mPlayViewNew' and method 'onClick'");
    target.mPlayViewNew = Utils.castView(view, R.id.btn_play_new, "field 'mPlayViewNew'", ImageView.class);
    playNewViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.ivCapture = Utils.findRequiredViewAsType(source, R.id.iv_capture, "field 'ivCapture'", ImageView.class);
    target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_fullscreen, "field 'ivFullScreen'", ImageView.class);
    target.toolsBarLayout = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'toolsBarLayout'", LinearLayout.class);
    // Bound with no type check, so the layout may use any View subclass for layout1.
    target.videoContainer = Utils.findRequiredView(source, R.id.layout1, "field 'videoContainer'");
    target.hsLayout = Utils.findRequiredViewAsType(source, R.id.hs_layout, "field 'hsLayout'", RelativeLayout.class);
    target.landTopTools = Utils.findRequiredViewAsType(source, R.id.player_land_title_container, "field 'landTopTools'", RelativeLayout.class);
    target.landBottomTools = Utils.findRequiredViewAsType(source, R.id.player_land_bottom_container, "field 'landBottomTools'", RelativeLayout.class);
    // This SwitchButton is only bound, with no listener, unlike sb_capture below.
    target.horizontalPlayBtn = Utils.findRequiredViewAsType(source, R.id.tb_horizontal_player, "field 'horizontalPlayBtn'", SwitchButton.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.titleRightArea = Utils.findRequiredViewAsType(source, R.id.title_right_area, "field 'titleRightArea'", LinearLayout.class);
    target.bottomControlArea = Utils.findRequiredViewAsType(source, R.id.bottom_control_define_layout, "field 'bottomControlArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_time_select, "field 'horizontalTimeView' and method 'onClick'");
    target.horizontalTimeView = Utils.castView(view, R.id.tv_time_select, "field 'horizontalTimeView'", TextView.class);
    timeSelectViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text, "field 'tvTitle'", TextView.class);
    // sb_capture goes to target.capture() instead of onClick, and that method gets no view
    // argument.
    view = Utils.findRequiredView(source, R.id.sb_capture, "field 'sbCapture' and method 'capture'");
    target.sbCapture = Utils.castView(view, R.id.sb_capture, "field 'sbCapture'", SwitchButton.class);
    captureViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.capture();
      }
    });
    target.rlPortraitBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'rlPortraitBottom'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDisConnectLine = Utils.findRequiredViewAsType(source, R.id.tv_disconnt_line, "field 'tvDisConnectLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.load_fails_tv, "field 'llTryAgain' and method 'onClick'");
    target.llTryAgain = Utils.castView(view, R.id.load_fails_tv, "field 'llTryAgain'", LinearLayout.class);
    tryAgainViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next four ids only forward clicks and set no field on the target. The activity can reach
    // them only through the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_new, "method 'onClick'");
    dateNewViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom, "method 'onClick'");
    zoomViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and detaches every listener this binding set. After
   * this, neither the activity's fields nor the views' listeners keep the other reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryVideoActivity target = this.target;
    // A second call finds target already null and throws, because the first call clears it before
    // touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are nulled; the four click-only views never had a
    // target field.
    target.mCacheView = null;
    target.remoteVideoLayout = null;
    target.mDaysRadioGroup = null;
    target.mProgressView = null;
    target.mProgressLayout = null;
    target.mTimeView = null;
    target.mSwitcher = null;
    target.mPlayViewOther = null;
    target.mPlayViewNew = null;
    target.mRoot = null;
    target.ivDownload = null;
    target.ivCapture = null;
    target.ivFullScreen = null;
    target.toolsBarLayout = null;
    target.videoContainer = null;
    target.hsLayout = null;
    target.landTopTools = null;
    target.landBottomTools = null;
    target.horizontalPlayBtn = null;
    target.videoTitle = null;
    target.titleRightArea = null;
    target.bottomControlArea = null;
    target.horizontalTimeView = null;
    target.tvTitle = null;
    target.sbCapture = null;
    target.rlPortraitBottom = null;
    target.tvContent = null;
    target.tvDisConnectLine = null;
    target.llTryAgain = null;

    // Each listener is removed before its holder field is cleared, because the holder is the only
    // reference this class keeps to that view.
    remoteViewClick.setOnClickListener(null);
    remoteViewClick = null;
    timeViewClick.setOnClickListener(null);
    timeViewClick = null;
    playOtherViewClick.setOnClickListener(null);
    playOtherViewClick = null;
    playNewViewClick.setOnClickListener(null);
    playNewViewClick = null;
    timeSelectViewClick.setOnClickListener(null);
    timeSelectViewClick = null;
    captureViewClick.setOnClickListener(null);
    captureViewClick = null;
    tryAgainViewClick.setOnClickListener(null);
    tryAgainViewClick = null;
    backIvViewClick.setOnClickListener(null);
    backIvViewClick = null;
    dateNewViewClick.setOnClickListener(null);
    dateNewViewClick = null;
    backViewClick.setOnClickListener(null);
    backViewClick = null;
    zoomViewClick.setOnClickListener(null);
    zoomViewClick = null;
  }
}
