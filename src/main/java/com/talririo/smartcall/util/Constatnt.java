/*
 * Shared constants: string keys for first-show flags, guide state and device or Wi-Fi values;
 * timing values; request codes; the camera permission list; string link-type codes; and an alarm
 * event code.
 */
package com.talririo.smartcall.util;

import android.Manifest;

public class Constatnt {

    /**
     * The show time is longer than the jump time, which is longer than the jump delay.
     */
    public static final long JUMP_TIME_SHOW = 4000;
    public static final long JUMP_TIME = 3000;
    public static final long JUMP_TIME_DELAY = 1000;

    public static final String ADD_TYPE = "add_type";

    public static final String IS_FIRST_SHOW_GRID_TIP = "isFirstshowGridTip";
    public static final String IS_FIRST_SHOW_LFET_TIP = "isFirstshowLfetTip";
    /**
     *  已经引导页跳转
     */
    public static final String GUIDE_JUMP = "guide_jump";

    public static final String SHOW_LINEAR_TABS = "show_linear_tabs";
    public static final String DEFAULT_CAM_AP_PREFIX_NEW = "DOG-";

    public static final String AP_LINK      =   "ap_link";
    /**
     * The two codes differ (0x100 is 256, 0x101 is 257), so a permission result can be told apart
     * from another request's result.
     */
    public static final int PERMISSON_CODE      =   0X100;
    public static final int REQUET_CODE         =   0X101 ;
    /**
     * Link types are the string codes "1", "2" and "3", so compare them as strings, not ints.
     */
    public interface LinkType{
        public static final String scane   =   "1";
        public static final String ap      =   "2";
        public static final String net     =   "3";
    }
    /**
     * Holds one entry, Manifest.permission.CAMERA, in the array form that permission requests
     * take.
     */
    public static String[] CAMERA_PERMISSON = new String[]{
            Manifest.permission.CAMERA
     };
    //设备CID
    public static final String DEVICE_CID = "device_cid";
    //WifiCID
    public static final String WIFI_CID = "wifi_cid";
    //Wifi SSID
    public static final String WIFI_SSID = "ssid";
    //Wifi Password
    public static final String WIFI_PWD = "wifi_pwd";
    //Camera Type
    public static final String DEVICE_TYPE = "device_type";

    /**
     * MODIFY_TIME is the only alarm event code defined here.
     */
    public interface AlarmEvent {
        public static final int MODIFY_TIME = 3;
    }

}
