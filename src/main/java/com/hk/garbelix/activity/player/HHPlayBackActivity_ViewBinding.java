/*
 * Connects an HHPlayBackActivity to its inflated layout. The constructor looks up views by
 * resource id and stores them in the activity's fields. It also attaches click listeners that
 * forward to activity methods such as clickSdcard, clickCloud and openCloud. Clickable views are
 * kept in this object as well, so unbind can later detach their listeners. unbind reverses the
 * constructor's work and may run only once.
 */
package com.hk.garbelix.activity.player;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.view.NCircleProgressView;

public class HHPlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private HHPlayBackActivity target;

  /**
   * These eight clickable views are held here only so unbind can remove their listeners; views
   * bound purely as fields need no copy, because clearing the activity's field is enough.
   */
  private View tvSdcardView;
  private View tvCloudView;
  private View tvFormatSdcardView;
  private View closeLoadingView;
  private View backView;
  private View landBackView;
  private View openCloudView;
  private View openCloudLandView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set or the first required lookup fails.
   */
  public HHPlayBackActivity_ViewBinding(HHPlayBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws when the id is absent or the view has the wrong type, and the quoted
   * description appears in the message. A failure stops the constructor midway, leaving the fields
   * assigned before it already set on the activity.
   */
  public HHPlayBackActivity_ViewBinding(final HHPlayBackActivity target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.htlv_content, "field 'flContent'", RelativeLayout.class);
    target.cpvLoading = Utils.findRequiredViewAsType(source, R.id.cpv_loading, "field 'cpvLoading'", NCircleProgressView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'rlLoading'", RelativeLayout.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.titlebar, "field 'viewTitle'");
    target.viewTitleLand = Utils.findRequiredView(source, R.id.horizontal_titlebar,"field 'viewTitleLand'");

    View view;
    // tv_sdcard is both a field and a click target, so it is found once with a combined
    // description and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_sdcard, "field 'tvTitle' and method 'clickSdcard'");
    target.tvTitle = Utils.castView(view, R.id.tv_sdcard, "field 'tvTitle'", TextView.class);
    tvSdcardView = view;
    // The debouncing listener ignores a click that arrives before the main thread's next pass,
    // including one on another debouncing-bound view, so a quick double tap calls clickSdcard
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSdcard();
      }
    });

    target.tvTitleLand = Utils.findRequiredViewAsType(source, R.id.ico_land_title, "field 'tvTitleLand'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_cloud, "field 'tvCloud' and method 'clickCloud'");
    target.tvCloud = Utils.castView(view, R.id.tv_cloud, "field 'tvCloud'", TextView.class);
    tvCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloud();
      }
    });

    target.reContentView = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContentView'", RelativeLayout.class);
    target.viewOffline = Utils.findRequiredView(source, R.id.view_offline, "field 'viewOffline'");
    // These ids come from com.hk.hiseex.R rather than the imported com.hk.garbelix.R.
    target.tvErrorContent = Utils.findRequiredViewAsType(source, com.hk.hiseex.R.id.tv_empty_content, "field 'tvErrorContent'", TextView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, com.hk.hiseex.R.id.tv_emtpty_msg, "field 'tvErrorMsg'", TextView.class);
    target.noOpenCloud = Utils.findRequiredView(source, R.id.view_no_open_cloud, "field 'noOpenCloud'");
    target.noOpenCloudLand = Utils.findRequiredView(source, R.id.view_no_open_cloud_land, "field 'noOpenCloudLand'");
    target.noSdcardLand = Utils.findRequiredView(source, R.id.view_no_sdcard_land, "field 'noSdcardLand'");
    target.viewContentTip = Utils.findRequiredView(source, R.id.ll_content_tip, "field 'viewContentTip'");

    view = Utils.findRequiredView(source, com.hk.hiseex.R.id.tv_fromat_sdcard, "field 'tvFromatSdcard' and method 'formatSdcard'");
    target.tvFromatSdcard = Utils.castView(view, com.hk.hiseex.R.id.tv_fromat_sdcard, "field 'tvFromatSdcard'", TextView.class);
    tvFormatSdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.formatSdcard();
      }
    });

    // iv_close is bound for its click only, so the activity gets no field for it and only this
    // object keeps the view.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeLoading'");
    closeLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeLoading();
      }
    });

    view = Utils.findRequiredView(source, R.id.ico_back_playback, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });

    view = Utils.findRequiredView(source, R.id.ico_land_back, "method 'landBack'");
    landBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.landBack();
      }
    });

    // The portrait and landscape open-cloud buttons both call openCloud, so that method cannot
    // tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_open_cloud, "method 'openCloud'");
    openCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCloud();
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_open_cloud_land, "method 'openCloud'");
    openCloudLandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCloud();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and then clearing the target before anything else makes a second unbind throw
    // IllegalStateException instead of touching the views again.
    HHPlayBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same seventeen fields the constructor set on the activity, so the activity holds
    // no bound views afterwards.
    target.flContent = null;
    target.cpvLoading = null;
    target.rlLoading = null;
    target.viewTitle = null;
    target.viewTitleLand = null;
    target.tvTitle = null;
    target.tvTitleLand = null;
    target.tvCloud = null;
    target.reContentView = null;
    target.viewOffline = null;
    target.tvErrorContent = null;
    target.tvErrorMsg = null;
    target.noOpenCloud = null;
    target.noOpenCloudLand = null;
    target.noSdcardLand = null;
    target.viewContentTip = null;
    target.tvFromatSdcard = null;

    // Clearing each listener removes the anonymous listener, and the activity reference it
    // captured, from the view; nulling the field then leaves this object holding no views either.
    tvSdcardView.setOnClickListener(null);
    tvSdcardView = null;
    tvCloudView.setOnClickListener(null);
    tvCloudView = null;
    tvFormatSdcardView.setOnClickListener(null);
    tvFormatSdcardView = null;
    closeLoadingView.setOnClickListener(null);
    closeLoadingView = null;
    backView.setOnClickListener(null);
    backView = null;
    landBackView.setOnClickListener(null);
    landBackView = null;
    openCloudView.setOnClickListener(null);
    openCloudView = null;
    openCloudLandView.setOnClickListener(null);
    openCloudLandView = null;
  }
}
