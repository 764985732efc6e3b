// Stand-in for the YF ad aggregator SDK (com.pribefen.android), which no registry serves: a banner template. Its key
// names the size, such as "W600xH400" for type "600x400"; an unset height follows that ratio.
package com.pribefen.android.model.template;

public class BannerTemplateData extends BaseTemplateData {
    /** Whether the ad downloads an app (the button then reads "download"). */
    public final boolean download;

    public BannerTemplateData(String key, TemplateConf conf, int width, int height, boolean download) {
        super(key == null ? "" : key.replace("W", "").replace("H", ""), conf);
        this.download = download;
        popWidth = width;
        popHeight = height > 0 ? height : heightForWidth(width);
    }

    private int heightForWidth(int width) {
        String[] wh = type.replaceAll("[^0-9x]", "").split("x");
        try {
            return width * Integer.parseInt(wh[1]) / Integer.parseInt(wh[0]);
        } catch (RuntimeException e) {
            return width;
        }
    }
}
