// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the third-style interstitial
// template.
package com.pribefen.android.model.template;

public class InterV3TemplateData extends InterTemplateData {
    public InterV3TemplateData(String key, TemplateConf conf) {
        super(key, conf);
    }
}
