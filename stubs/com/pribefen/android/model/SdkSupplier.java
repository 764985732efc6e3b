// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: one channel's ad slot as
// the aggregator's strategy gives it.
package com.pribefen.android.model;

import android.text.TextUtils;

import com.pribefen.android.model.template.TemplateConf;

public class SdkSupplier {
    /** The channel's bid or floor price, in cents per thousand shows. */
    public double ecpm;
    /** How long to wait for the channel, in ms; 0 or less keeps the adapter's own wait. */
    public long requestTimeout;
    public String adId;
    /** The channel's app id, needed to start its SDK. */
    public String appId;
    public String potId;
    public int adnId;
    public String wxAppId;
    public TemplateConf templateConf;
    public String templateKey;
    public int refreshInterval;
    /** Whether the channel renders the ad from its own template, rather than the aggregator's. */
    public boolean template;
    public boolean bidding;
    public boolean mute;

    public String getAdId() {
        return adId;
    }

    public String getPotId() {
        return potId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public TemplateConf getTemplateConf() {
        return templateConf;
    }

    /** The template chosen for this slot, else the adapter's default. */
    public String getTemplateKey(String defaultKey) {
        return TextUtils.isEmpty(templateKey) ? defaultKey : templateKey;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isMute() {
        return mute;
    }

    /** Fills a report with this slot's ids. */
    public void getReport(EventData eventData) {
        eventData.adId = adId;
        eventData.adnId = adnId;
        eventData.adnAdId = potId;
    }
}
