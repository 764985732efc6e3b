/*
 * Binds the history player layout to HistoryFragment fields and click handlers, in the form
 * ButterKnife generates. The constructor looks up each id in the given root view, casts it to the
 * field's declared type and stores it on the fragment. Every view that gets a listener is also
 * kept in its own field here. unbind reverses this exactly once, clearing the fragment's view
 * fields and detaching those listeners.
 */
package com.talririo.smartcall.activity.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.widget.view.SwitchButton;
import com.hk.hiseex.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private HistoryFragment target;

  /**
   * References to the views that carry listeners, kept only so unbind can remove them.
   */
  private View remoteViewClick;
  private View playOtherClick;
  private View playClick;
  private View captureClick;
  private View tryAgainClick;
  private View fullscreenClick;
  private View zoomClick;
  private View backClick;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.remoteView, "field 'remoteVideoLayout' and method 'onClick'");
    target.remoteVideoLayout = Utils.castView(view, R.id.remoteView, "field 'remoteVideoLayout'", RelativeLayout.class);
    remoteViewClick = view;
    // Debouncing listeners drop further clicks until the main thread's next pass, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the fragment's single onClick tells the buttons apart
        // by their view.
        target.onClick(p0);
      }
    });
    target.horizontalPlayBtn = Utils.findRequiredViewAsType(source, R.id.tb_horizontal_player, "field 'horizontalPlayBtn'", SwitchButton.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.videoContainer = Utils.findRequiredView(source, R.id.layout1, "field 'videoContainer'");
    target.landBottomTools = Utils.findRequiredViewAsType(source, R.id.player_land_bottom_container, "field 'landBottomTools'", RelativeLayout.class);
    target.landTopTools = Utils.findRequiredViewAsType(source, R.id.player_land_title_container, "field 'landTopTools'", RelativeLayout.class);
    target.horizontalTimeView = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'horizontalTimeView'", TextView.class);
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.viewswitch, "field 'mSwitcher'", ViewSwitcher.class);
    target.tvCapture = Utils.findRequiredViewAsType(source, R.id.tv_capture, "field 'tvCapture'", TextView.class);
    target.ivCapture = Utils.findRequiredViewAsType(source, R.id.iv_capture, "field 'ivCapture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'mPlayViewOther' and method 'onClick'");
    target.mPlayViewOther = Utils.castView(view, R.id.btn_play, "field 'mPlayViewOther'", ImageView.class);
    playOtherClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play_new, "field 'mPlayView' and method 'onClick'");
    target.mPlayView = Utils.castView(view, R.id.btn_play_new, "field 'mPlayView'", ImageView.class);
    playClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCacheView = Utils.findRequiredViewAsType(source, R.id.cache_page, "field 'mCacheView'", ImageView.class);
    target.bottomControlArea = Utils.findRequiredViewAsType(source, R.id.bottom_control_define_layout, "field 'bottomControlArea'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.load_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mDaysRadioGroup = Utils.findRequiredViewAsType(source, R.id.mDays, "field 'mDaysRadioGroup'", RadioGroup.class);
    target.reMenu = Utils.findRequiredViewAsType(source, R.id.re_menu, "field 'reMenu'", RelativeLayout.class);
    target.rlPortraitBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'rlPortraitBottom'", RelativeLayout.class);
    target.reRightContent = Utils.findRequiredViewAsType(source, R.id.player_land_right_container, "field 'reRightContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sb_capture, "field 'sbCapture' and method 'capture'");
    target.sbCapture = Utils.castView(view, R.id.sb_capture, "field 'sbCapture'", SwitchButton.class);
    captureClick = view;
    // Unlike the other buttons, this one calls capture() instead of the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.capture();
      }
    });
    target.tvDisConnectLine = Utils.findRequiredViewAsType(source, R.id.tv_disconnt_line, "field 'tvDisConnectLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.load_fails_tv, "field 'llTryAgain' and method 'onClick'");
    target.llTryAgain = Utils.castView(view, R.id.load_fails_tv, "field 'llTryAgain'", LinearLayout.class);
    tryAgainClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Bound only for clicks; the fragment keeps no field for this view, so only fullscreenClick
    // holds it.
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "method 'onClick'");
    fullscreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zoom, "method 'onClick'");
    zoomClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backClick = view;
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
    HistoryFragment target = this.target;
    // A second unbind fails fast instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference here means this binding object no longer keeps the fragment
    // reachable.
    this.target = null;

    // Nulling the fragment's view fields stops it from holding the old view tree after its views
    // are destroyed.
    target.remoteVideoLayout = null;
    target.horizontalPlayBtn = null;
    target.videoContainer = null;
    target.landBottomTools = null;
    target.landTopTools = null;
    target.horizontalTimeView = null;
    target.mSwitcher = null;
    target.tvCapture = null;
    target.ivCapture = null;
    target.mPlayViewOther = null;
    target.mPlayView = null;
    target.mCacheView = null;
    target.bottomControlArea = null;
    target.mProgressBar = null;
    target.mRoot = null;
    target.mDaysRadioGroup = null;
    target.reMenu = null;
    target.rlPortraitBottom = null;
    target.reRightContent = null;
    target.sbCapture = null;
    target.tvDisConnectLine = null;
    target.llTryAgain = null;
    target.tvContent = null;

    // The anonymous listeners capture the fragment, so detaching them breaks the path from each
    // view back to it; the stored view references are then dropped as well.
    remoteViewClick.setOnClickListener(null);
    remoteViewClick = null;
    playOtherClick.setOnClickListener(null);
    playOtherClick = null;
    playClick.setOnClickListener(null);
    playClick = null;
    captureClick.setOnClickListener(null);
    captureClick = null;
    tryAgainClick.setOnClickListener(null);
    tryAgainClick = null;
    fullscreenClick.setOnClickListener(null);
    fullscreenClick = null;
    zoomClick.setOnClickListener(null);
    zoomClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
