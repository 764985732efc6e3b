/*
 * Connects HiseexPlayBackActivity to the views of its layout. Each constructor looks up views by
 * id in a source view, stores them in the activity's fields and attaches click listeners that call
 * the activity's handler methods. Views that carry a click handler are also kept in private fields
 * here, because unbind must detach their listeners after the activity's own references are
 * cleared. The one-argument constructor searches the whole window, so it must run after the
 * activity's content view is set. unbind works once; a second call throws IllegalStateException.
 */
package com.hk.garbelix.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hk.garbelix.R;
import com.hk.garbelix.util.ad.AdBannerView;
import com.hk.garbelix.widget.view.NCircleProgressView;
import com.hk.garbelix.widget.yifan.YifanBannerView;

public class HiseexPlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private HiseexPlayBackActivity target;

  /**
   * These views are kept only so that unbind can remove the click listeners added in the
   * constructor.
   */
  private View sdcardClickView;
  private View cloudClickView;
  private View formatSdcardClickView;
  private View closeLoadingClickView;
  private View backClickView;
  private View landBackClickView;
  private View openCloudClickView;
  private View openCloudLandClickView;

  public HiseexPlayBackActivity_ViewBinding(HiseexPlayBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HiseexPlayBackActivity_ViewBinding(final HiseexPlayBackActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class. The quoted text only names the field in that error.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.htlv_content, "field 'flContent'", RelativeLayout.class);
    target.cpvLoading = Utils.findRequiredViewAsType(source, R.id.cpv_loading, "field 'cpvLoading'", NCircleProgressView.class);
    target.rlLoading = Utils.findRequiredViewAsType(source, R.id.re_loading, "field 'rlLoading'", RelativeLayout.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.titlebar, "field 'viewTitle'");
    target.viewTitleLand = Utils.findRequiredView(source, R.id.horizontal_titlebar, "field 'viewTitleLand'");
    View view;
    // The tv_sdcard view is both stored as tvTitle and wired to clickSdcard, so one lookup serves
    // the field and the listener. DebouncingOnClickListener drops clicks that arrive in rapid
    // succession.
    view = Utils.findRequiredView(source, R.id.tv_sdcard, "field 'tvTitle' and method 'clickSdcard'");
    target.tvTitle = Utils.castView(view, R.id.tv_sdcard, "field 'tvTitle'", TextView.class);
    sdcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSdcard();
      }
    });
    target.tvTitleLand = Utils.findRequiredViewAsType(source, R.id.ico_land_title, "field 'tvTitleLand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cloud, "field 'tvCloud' and method 'clickCloud'");
    target.tvCloud = Utils.castView(view, R.id.tv_cloud, "field 'tvCloud'", TextView.class);
    cloudClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloud();
      }
    });
    target.reContentView = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContentView'", RelativeLayout.class);
    target.viewOffline = Utils.findRequiredView(source, R.id.view_offline, "field 'viewOffline'");
    // These ids come from com.hk.hiseex.R, not com.hk.garbelix.R, so they must exist in that
    // package's resources.
    target.tvErrorContent = Utils.findRequiredViewAsType(source, com.hk.hiseex.R.id.tv_empty_content, "field 'tvErrorContent'", TextView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, com.hk.hiseex.R.id.tv_emtpty_msg, "field 'tvErrorMsg'", TextView.class);
    target.noOpenCloud = Utils.findRequiredView(source, R.id.view_no_open_cloud, "field 'noOpenCloud'");
    target.noOpenCloudLand = Utils.findRequiredView(source, R.id.view_no_open_cloud_land, "field 'noOpenCloudLand'");
    target.noSdcardLand = Utils.findRequiredView(source, R.id.view_no_sdcard_land, "field 'noSdcardLand'");
    target.viewContentTip = Utils.findRequiredView(source, R.id.ll_content_tip, "field 'viewContentTip'");
    // This id also comes from com.hk.hiseex.R. The view serves both as the tvFromatSdcard field
    // and as the formatSdcard trigger.
    view = Utils.findRequiredView(source, com.hk.hiseex.R.id.tv_fromat_sdcard, "field 'tvFromatSdcard' and method 'formatSdcard'");
    target.tvFromatSdcard = Utils.castView(view, com.hk.hiseex.R.id.tv_fromat_sdcard, "field 'tvFromatSdcard'", TextView.class);
    formatSdcardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.formatSdcard();
      }
    });
    target.adBannerView = Utils.findRequiredViewAsType(source, R.id.express_container, "field 'adBannerView'", AdBannerView.class);
    target.yifanBannerView = Utils.findRequiredViewAsType(source, R.id.yifan_playback_banner, "field 'yifanBannerView'", YifanBannerView.class);
    // From here on the views are bound only for clicks and get no activity field.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeLoading'");
    closeLoadingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeLoading();
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_back_playback, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ico_land_back, "method 'landBack'");
    landBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.landBack();
      }
    });
    // openCloud is reached from two views, tv_open_cloud and tv_open_cloud_land. Each has its own
    // stored view so that both listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tv_open_cloud, "method 'openCloud'");
    openCloudClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCloud();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_cloud_land, "method 'openCloud'");
    openCloudLandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCloud();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and this.target cleared before anything else, so a repeated call finds null
    // and throws instead of clearing twice.
    HiseexPlayBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled so the activity no longer holds the views after unbinding.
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
    target.adBannerView = null;
    target.yifanBannerView = null;

    // Each listener is removed before its stored view is dropped, so no click can reach the
    // activity's handlers after unbind.
    sdcardClickView.setOnClickListener(null);
    sdcardClickView = null;
    cloudClickView.setOnClickListener(null);
    cloudClickView = null;
    formatSdcardClickView.setOnClickListener(null);
    formatSdcardClickView = null;
    closeLoadingClickView.setOnClickListener(null);
    closeLoadingClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    landBackClickView.setOnClickListener(null);
    landBackClickView = null;
    openCloudClickView.setOnClickListener(null);
    openCloudClickView = null;
    openCloudLandClickView.setOnClickListener(null);
    openCloudLandClickView = null;
  }
}
