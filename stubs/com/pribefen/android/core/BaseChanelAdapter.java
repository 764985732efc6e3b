// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the base of the channel
// adapters (one ad network each). It keeps the adapter's state; no aggregator stands behind it to drive the
// adapters, so the stand-in aggregator never fills an ad.
package com.pribefen.android.core;

import android.app.FragmentManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pribefen.android.custom.view.AdBaseViewHolder;
import com.pribefen.android.model.DownloadAppInfo;
import com.pribefen.android.model.InitBean;
import com.pribefen.android.model.SdkSupplier;
import com.pribefen.android.model.YFAdError;
import com.pribefen.android.model.template.BannerTemplateData;
import com.pribefen.android.model.template.BaseTemplateData;
import com.pribefen.android.model.template.TemplateConf;
import com.pribefen.android.utils.YFLog;

public abstract class BaseChanelAdapter {
    public String tag = getClass().getSimpleName() + " ";
    public SdkSupplier sdkSupplier = new SdkSupplier();
    public boolean isDestroy;
    private Context context;
    private boolean startShow;

    /** The aggregator's entry: loads the channel's ad with the given context. */
    public void loadAD(Context context) {
        this.context = context;
        doLoadAD(context);
    }

    public abstract void doLoadAD(Context context);

    public abstract void startLoadAD(Context context);

    public abstract int getAdnId();

    public void doDestroy() {
        isDestroy = true;
    }

    public void sendSucBiddingResult(SdkSupplier win) {
    }

    public void sendLossBiddingResult(SdkSupplier win, SdkSupplier cur) {
    }

    public Context getContext() {
        return context;
    }

    public String getPotID() {
        return sdkSupplier.getPotId();
    }

    public InitBean getInitBean() {
        return new InitBean(sdkSupplier.appId);
    }

    public boolean isTemplate() {
        return sdkSupplier.template;
    }

    public boolean isNative() {
        return !sdkSupplier.template;
    }

    public boolean isBidding() {
        return sdkSupplier.isBidding();
    }

    public boolean isStartShow() {
        return startShow;
    }

    protected void setStartShow() {
        startShow = true;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isDownloadType() {
        return false;
    }

    public boolean isSupportAutoClick() {
        return false;
    }

    /** Marks the start of a channel request; the stand-in sets no deadline of its own. */
    public void sendInterruptMsg() {
        YFLog.debug(tag + "load started");
    }

    public void setEcpm(double ecpm) {
        sdkSupplier.ecpm = ecpm;
    }

    // The channel's events; no aggregator stands behind the stand-in to pass them on, so they are logged.

    public void handleSucceed() {
        YFLog.high(tag + "load succeeded");
    }

    public void handleFailed(YFAdError error) {
        YFLog.high(tag + "load failed " + error);
    }

    public void handleFailed(String code, String msg) {
        handleFailed(YFAdError.parseErr(code, msg));
    }

    public void handleFailed(int code, String msg) {
        handleFailed(String.valueOf(code), msg);
    }

    public void handleExposure() {
        YFLog.high(tag + "shown");
    }

    public void handleApiExposure() {
        YFLog.high(tag + "shown (reported by the channel)");
    }

    public void handleClick() {
        YFLog.high(tag + "clicked");
    }

    public void handleClose() {
        YFLog.high(tag + "closed");
    }

    public void handleRenderFailed(String code, String msg) {
        handleFailed(code, msg);
    }

    /** The stand-in has no feedback service, so a dislike is only logged. */
    public void showFeedBackDialog(FragmentManager manager, String reason) {
        YFLog.high(tag + "feedback " + reason);
    }

    public void complianceView(AdBaseViewHolder holder, DownloadAppInfo info) {
        complianceView(holder, null, info);
    }

    /** Shows the download app's name, version and developer, as app stores require. */
    public void complianceView(AdBaseViewHolder holder, BaseTemplateData data, DownloadAppInfo info) {
        if (holder.complianceContent == null) {
            return;
        }
        if (info == null || TextUtils.isEmpty(info.appName)) {
            holder.complianceContent.setVisibility(View.GONE);
            return;
        }
        holder.complianceContent.setVisibility(View.VISIBLE);
        holder.complianceContent.setText(info.appName + " " + nonNull(info.versionName) + " " + nonNull(info.developer));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** A plain backdrop behind a small image. */
    public void setHBackground(View view) {
        view.setBackgroundColor(0xFF202020);
    }

    public BannerTemplateData createTemplateData(String key, TemplateConf conf, int width, int height) {
        return createTemplateData(key, conf, width, height, isDownloadType());
    }

    public BannerTemplateData createTemplateData(String key, TemplateConf conf, int width, int height, boolean download) {
        return new BannerTemplateData(key, conf, width, height, download);
    }

    public void closeAds(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
        handleClose();
    }
}
