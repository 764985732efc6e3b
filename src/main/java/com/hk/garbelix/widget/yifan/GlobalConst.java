/*
 * Groups the SDK app identifier, an ad key and one ad-slot identifier per placement as public
 * string constants, in a holder class that cannot be instantiated.
 */
package com.hk.garbelix.widget.yifan;

public final class GlobalConst {
    private GlobalConst() {}

    public static final String AD_ID = "YOUR_YIFAN_AD_KEY";

    public static final String APP_ID = "YOUR_YIFAN_APP_ID";
    public static final String YIFAN_SPLASH_AD_ID = "YOUR_YIFAN_SPLASH_AD_ID";
    public static final String YIFAN_HOME_FOOTER = "YOUR_YIFAN_HOME_FOOTER_AD_ID";
    public static final String YIFAN_ACCOUNT_AD = "YOUR_YIFAN_ACCOUNT_AD_ID";
    public static final String YIFAN_PLAYBACK_AD = "YOUR_YIFAN_PLAYBACK_AD_ID";
    public static final String YIFAN_HOME_HEAAD = "YOUR_YIFAN_HOME_HEAD_AD_ID";


}
