/*
 * Builds web page URLs for help pages, a services list, an introduction page and subscription
 * pages. Most start from RobotAddressV2's final address and append a path with token, language
 * from LanguageUtils and account parameters. Help pages depend on OEMConf and the stored IP and
 * country, and getOssPageUrlByType maps a numeric type onto the actions getUrl knows.
 */
package com.talririo.smartcall.utils;

import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.talririo.smartcall.entity.msg.dp.RobotAddressV2;
import com.talririo.smartcall.oss.Oss;
import com.hk.hiseex.R;

public class HtmlUrlGetter {
    /**
     * These anchors are meant as the path for getHelpPageUrlOpenFolder, which appends it after
     * ".html", e.g. "#bf" gives ".../help/<country>.html#bf".
     */
    public static final String HELP_ABOUT_AI = "#ai";
    public static final String HELP_DEVICE_SCAN_FAIL = "#sf";
    public static final String HELP_BIND_FAIL = "#bf";
    /**
     * An empty path gives the help page with no anchor.
     */
    public static String getHelpPageUrl(Context context) {
            return getHelpPageUrlOpenFolder(context,"");
    }
    public static String getMoreserviceUrl(Context context) {
        String lang = LanguageUtils.getLanguageForOss();
        StringBuilder builder
                = new StringBuilder(RobotAddressV2.get().getFinalAddress());
        // A missing total token becomes an empty token parameter rather than a failure.
        String token = Oss.get().totalToken != null ? Oss.get().totalToken.token : "";
        builder.append("/appservice/v1/get_all_services?").append("&token=").append(token)
                .append("&lang=").append(lang)
                .append("&account=")
                .append(PreferenceUtil.getBindingPhone(context));
        return builder.toString();
    }

    public static String getAlexaPageUrl(Context context) {
        String lang = LanguageUtils.getLanguageForOss();
        // A missing token of this kind likewise becomes an empty parameter.
        StringBuilder builder = new StringBuilder(RobotAddressV2.get().getFinalAddress())
                .append("/alexa/v4/introduction?")

                .append("&token=").append(Oss.get().alexaToken != null ?
                        Oss.getInstance().alexaToken.token : "" )
                .append("&lang=").append(lang)
                .append("&productpage=alexa&account=")
                .append(PreferenceUtil.getBindingPhone(context));
        return builder.toString();
    }

    public static String getHelpPageUrlOpenFolder(Context context,String path) {
        // OEM builds get one fixed page, ignoring the context and the path.
        if (OEMConf.isGecurity()) {
            return "http://help.example/help/oem_kr.html";
        } else {
            // Fills in the stored IP and the short country name, adds the path after ".html", then
            // passes the result through ServerSetting.url.
            return com.hk.garbelix.network.ServerSetting.url(String.format("http://%1$s/help/%2$s.html"+path,
                    PreferenceUtil.getIP(context),
                    Utils.getShortCountryName(context)));
        }
    }

    public static String getOfficeWeb(Context context) {
        return context.getString(R.string.web);
    }

    public static String getUserPrivacy() {
        return OEMConf.showTreayUrl();
    }

    public static String getOssPageUrlByType(int type, String cid) {
        String urlName = "";
        // Stays "about:blank" for a type with no mapping, e.g. 2.
        String url = "about:blank";

        String lang = LanguageUtils.getLanguageForOss();
        // The payment flag is read from cache for every type but only changes the result for type
        // 4.
        boolean pay = Oss.getInstance().isOssNeedPayFromCache(cid);

        // 1:设备列表 3:价格 4:服务状态(需付费时为价格) 5:活动列表
        if (type == 1) {
            urlName = "device_list";
        } else if (type == 3) {
            urlName = "get_price";
        } else if (type == 4) {
            urlName = pay ? "get_price" : "get_service_status";
        } else if (type == 5) {
            urlName = "activity_list";
        }

        if (!TextUtils.isEmpty(urlName)) {
            // The cloud token is read only when a page name was chosen.
            url = getUrl(urlName, cid, Oss.getInstance().cloudToken.token, lang);
        }
        return url;
    }

    /**
     * Every action starts from the final address plus "/oss/"; an unknown action gets nothing
     * more. Only get_price and get_service_status carry the device as sn, and activity_list sends
     * no language but adds the total token, or an empty one, as aitoken.
     */
    public static String getUrl(String action, String cid, String token, String lang) {

        StringBuilder builder
                = new StringBuilder(RobotAddressV2.get().getFinalAddress());
        builder.append("/oss/");
        switch (action) {
            case "get_price":
                builder.append("v1/get_price?sn=").append(cid)
                        .append("&token=").append(token)
                        .append("&lang=").append(lang);
                break;
            case "get_service_status":
                builder.append("v1/get_service_status?sn=").append(cid)
                        .append("&token=").append(token)
                        .append("&lang=").append(lang);
                break;
            case "device_list":
                builder.append("v1/device_list?token=");
                builder.append(token);
                builder.append("&lang=");
                builder.append(lang);
                break;
            case "activity_list":
                builder.append("v1/oss_activity_list?act=list");
                builder.append("&token=");
                builder.append(token);
                builder.append("&aitoken=");
                builder.append(Oss.get().totalToken != null ? Oss.get().totalToken.token : "");
        }
        return builder.toString();
    }
}
