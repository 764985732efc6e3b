/*
 * Holds the macro tokens as literal strings, each wrapped in double underscores. The MD5 forms
 * insert _MD5 before the closing underscores, so __GAID__ pairs with __GAID_MD5__ and __OAID__
 * with __OAID_MD5__.
 */
package com.hihonor.adsdk.base.track.report.constant;

/**
 * 宏变量：所有变量用__（两个下划线）包围，如__GAID__，MD5的宏为xxx_MD5。
 */
public interface TrackingMacros {

    /**
     * Each constant is the whole token, so the underscore wrapping is part of the value and must
     * stay intact.
     */
    String WIDTH_MACRO = "__WIDTH__";

    String HEIGHT_MACRO = "__HEIGHT__";

    String DOWN_X_MACRO = "__DOWN_X__";

    String DOWN_Y_MACRO = "__DOWN_Y__";

    String UP_X_MACRO = "__UP_X__";

    String UP_Y_MACRO = "__UP_Y__";

    String SHOW_TIME_MACRO = "__SHOW_TIME__";

    String GAID_MACRO = "__GAID__";

    String GAID_MD5_MACRO = "__GAID_MD5__";

    String OAID_MACRO = "__OAID__";

    String OAID_MD5_MACRO = "__OAID_MD5__";

    String ACTION_MACRO = "__ACTION__";

    String CODE_MACRO = "__CODE__";

    String MSG_MACRO = "__MSG__";

    String EXT_MACRO = "__EXT__";

    String TIME_MACRO = "__TIME__";

    String SRC_MACRO = "__SRC__";

    String INSTALL_TYPE_MACRO = "__INSTALL_TYPE__";

    String REQ_BODY_MACRO = "__REQ_BODY__";

    String TRACK_METHOD_MACRO = "__TRACK_METHOD__";

    String PRICE_MACRO = "__PRICE__";

    String PRICE_RS_MACRO = "__PRICE_RS__";
}
