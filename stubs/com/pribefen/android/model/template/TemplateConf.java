// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: a slot's template
// configuration, a JSON object whose keys are named like the accessors of BaseTemplateData.
package com.pribefen.android.model.template;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateConf {
    /** 1 when a click on the ad also closes it. */
    public int jc;
    public final JSONObject options;

    public TemplateConf(String json) {
        JSONObject parsed;
        try {
            parsed = json == null ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        options = parsed;
        jc = options.optInt("jc", 0);
    }
}
