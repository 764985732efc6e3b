// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: the layouts of its
// templates. The stand-in ships one plain layout that holds every part a template may show.
package com.pribefen.android.template;

import com.pribefen.android.R;

public final class TemplateRes {
    private TemplateRes() {
    }

    /** The layout for a template key, or 0 for no key. */
    public static int getTemplate(String key) {
        return key == null || key.isEmpty() ? 0 : R.layout.yf_ad_template;
    }
}
