/*
 * Gives typed access to the views of the hiseeex_new_timeline_view layout: video render surface,
 * playback and speed controls, timeline, event list, filters and download panel. Control runs one
 * way: either inflate overload ends in bind, bind looks up every required id under the root, and
 * only when all are found does it call the private constructor. Two ids are not stored as views
 * but wrapped in their own bindings, FilterLayoutNewBinding and SpeedSelectNewBinding, so their
 * children are reached through those objects. If any id is absent, bind throws a
 * NullPointerException that names the first one missing, and no binding is returned.
 */
package com.hk.garbelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlevio.smarthome.viewer.api.ui.ZJMediaRenderView;
import com.hk.garbelix.widget.view.CustomImageView;
import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.hiseextime.HiseexNewTimeLineView;
import com.hk.garbelix.widget.view.timeview.NewDownloadView;

/**
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * same view objects for its whole life. Callers get one only from inflate or bind.
 */
public final class HiseeexNewTimelineViewBinding implements ViewBinding {
  /**
   * The outer RelativeLayout that getRoot returns. bind also passes this same object as
   * llContainer, so the two fields hold one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the custom CustomImageView class. The generic lookup in bind casts on assignment,
   * so a view of another class under alarm_image_iv would throw ClassCastException there rather
   * than return null.
   */
  @NonNull
  public final CustomImageView alarmImageIv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout backRl;

  @NonNull
  public final ImageView bottomLineImage;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * Kept as a plain View, so whatever class the layout puts under calendar_layout is accepted
   * without a cast failure.
   */
  @NonNull
  public final View calendarLayout;

  @NonNull
  public final TextView cancelDownload;

  @NonNull
  public final LinearLayout controlVideoLl;

  @NonNull
  public final TextView currentDayTv;

  @NonNull
  public final TextView currentTimeTv;

  @NonNull
  public final RelativeLayout detailContainerRl;

  @NonNull
  public final RelativeLayout downloadRl;

  @NonNull
  public final NewDownloadView downloadView;

  @NonNull
  public final TextView eventCountTv;

  /**
   * eventFilterFace, eventFilterHuman and eventFilterMotion are plain Views. Only their presence
   * is checked in bind, not their class.
   */
  @NonNull
  public final View eventFilterFace;

  @NonNull
  public final View eventFilterHuman;

  @NonNull
  public final ImageView eventFilterIv;

  @NonNull
  public final RelativeLayout eventFilterMenu;

  @NonNull
  public final View eventFilterMotion;

  @NonNull
  public final RelativeLayout eventListViewRl;

  @NonNull
  public final RecyclerView eventRecyclerView;

  @NonNull
  public final ImageView filterIv;

  @NonNull
  public final HorizontalScrollView filterScrollview;

  /**
   * Holds a binding rather than a view. bind finds the view with id filter_view and passes it to
   * FilterLayoutNewBinding.bind, and that result is what is stored here.
   */
  @NonNull
  public final FilterLayoutNewBinding filterView;

  @NonNull
  public final ImageButton forwardImgBtn;

  @NonNull
  public final ImageView fullScreen;

  /**
   * Typed as ZJMediaRenderView from the imported viewer API package. The same cast-on-assignment
   * rule as the other custom types applies in bind.
   */
  @NonNull
  public final ZJMediaRenderView hmMediaRenderView;

  @NonNull
  public final ImageView ivCameraBg;

  @NonNull
  public final View line1;

  @NonNull
  public final ImageView lineImage;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it is the same object
   * as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final ImageView muteIv;

  /**
   * A plain View under new_speed_select_view. It is separate from speedSelectView, which is a
   * nested binding built from a different id.
   */
  @NonNull
  public final View newSpeedSelectView;

  @NonNull
  public final RelativeLayout noVideoRl;

  @NonNull
  public final View noneMessageView;

  @NonNull
  public final RelativeLayout playControlRl;

