/*
 * Maps integer device codes to Android drawable resource IDs: one signal icon chosen by code and
 * strength, and device icons chosen by code and online state. Each method is a standalone switch
 * over its os argument with no shared state, so they can be called in any order from any thread.
 * Results are IDs from the generated R class.
 */
package com.talririo.smartcall.utils;

import com.hk.hiseex.R;

public class DeviceIconUtils {

    /**
     * Returns 0 when no drawable applies: for code 204, for any code not listed, and for case 1
     * when iStrength falls outside 1..100. Callers must treat 0 as no icon rather than as a valid
     * resource.
     */
    public static int getSignalDrawable(int os, int iStrength) {
        int resId = 0;
        switch (os) {
            case 1: //WIFI
                // Strength is bucketed as 1–34, 35–79 and 80–100. For example, 50 gives
                // wifi_signal2 and 80 gives wifi_signal3, while 0 or 120 matches no branch and
                // leaves resId at 0.
                if (iStrength > 0 && iStrength < 35) {
                    resId = R.drawable.wifi_signal1;
                } else if (iStrength >= 35 && iStrength < 80) {
                    resId = R.drawable.wifi_signal2;
                } else if (iStrength >= 80 && iStrength <= 100) {
                    resId = R.drawable.wifi_signal3;
                }
                break;
            case 2:
            case 3:
            case 4:
            case 5: //4G
                // Codes 2 through 5 share this one icon and ignore iStrength entirely.
                resId = R.drawable.gprs_signal_middle;
                break;
            case 10: //有线
                resId = R.drawable.wired_signal_online;
                break;
            // This case only breaks with resId still 0, so it returns the same as an unlisted
            // code.
            case 204:
                break;
        }
        return resId;
    }

    /**
     * The default branch covers every unlisted code, so the result is never 0. The online flag
     * only picks between the two icons of a pair.
     */
    public static int getOsDrawable(int os, boolean online) {
        int iResId = 0;
        switch (os) {
            case 6:
            case 15://DoorBell
                iResId = online ? R.drawable.icon_doorbell_online : R.drawable.icon_doorbell_offline;
                break;
            case 8://iHome
                iResId = online ? R.drawable.icon_ihome_online : R.drawable.icon_ihome_offline;
                break;
            case 52:
            case 62:
                iResId = online ?  R.drawable.icon_doorbell_powerversion_online :  R.drawable.icon_doorbell_powerversion_offline;
                break;
            case 61://ai face
                iResId = online ? R.drawable.aiaccess_icon : R.drawable.aiaccess_offline_icon;
                break;
            case 82:
            case 107:
            case 130:
            case 153:
            case 165:
                iResId = online ? R.drawable.icon_cam_outdoor_online : R.drawable.icon_cam_outdoor_offline;
                break;
            case 106:
                iResId = online ? R.drawable.page_yuntai_version : R.drawable.offline_yuntai_version;
                break;
            case 133:
            case 1010:
            case 1663:
                iResId = online ? R.drawable.page_battery_version : R.drawable.offline_battery_version;
                break;
            case 134:
                iResId = online ? R.drawable.square_version_icon : R.drawable.square_version_offline_icon;
                break;
            case 149:
                iResId = online ? R.drawable.xiaohui_icon_online : R.drawable.xiaohui_icon_offline;
                break;
            case 178://MB200
                iResId = online? R.drawable.mb200_icon : R.drawable.mb200_offline_icon;
                break;
            case 201:
            case 202:
            case 203:
                // Codes 201–203 ignore online and return the same icon in both states.
                iResId=R.drawable.adddevice_icon_wificamera_n;
                break;
            case 300:
            case 301://nvr
            case 302:
                iResId = online ? R.drawable.md100_icon : R.drawable.md100_offline_icon;
                break;
            case 347:
                iResId =online ? R.drawable.me100_icon : R.drawable.me100_offline_icon;
                break;
            case 361:
                iResId = online ?  R.drawable.greenvideo_icon :  R.drawable.green_video_offline_icon;
                break;
            case 1665://Tosee doorbell
                iResId = online ? R.drawable.tosee_doorbell_online : R.drawable.tosee_doorbell_offline;
                break;
            // Any code not listed above, such as 0 or a negative value, gets the generic camera
            // pair.
            default:
                iResId = online ? R.drawable.icon_camera_online : R.drawable.icon_camera_offline;
                break;
        }
        return iResId;
    }


    /**
     * Only 204 gets the camera pair; every other code gets the other pair, so the result is never
     * 0.
     */
    public static int getOsDrawableNew(int os, boolean online) {
        int iResId = 0;
        switch (os) {
            case 204://看家宝
                iResId = online ? R.drawable.icon_camera_online : R.drawable.icon_camera_offline;
                break;
            default:
                iResId = online ? R.drawable.devicelist_img_device4g_n : R.drawable.devicelist_img_device4g_disw;
                break;
        }
        return iResId;
    }
}
