// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: an interstitial template,
// shown in a dialog of the configured size (else as wide as the screen and as tall as its content).
package com.pribefen.android.model.template;

import android.view.ViewGroup;

public class InterTemplateData extends BaseTemplateData {
    /** Seconds before the close button works. */
    public final int closeDelaySeconds;

    public InterTemplateData(String key, TemplateConf conf) {
        super(key, conf);
        popWidth = this.conf.optInt("popWidth", ViewGroup.LayoutParams.MATCH_PARENT);
        popHeight = this.conf.optInt("popHeight", ViewGroup.LayoutParams.WRAP_CONTENT);
        closeDelaySeconds = this.conf.optInt("closeDelay", 0);
    }
}