  @NonNull
  public final ImageButton playImgBtn;

  @NonNull
  public final RelativeLayout progressBarRl;

  @NonNull
  public final RelativeLayout relayoutCameraBg;

  @NonNull
  public final ImageButton replayImgBtn;

  @NonNull
  public final ImageView settingIv;

  @NonNull
  public final RelativeLayout settingRl;

  @NonNull
  public final ImageView speedIv;

  @NonNull
  public final TextView speedLoadingTv;

  @NonNull
  public final View speedPlaybackCacheLoading;

  /**
   * A nested binding made by SpeedSelectNewBinding.bind from the view with id speed_select_view.
   * Code reaches the speed selector's children through it.
   */
  @NonNull
  public final SpeedSelectNewBinding speedSelectView;

  @NonNull
  public final TextView speedTv;

  @NonNull
  public final TextView startDownload;

  @NonNull
  public final LinearLayout timeLine;

  /**
   * Declared as the custom HiseexNewTimeLineView class, so callers can use its own methods without
   * casting.
   */
  @NonNull
  public final HiseexNewTimeLineView timeLineView;

  @NonNull
  public final FrameLayout timeLineViewContainer;

  @NonNull
  public final LinearLayout timelineCalendar;

  @NonNull
  public final LinearLayout timelineDownload;

  @NonNull
  public final RelativeLayout timelineMenu;

  @NonNull
  public final ImageView timelineMenuIv;

  @NonNull
  public final LinearLayout timelineSound;

  @NonNull
  public final LinearLayout timelineSpeed;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvDownloadTip;

  @NonNull
  public final TextView tvIcontip;

  @NonNull
  public final ImageView zoomIv;

  /**
   * Private, so bind is the only way in. bind passes every argument positionally in this exact
   * order after checking each for null. Adding a view means changing this list, the field list and
   * the call in bind together, keeping the order the same.
   */
  private HiseeexNewTimelineViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView alarmImageIv, @NonNull ImageView backIv,
      @NonNull RelativeLayout backRl, @NonNull ImageView bottomLineImage,
      @NonNull LinearLayout bottomLl, @NonNull View calendarLayout,
      @NonNull TextView cancelDownload, @NonNull LinearLayout controlVideoLl,
      @NonNull TextView currentDayTv, @NonNull TextView currentTimeTv,
      @NonNull RelativeLayout detailContainerRl, @NonNull RelativeLayout downloadRl,
      @NonNull NewDownloadView downloadView, @NonNull TextView eventCountTv,
      @NonNull View eventFilterFace, @NonNull View eventFilterHuman, @NonNull ImageView eventFilterIv,
      @NonNull RelativeLayout eventFilterMenu, @NonNull View eventFilterMotion,
      @NonNull RelativeLayout eventListViewRl, @NonNull RecyclerView eventRecyclerView,
      @NonNull ImageView filterIv, @NonNull HorizontalScrollView filterScrollview,
      @NonNull FilterLayoutNewBinding filterView, @NonNull ImageButton forwardImgBtn,
      @NonNull ImageView fullScreen, @NonNull ZJMediaRenderView hmMediaRenderView,
      @NonNull ImageView ivCameraBg, @NonNull View line1, @NonNull ImageView lineImage,
      @NonNull RelativeLayout llContainer, @NonNull ImageView muteIv,
      @NonNull View newSpeedSelectView, @NonNull RelativeLayout noVideoRl,
      @NonNull View noneMessageView, @NonNull RelativeLayout playControlRl,
      @NonNull ImageButton playImgBtn, @NonNull RelativeLayout progressBarRl,
      @NonNull RelativeLayout relayoutCameraBg, @NonNull ImageButton replayImgBtn,
      @NonNull ImageView settingIv, @NonNull RelativeLayout settingRl, @NonNull ImageView speedIv,
      @NonNull TextView speedLoadingTv, @NonNull View speedPlaybackCacheLoading,
      @NonNull SpeedSelectNewBinding speedSelectView, @NonNull TextView speedTv,
      @NonNull TextView startDownload, @NonNull LinearLayout timeLine,
      @NonNull HiseexNewTimeLineView timeLineView, @NonNull FrameLayout timeLineViewContainer,
      @NonNull LinearLayout timelineCalendar, @NonNull LinearLayout timelineDownload,
      @NonNull RelativeLayout timelineMenu, @NonNull ImageView timelineMenuIv,
      @NonNull LinearLayout timelineSound, @NonNull LinearLayout timelineSpeed,
      @NonNull TextView titleName, @NonNull TextView tvDownloadTip, @NonNull TextView tvIcontip,
      @NonNull ImageView zoomIv) {
    // Plain assignments with no checks. Non-null values are guaranteed by bind having broken out
    // on any null before it reaches the constructor.
    this.rootView = rootView;
    this.alarmImageIv = alarmImageIv;
    this.backIv = backIv;
    this.backRl = backRl;
    this.bottomLineImage = bottomLineImage;
    this.bottomLl = bottomLl;
    this.calendarLayout = calendarLayout;
    this.cancelDownload = cancelDownload;
    this.controlVideoLl = controlVideoLl;
    this.currentDayTv = currentDayTv;
    this.currentTimeTv = currentTimeTv;
    this.detailContainerRl = detailContainerRl;
    this.downloadRl = downloadRl;
    this.downloadView = downloadView;
    this.eventCountTv = eventCountTv;
    this.eventFilterFace = eventFilterFace;
    this.eventFilterHuman = eventFilterHuman;
    this.eventFilterIv = eventFilterIv;
    this.eventFilterMenu = eventFilterMenu;
    this.eventFilterMotion = eventFilterMotion;
    this.eventListViewRl = eventListViewRl;
    this.eventRecyclerView = eventRecyclerView;
    this.filterIv = filterIv;
    this.filterScrollview = filterScrollview;
    this.filterView = filterView;
    this.forwardImgBtn = forwardImgBtn;
    this.fullScreen = fullScreen;
    this.hmMediaRenderView = hmMediaRenderView;
    this.ivCameraBg = ivCameraBg;
    this.line1 = line1;
    this.lineImage = lineImage;
    this.llContainer = llContainer;
    this.muteIv = muteIv;
    this.newSpeedSelectView = newSpeedSelectView;
    this.noVideoRl = noVideoRl;
    this.noneMessageView = noneMessageView;
    this.playControlRl = playControlRl;
    this.playImgBtn = playImgBtn;
    this.progressBarRl = progressBarRl;
    this.relayoutCameraBg = relayoutCameraBg;
    this.replayImgBtn = replayImgBtn;
    this.settingIv = settingIv;
    this.settingRl = settingRl;
    this.speedIv = speedIv;
    this.speedLoadingTv = speedLoadingTv;
    this.speedPlaybackCacheLoading = speedPlaybackCacheLoading;
    this.speedSelectView = speedSelectView;
    this.speedTv = speedTv;
    this.startDownload = startDownload;
    this.timeLine = timeLine;
    this.timeLineView = timeLineView;
    this.timeLineViewContainer = timeLineViewContainer;
    this.timelineCalendar = timelineCalendar;
    this.timelineDownload = timelineDownload;
    this.timelineMenu = timelineMenu;
    this.timelineMenuIv = timelineMenuIv;
    this.timelineSound = timelineSound;
    this.timelineSpeed = timelineSpeed;
    this.titleName = titleName;
    this.tvDownloadTip = tvDownloadTip;
    this.tvIcontip = tvIcontip;
    this.zoomIv = zoomIv;
  }

  /**
   * Satisfies the ViewBinding contract. The return type is narrowed to RelativeLayout because bind
   * casts the root to that class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, or the one inflated by inflate.
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Because LayoutInflater receives a null root, the
   * inflated root gets no layout params generated from a parent.
   */
  @NonNull
  public static HiseeexNewTimelineViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with parent null and attachToParent false, so
    // parent.addView is never reached on this path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. A parent may be passed with
   * attachToParent false to give the root correct layout params without adding it.
   */
  @NonNull
  public static HiseeexNewTimelineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params from it, and adding is done separately below so the
    // method can return the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.hiseeex_new_timeline_view, parent, false);
    // When attachToParent is true, parent must be non-null, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      // The root is added with the layout params produced during inflation, at the end of parent's
      // children.
      parent.addView(root);
    }
    // Binding comes after any attach. A missing id still throws from bind even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of hiseeex_new_timeline_view, or a RelativeLayout holding all
   * required ids. A root of another class fails with ClassCastException at the cast into
   * llContainer.
   */
  @NonNull
  public static HiseeexNewTimelineViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block used as a single failure exit. Each lookup assigns id first and breaks out
    // if the result is null. Falling out of the block therefore always leaves id holding the one
    // that was not found, and the only normal exit is the return inside.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first in this
      // order is reported. For example, if both back_iv and zoom_iv are absent, the error names
      // back_iv.
      id = R.id.alarm_image_iv;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. Its generic return type is cast to CustomImageView on assignment.
      CustomImageView alarmImageIv = ViewBindings.findChildViewById(rootView, id);
      if (alarmImageIv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_rl;
      RelativeLayout backRl = ViewBindings.findChildViewById(rootView, id);
      if (backRl == null) {
        break missingId;
      }

      id = R.id.bottom_line_image;
      ImageView bottomLineImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineImage == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.calendar_layout;
      View calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.cancel_download;
      TextView cancelDownload = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownload == null) {
        break missingId;
      }

      id = R.id.control_video_ll;
      LinearLayout controlVideoLl = ViewBindings.findChildViewById(rootView, id);
      if (controlVideoLl == null) {
        break missingId;
      }

      id = R.id.current_day_tv;
      TextView currentDayTv = ViewBindings.findChildViewById(rootView, id);
      if (currentDayTv == null) {
        break missingId;
      }

      id = R.id.current_time_tv;
      TextView currentTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeTv == null) {
        break missingId;
      }

      id = R.id.detail_container_rl;
      RelativeLayout detailContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (detailContainerRl == null) {
        break missingId;
      }

      id = R.id.download_rl;
      RelativeLayout downloadRl = ViewBindings.findChildViewById(rootView, id);
      if (downloadRl == null) {
        break missingId;
      }

      id = R.id.download_view;
      NewDownloadView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.event_count_tv;
      TextView eventCountTv = ViewBindings.findChildViewById(rootView, id);
      if (eventCountTv == null) {
        break missingId;
      }

      id = R.id.event_filter_face;
      View eventFilterFace = ViewBindings.findChildViewById(rootView, id);
      if (eventFilterFace == null) {
        break missingId;
      }

      id = R.id.event_filter_human;
      View eventFilterHuman = ViewBindings.findChildViewById(rootView, id);
      if (eventFilterHuman == null) {
        break missingId;
      }

      id = R.id.event_filter_iv;
      ImageView eventFilterIv = ViewBindings.findChildViewById(rootView, id);
      if (eventFilterIv == null) {
        break missingId;
      }

      id = R.id.event_filter_menu;
      RelativeLayout eventFilterMenu = ViewBindings.findChildViewById(rootView, id);
      if (eventFilterMenu == null) {
        break missingId;
      }

      id = R.id.event_filter_motion;
      View eventFilterMotion = ViewBindings.findChildViewById(rootView, id);
      if (eventFilterMotion == null) {
        break missingId;
      }

      id = R.id.eventListView_rl;
      RelativeLayout eventListViewRl = ViewBindings.findChildViewById(rootView, id);
      if (eventListViewRl == null) {
        break missingId;
      }

      id = R.id.event_recyclerView;
      RecyclerView eventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventRecyclerView == null) {
        break missingId;
      }

      id = R.id.filter_iv;
      ImageView filterIv = ViewBindings.findChildViewById(rootView, id);
      if (filterIv == null) {
        break missingId;
      }

      id = R.id.filter_scrollview;
      HorizontalScrollView filterScrollview = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollview == null) {
        break missingId;
      }

      id = R.id.filter_view;
      // Found as a plain View, because its value is only used to build the nested binding on the
      // next statement.
      View filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }
      // The nested binding, not the view, is what goes to the constructor. The local name
      // binding_filterView keeps it apart from the View local filterView.
      FilterLayoutNewBinding binding_filterView = FilterLayoutNewBinding.bind(filterView);

      id = R.id.forward_imgBtn;
      ImageButton forwardImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (forwardImgBtn == null) {
        break missingId;
      }

      id = R.id.full_screen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.hmMediaRenderView;
      ZJMediaRenderView hmMediaRenderView = ViewBindings.findChildViewById(rootView, id);
      if (hmMediaRenderView == null) {
        break missingId;
      }

      id = R.id.iv_camera_bg;
      ImageView ivCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBg == null) {
        break missingId;
      }

      // line1 is a plain View, so any view class under that id passes.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_image;
      ImageView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      // No lookup and no null check here. The root always exists, and the cast ties the binding to
      // a RelativeLayout root.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.mute_iv;
      ImageView muteIv = ViewBindings.findChildViewById(rootView, id);
      if (muteIv == null) {
        break missingId;
      }

      id = R.id.new_speed_select_view;
      View newSpeedSelectView = ViewBindings.findChildViewById(rootView, id);
      if (newSpeedSelectView == null) {
        break missingId;
      }

      id = R.id.no_video_rl;
      RelativeLayout noVideoRl = ViewBindings.findChildViewById(rootView, id);
      if (noVideoRl == null) {
        break missingId;
      }

      id = R.id.noneMessageView;
      View noneMessageView = ViewBindings.findChildViewById(rootView, id);
      if (noneMessageView == null) {
        break missingId;
      }

      id = R.id.play_control_rl;
      RelativeLayout playControlRl = ViewBindings.findChildViewById(rootView, id);
      if (playControlRl == null) {
        break missingId;
      }

      id = R.id.play_imgBtn;
      ImageButton playImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (playImgBtn == null) {
        break missingId;
      }

      id = R.id.progressBar_rl;
      RelativeLayout progressBarRl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRl == null) {
        break missingId;
      }

      id = R.id.relayout_camera_bg;
      RelativeLayout relayoutCameraBg = ViewBindings.findChildViewById(rootView, id);
      if (relayoutCameraBg == null) {
        break missingId;
      }

      id = R.id.replay_imgBtn;
      ImageButton replayImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (replayImgBtn == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.setting_rl;
      RelativeLayout settingRl = ViewBindings.findChildViewById(rootView, id);
      if (settingRl == null) {
        break missingId;
      }

      id = R.id.speed_iv;
      ImageView speedIv = ViewBindings.findChildViewById(rootView, id);
      if (speedIv == null) {
        break missingId;
      }

      id = R.id.speed_loading_tv;
      TextView speedLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (speedLoadingTv == null) {
        break missingId;
      }

      id = R.id.speed_playback_cache_loading;
      View speedPlaybackCacheLoading = ViewBindings.findChildViewById(rootView, id);
      if (speedPlaybackCacheLoading == null) {
        break missingId;
      }

      // Same pattern as filter_view: the view is checked for null here and then wrapped in a
      // SpeedSelectNewBinding below.
      id = R.id.speed_select_view;
      View speedSelectView = ViewBindings.findChildViewById(rootView, id);
      if (speedSelectView == null) {
        break missingId;
      }
      // Stored by the constructor in place of the raw view, so speedSelectView exposes the
      // selector's inner views, not the container itself.
      SpeedSelectNewBinding binding_speedSelectView = SpeedSelectNewBinding.bind(speedSelectView);

      id = R.id.speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.start_download;
      TextView startDownload = ViewBindings.findChildViewById(rootView, id);
      if (startDownload == null) {
        break missingId;
      }

      id = R.id.time_line;
      LinearLayout timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      // Cast to HiseexNewTimeLineView on assignment. A different view class under timeLineView
      // would throw here rather than break out.
      id = R.id.timeLineView;
      HiseexNewTimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.timeLineView_container;
      FrameLayout timeLineViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeLineViewContainer == null) {
        break missingId;
      }

      id = R.id.timeline_calendar;
      LinearLayout timelineCalendar = ViewBindings.findChildViewById(rootView, id);
      if (timelineCalendar == null) {
        break missingId;
      }

      id = R.id.timeline_download;
      LinearLayout timelineDownload = ViewBindings.findChildViewById(rootView, id);
      if (timelineDownload == null) {
        break missingId;
      }

      id = R.id.timeline_menu;
      RelativeLayout timelineMenu = ViewBindings.findChildViewById(rootView, id);
      if (timelineMenu == null) {
        break missingId;
      }

      id = R.id.timeline_menu_iv;
      ImageView timelineMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (timelineMenuIv == null) {
        break missingId;
      }

      id = R.id.timeline_sound;
      LinearLayout timelineSound = ViewBindings.findChildViewById(rootView, id);
      if (timelineSound == null) {
        break missingId;
      }

      id = R.id.timeline_speed;
      LinearLayout timelineSpeed = ViewBindings.findChildViewById(rootView, id);
      if (timelineSpeed == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_download_tip;
      TextView tvDownloadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTip == null) {
        break missingId;
      }

      id = R.id.tv_icontip;
      TextView tvIcontip = ViewBindings.findChildViewById(rootView, id);
      if (tvIcontip == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every local handed to the constructor below is
      // non-null.
      id = R.id.zoom_iv;
      ImageView zoomIv = ViewBindings.findChildViewById(rootView, id);
      if (zoomIv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the rootView field,
      // and the two nested bindings are passed where the constructor expects
      // FilterLayoutNewBinding and SpeedSelectNewBinding.
      return new HiseeexNewTimelineViewBinding((RelativeLayout) rootView, alarmImageIv, backIv,
          backRl, bottomLineImage, bottomLl, calendarLayout, cancelDownload, controlVideoLl,
          currentDayTv, currentTimeTv, detailContainerRl, downloadRl, downloadView, eventCountTv,
          eventFilterFace, eventFilterHuman, eventFilterIv, eventFilterMenu, eventFilterMotion,
          eventListViewRl, eventRecyclerView, filterIv, filterScrollview, binding_filterView,
          forwardImgBtn, fullScreen, hmMediaRenderView, ivCameraBg, line1, lineImage, llContainer,
          muteIv, newSpeedSelectView, noVideoRl, noneMessageView, playControlRl, playImgBtn,
          progressBarRl, relayoutCameraBg, replayImgBtn, settingIv, settingRl, speedIv,
          speedLoadingTv, speedPlaybackCacheLoading, binding_speedSelectView, speedTv, startDownload,
          timeLine, timeLineView, timeLineViewContainer, timelineCalendar, timelineDownload,
          timelineMenu, timelineMenuIv, timelineSound, timelineSpeed, titleName, tvDownloadTip,
          tvIcontip, zoomIv);
    }
    // Runs only after a break, so id is the missing view's id. getResourceName turns the integer
    // into a full "package:type/entry" name. For example, a missing mute_iv yields a name ending
    // in ":id/mute_iv".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resource name appended, for example
    // "Missing required view with ID: " followed by that name. No partly built binding ever
    // escapes bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
