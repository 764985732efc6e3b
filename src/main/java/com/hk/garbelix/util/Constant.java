/*
 * Collects the app's shared constants in one class: key strings, request and message codes, delay
 * and timeout values, compiled regular expressions, Android permission arrays, server URLs and URL
 * format templates, and the text commands and replies exchanged with a device. Nested interfaces
 * group related values, and every field declared in an interface is implicitly public static
 * final. Most values are literals, but BASEURL, the derived templates in BaseURL and UrL,
 * TEMP_MODEL and the Pattern fields are built once, when their class or interface initializes,
 * some from ApiService and ServerSetting. Because of that timing, setBASEURL only affects UrL
 * entries if it runs before UrL is first used.
 */
package com.hk.garbelix.util;

import android.Manifest;

import com.evlevio.smarthome.viewer.util.ZJUtil;
import com.hk.garbelix.network.ApiService;
import com.hk.garbelix.network.ServerSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Fields initialized with literals are compile-time constants, so javac copies their values into
 * every class that reads them; after changing one, recompile all users or stale copies keep the
 * old value. Fields built from method calls, such as BASEURL or the OSS_URL-based templates, are
 * read at run time instead.
 */
public class Constant {

    //短信
    public static final String SCHEME_SMS                = "sms:";
    // 微信支付
    public static final String WEBCHAT_PAY_SCHEME        = "weixin://wap/pay?";                  // 微信自定义的跳转scheme
    /**
     * Unlike the scheme prefixes beside it, this value has no scheme or colon, so a startsWith
     * test on a whole URL will not find it; look for it inside the URL or compare it with the
     * URL's host.
     */
    public static final String WX_PAY_SCHEME             = "wx.tenpay.com";                      // 微信支付URL
    public static final String ALIPAYS_SCHEME            = "alipays://"; // 支付宝跳转scheme
    /**
     * A URL starting with this prefix is in the form that Intent.parseUri turns into an Intent
     * when passed Intent.URI_INTENT_SCHEME.
     */
    public static final String INTENT_SCHEME             = "intent://"; // intent跳转scheme
    public static final String WX_APPKEY                 = "YOUR_WX_APP_ID";                     // 微信开放平台注册的APPKEY
    public static final String GD_TOKEN                  = "token";
    public static final String WIFI_PREFIX               = "Hisee";
    /**
     * The value begins with a literal double-quote character, while WIFI_PREFIX holds the same
     * text without it. Android's WifiInfo.getSSID returns the SSID wrapped in double quotes when
     * it decodes as UTF-8, so a startsWith test on that raw form needs this quoted variant, and a
     * test on an unquoted name needs WIFI_PREFIX.
     */
    public static final String WIFI_HISEEX               = "\"Hisee";
    public static final String WIFI_HISEEX_NEW           = "Hcam-BLE";
    public static final String NEW_LICENSE_PRE_FIX       = "HYF";
    public static final String APP_ID                    = "YOUR_APP_ID";
    public static final String HK_APPID                  = "YOUR_HK_APP_ID";
    public static final String PRIVACY_UNION_ID          = "1";
    public static final String USER_AGREEMENT_UNION_ID   = "2";
    final public static String AREA_CODE                 = "86";
    final public static String COMPANY_ID                = "YOUR_COMPANY_ID";
    public static final String PUB_OSS_BUCKET                            = "vendor-pub";
    public static final String COUNTRY_ADDRESS_OSS_PATH_ZH               = "hank_app/country_zh.json";
    public static final String COUNTRY_ADDRESS_OSS_PATH_EN               = "hank_app/country_en.json";
    public static final String COUNTRY_ADDRESS_LOCAL_NAME_ZH             = "country_zh.json";
    public static final String COUNTRY_ADDRESS_LOCAL_NAME_EN             = "country_en.json";

    public static final String MALL_OPEN                 = "MALL_OPEN";

    public static final int    LOW_BATTER_TIP            = 20;
    public static final int    LOW_SIGNLEVEL_TIP         = 25;

    public static final String PRIVACY_UPDATE_TIME_KEY      = "PRIVACY_UPDATE_TIME_KEY";
    public static final String USER_AGREEMENT_UPDATE_TIME_KEY  = "USER_AGREEMENT_UPDATE_TIME_KEY";

    public static final String CSJ_MCODEID               = "YOUR_CSJ_MCODE_ID";
    public static final String CSJ_PLAYBACK_BANNER       = "YOUR_CSJ_PLAYBACK_BANNER_ID";
    public static final String CSJ_HOME_FOOTER           = "YOUR_CSJ_HOME_FOOTER_ID";
    public static final String CSJ_ME_BANNER             = "YOUR_CSJ_ME_BANNER_ID";
    public static final String HDYL_PHONE                = "400-0000-001";
    public static final String HDYL_EMAIL                = "support@vendor-a.example";
    public static final String LSN_EMAIL                = "support@vendor-b.example";
    public static final String HHWS_PHONE                = "400-0000-002";
    public static final String HHWS_EMAIL                = "sales@vendor-c.example";
    public static final String HBYX_PHONE                = "4000000003";
    public static final String HBYX_EMAIL                = "support@vendor-d.example";
    public static final String CSJ_APPID                 = "YOUR_CSJ_APP_ID";

    public static final String ISSUPPORTRED              = "isSupportRed";

    //phone uuid key for saving data
    public static final String KEY_PHONE_UUID = "key_phone_uuid";
    public static final String KEY_USER_PRIVACY = "user_privacy";
    /**
     * cloud platform type
     */
    public interface CLOUD_PLATFORM{
        /**
         * Values differ in case, TANG being upper case and the rest lower, and String.equals is
         * case-sensitive, so a platform string must match one of these exactly to be recognized.
         */
        String OTHER = "other";//其他厂商
        String TANG = "TANG";
        String HANK = "hank";
        String TORRELIA = "torrelia";
    }

    /**
     * login error code
     */
    public interface LoginConstant {
        /**
         * The codes are not a contiguous run: numbers such as 2012 to 2014 and 2016 to 2032 have
         * no entry here, so a switch on a login result needs a default branch for anything not
         * listed.
         */
        int BADLOGIN_2001 = 2001;
        int BADLOGIN_2002 = 2002;
        int BADLOGIN_2003 = 2003;
        int BADLOGIN_2004 = 2004;
        int BADLOGIN_2005 = 2005;
        int BADLOGIN_2006 = 2006;
        int BADLOGIN_2007 = 2007;
        int BADLOGIN_2008 = 2008;
        int BADLOGIN_2009 = 2009;
        int BADLOGIN_2010 = 2010;
        int BADLOGIN_2011 = 2011;
        int BADLOGIN_2015 = 2015;
        int BADLOGIN_2033 = 2033;
        int BADLOGIN_2207 = 2207;

    }
    /**
     * photo detail type
     */
    public interface PHOTODETAIL {
        int LOCAL_VIDEO = 0;//本地视频
        int LOCAL_CAPTURE = 1;//本地截图
        int CLOUD_VIDEO = 2;//云视频
        int SCARD_VIDEO = 3;//卡视频
    }

    /**
     * ptz direction click type
     */
    public interface PTZ {
        /**
         * The four directions take the odd numbers 1, 3, 5 and 7 in clockwise order from up,
         * leaving the even numbers between them without a name in this interface.
         */
        int ROCKET_UP = 1;
        int ROCKET_RIGHT = 3;
        int ROCKET_DOWN = 5;
        int ROCKET_LEFT = 7;
    }
    /**
     * camera zoom type
     */
    public interface CAMERAZOOM {
        int ZOOM_IN = 1;
        int ZOOM_OUT = 2;
        int FOCUS_IN = 3;
        int FOCUS_OUT = 4;
    }
    /**
     * camera click type
     */
    public interface CAMERACLICK{
        int UP = 0;
        int DOWN = 1;
    }
    /**
     * recycler view click type
     */
    public interface OnItemType{
        int ITEM_CLICK = 1;
        int ITEM_SHARE = 2;
        int ITEM_DELETE = 3;
    }
    /**
     * Preview crusie type
     */
    public interface CruiseType {
        int CRUISE_TASK = 1;
        int CRUISE_TIME = 2;
    }
    /**
     * CruiseTimeType type
     */
    public interface CruiseTimeType {
        int TIME_SLOT = 0;
        int TIME_POINT = 2;
    }
    /**
     * Wheel View Type
     */
    public interface WheelType {
        int startHour = 1;
        int startMinute = 2;
        int duration_time = 3;
        int interval_time = 4;
    }
    /**
     * PlayBack head view type
     */
    public interface PlayBackType{
        /**
         * These differ from PHOTODETAIL, where cloud video is 2 and card video 3, so a value from
         * one interface must not be passed where the other is expected.
         */
        int CLOUD = 0;
        int SDCARD = 1;
    }
    /**
     * battery power type
     */
    public interface BatterModel{
        int NONE_BATTER = 0;
        int LONGTIME = 1;
        int LOWTIME = 2;
        int SUPERLOW = 3;
    }
    /**
     * add device type
     */
    public interface AddType {
        int NETADD = 0;
        int DIRECTADD = 1;
        int NETADD_CARE = 2;
        int DIRECTADD_CARE = 3;
        int BANNER = 4;
        int BANNER_HEAD = 5;
        int BANNER_FOOTER = 6;
        int YIFAN_BANNER_HEAD = 7;
        int YIFAN_BANNER_FOOTER = 8;
    }

    /**
     * item type
     */
    public interface ITEMTYPE {
        int ITEMTYPE_HIDE = 0;// 隐藏
        int ITEMTYPE_SHOW = 1;// 正常显示
        int ITEMTYPE_TITLE = 2;// 标题
        int ITEMTYPE_SHOW_DOWN = 4;// 正常显示+下拉框
    }

    /**
     * 设备支付状态
     */
    public interface DEVICEPAYTYPE {
        /**
         * The codes are neither contiguous nor ordered by meaning: FLOW_ values use 2, 3, 4, 9, 10
         * and -1, CLOUD_ values 5 to 8. Compare them for equality rather than testing ranges such
         * as greater than 4.
         */
        int FLOW_YYW = 3;//旧版年包
        int FLOW_KDQ = 2;//年包到期时间在15号至月底
        int FLOW_NORMAL = 4;//新版年包
        int FLOW_YBZ = 9;//月包在线

        int FLOW_YGQ = 10;//月购(过期)

        int CLOUD_NONE = 5;
        int CLOUD_KDQ = 6;//年包到期时间在15号至月底
        int CLOUD_YGQ = 7;//云存已过期
        int CLOUD_NORMAL = 8;//sd年包

        int FLOW_ERROR = -1;
    }

    /**
     * 添加设备类型
     */
    public interface ADDDEVICETYPE {
        /**
         * Values run from 1 to 8 with no gaps and no zero, so 0 is not an add type in this
         * interface.
         */
        int ADD_4G_SCANQCODE = 1;
        int ADD_4G_SCAN = 2;
        int ADD_WIFI_SCAN = 3;
        int ADD_WIFI_AP = 4;
        int ADD_WIFI_NETLINK = 5;
        int ADD_BLUE_TOOTH = 6;
        int ADD_BLUE_AP = 7;
        int ADD_SCAN_AP = 8;
    }

    public interface DEVICETYPE {

        /**
         * OS also declares FOUR_CAMERA, with the value 1 instead of 2, so always qualify it with
         * the interface name; importing both interfaces' members on demand and using the bare name
         * is a compile error for ambiguity.
         */
        int WIFI_CAMERA = 1;

        int FOUR_CAMERA = 2;

        int DOUBLE_WIFI_CAMERA = 3;

    }


    public interface OS {

        int FOUR_CAMERA = 1;

    }

    public static final int OS_ANDROID_PLATFORM          = 2;

    /**
     * 帮助类型
     */
    public interface HelpType {
        int ADD = 1;
        int OFFLINE = 2;
        int PUSH = 3;
        int VOICE = 4;
        int SDCARD = 5;
        int DEVICEOFFLINEDATA = 6;
    }

    /**
     * 列表显示方式
     */
    public interface TYPE_ORIENTATION {
        int TYPE_LINEAR = 1;
        int TYPE_GRID = 2;
    }

    /**
     * 设备绑定结果
     */
    public interface BIND_RESULT {
        int MSG_DEVICE_BIND_SUCCESSFULLY = 1;
        int MSG_DEVICE_BIND_FAILED_ADD_TOTHER = 2;
        int MSG_DEVICE_BIND_FAILED_OVER_TIME = 3;
        int MSG_DEVICE_BIND_FAILED_ERROR = 4;
        int MSG_DEVICE_HAS_BIND = 5;
        int MSG_DEVICE_LICENSE_NULL = 6;
        int MSG_DEVICE_OFFLINE = 7;
    }

    public interface SingleHome {
        int HOME_CONTENT = 1;
        int HOME_ALARM = 2;
        int HOME_SETTING = 3;
        int HOME_PLAYBACK = 4;
        int HOME_SHARE = 5;
        int HOME_HELP = 6;
        int HOME_BUY = 7;
        int HOME_CLOUD = 8;
        int HOME_SHARED = 9;
        int CONTACT_US = 10;
        int HOME_GOTO_PAY = 11;
        int DIRECT_GK = 12;
        int DIRECT_GK_DELETE = 13;
        int DIRECT_GK_SETTING = 14;
        int DIRECT_GK_PLAYBACK = 15;
        int HOME_BUY_CLOUD = 16;
        int HOME_BUY_CHARGE = 17;
    }

    /**
     * 事件类型
     */
    public interface EventValue {
        int MODIFY_NAME = 1;
        int DEVICESTATUSCHANGE = 2;
        int LOGIN_BY_OTHER = 3;
        int UPDATE_DEVICE_LIST = 4;
        int UPDATE_DEVICE_MSG = 5;
        int GET_ALARM_DATE = 6;
        int UPGRADE_SUC = 7;
        int PAY_SUC = 8;
        int INIT_JNI = 9;
        int CHANGE_WIFI = 10;
        int WAKE_DEVICE = 11;
        int ALERT_PIC = 12;
        int TRANSLATE_ALAMR = 13;
        int ALARM_SETTING = 14;
        int ALARM_SET_RSP = 15;
        int WB_LOGIN_SUC = 16;
        int WB_OPEN = 17;
        int ALARM_SET_RSP_SET = 18;
        int UPDATE_DEVICE_PLATFORM = 19;
        int UPDATE_GROUP_CHANGE = 20;
        int CHANGE_CARE_MODEL = 22;
        int DEVICE_SET_RECORDING = 23;
    }


    /**
     * androidx FragmentActivity rejects activity request codes that do not fit in the lower 16
     * bits; the codes from 256 to 321 in this file fit easily. A new code should avoid numbers
     * already taken here, since a result handler can tell two requests apart only by value.
     */
    public static final int DEVICE_GO_CRUISE             = 310;
    public static final int DEVICE_CHANGE_HD             = 309;
    public static final int SEND_INIT_VIDEO              = 309;

    public static final int DEVICE_SERVICE_ID            = 311;

    public static final int REQUET_PIC                   = 312;
    //TAKE BIG PICUTRE
    public static final int TAKE_BIG_PICTURE             = 313;
    public static final int REQUET_FEED_PIC              = 320;
    public static final int REQUESTCODE_CUTTING          = 321;

    public static final String CIDINFO                   = "CIDINFO";
    public static final int    REQUEST_CONTACTS          = 275;
    public static final int    RESULT_CHOOSE_CONTACTS    = 276;
    public static final int    MSG_SDCARD_TIME_OUT       = 277;


    /**
     * EVENTBEAN, EVENT_BEAN and EVNET_BEAN are three different keys: the first two differ only in
     * letter case, and String comparison is case-sensitive. A value stored under one of them must
     * be read back with the same field. EVENTBEAN is also not final, so an assignment elsewhere
     * changes the key for every later use.
     */
    public static String       EVENTBEAN                 = "eventBean";
    public static final String EVENT_BEAN                = "eventbean";

    public static final String DEVICE_RECORD             = "devicerecord";
    public static final String EVNET_BEAN                = "EVNET_BEAN";


    public static final String GUIDE_JUMP                = "guide_jump";
    public static final String VIEWNIGHT_TYPE            = "VIEWNIGHT_TYPE";


    /**
     * oss 平台随机码
     */
    public interface sessionId {
        String SESSION_ID_ABILITY = "109387";
        String SET_ID_ABILITY     = "109388";
    }

    /**
     * Each DELAY_ value equals the number in its name; they are long so they pass to long-typed
     * delay parameters without a cast.
     */
    public static final long DELAY_1000 = 1000;
    public static final long DELAY_2000 = 2000;
    public static final long DELAY_5000 = 5000;
    public static final long DELAY_6000 = 6000;
    public static final long DELAY_7000 = 7000;
    public static final long DELAY_8000 = 8000;
    public static final long DELAY_1500 = 1500;

    /**
     * Each TIME_ value is its name's number times 1000: TIME_8 is 8000 and TIME_300 is 300000.
     * TIME_DELAY is 120000 and TIME_DELAY_180 is 180000, the second being 1.5 times the first.
     */
    public static final long TIME_8         = 8000;
    public static final long TIME_10        = 10000;
    public static final long TIME_30        = 30000;
    public static final long TIME_300       = 300000;
    public static final long TIME_DELAY     = 120000;
    public static final long TIME_DELAY_180 = 180000;

    /**
     * The numbers in these names do not give the value directly: SECOND_1 is 1 and SECOND_500 is
     * 500, but SECOND_20 is 20000 and SECOND_60 is 60000. Read the value itself before passing one
     * to an API, since an API taking milliseconds and one taking seconds would treat it very
     * differently.
     */
    public static final int SECOND_1     = 1;
    public static final int SECOND_3     = 3;
    public static final int SECOND_100   = 100;
    public static final int SECOND_200   = 200;
    public static final int SECOND_300   = 300;
    public static final int SECOND_400   = 400;
    public static final int SECOND_500   = 500;
    public static final int SECOND_15    = 1500;
    public static final int SECOND_2000  = 2000;
    public static final int SECOND_4000  = 4000;
    public static final int SECOND_5000  = 5000;
    public static final int SECOND_6000  = 6000;
    public static final int SECOND_10000 = 10000;
    public static final int SECOND_20    = 20000;
    public static final int SECOND_40    = 40000;
    public static final int SECOND_60    = 60000;
    public static final int SECOND_90    = 90000;

    // 一天的秒数
    public static final int ALL_DAY      = 86400;
    // 23:59 的秒数
    public static final int DAY_2359     = 86340;
    /**
     * ALL_DAY above is 24 × 3600 = 86400 seconds and DAY_2359 is 23 × 3600 + 59 × 60 = 82800 +
     * 3540 = 86340, the second of the day at which 23:59 begins. Seconds-of-day values therefore
     * run from 0 to ALL_DAY - 1 = 86399, and DAY_2359 lies 60 below ALL_DAY.
     */
    public static final int DISTANC_TIME = 1000;


    /**
     * JUMP_TIME_SHOW equals JUMP_TIME plus JUMP_TIME_DELAY, 3000 + 1000 = 4000; if a caller
     * depends on that relation, change the three together.
     */
    public static final long JUMP_TIME_SHOW = 4000;
    public static final long JUMP_TIME = 3000;
    public static final long JUMP_TIME_DELAY = 1000;

    public static final float CLICK_DIS = 5.0f;// 距离
    public static final String BATTER_TYPE               = "battertype";
    public static final String BATTER_SWITCH_TYPE        = "batter_switch_type";
    public static final String FIRMWAREVERSION           = "FIRMWAREVERSION";
    public static final String NEW_FIRMVERSION           = "NEW_FIRMVERSION";
    public static final String NEED_UPDATE               = "NEED_UPDATE";


    public static final String EVENT_PROP_NEW            = "eventPropNew";
    /**
     * The .tar.xz name marks a tar archive compressed with xz, so anything unpacking the file must
     * handle both layers.
     */
    public static final String LOG_TAR                   = "device_log.tar.xz";
    public static final String MODIFY_TYPE               = "modify_type";

    public interface DEVICEMODIFY {
        int DEVICE_SUC = 1;
        int DEVICE_ERROR = 2;
        int DEVICE_SAME_PHONE_ERROR = 3;
    }


    public interface MSG {
        int DEVICE = 1;
        int MESSAGE = 2;
    }

    public interface BaseURL {
        /**
         * The plain string literals in this interface are compile-time constants copied into
         * callers at compile time. The entries built from ApiService calls are evaluated once,
         * when BaseURL is first initialized, and keep that value for the life of the process.
         */
        String inner = "http://websvr.cloudplatform.example";

        String inner_test = "http://testweb.cloudplatform.example";


        String outter = "http://exwebsvr.cloudplatform.example";

        String outter_test = "http://203.0.113.10:80";

        String updateUrl = "https://console.cloudplatform.example/update/";

        /**
         * Whatever ApiService returns at the moment BaseURL initializes is fixed here; a later
         * change inside ApiService does not reach OSS_URL or any template built from it, including
         * the OSS_URL-based paths in UrL.
         */
        String OSS_URL = ApiService.Companion.getSERVICE_URL(); // 云存

        /**
         * A String.format template with eight %s slots, filled in order: company id, app id, user
         * id, aesResult, storageType, packageDay, serviceStart, serviceEnd. Passing fewer
         * arguments throws MissingFormatArgumentException, and extra ones are ignored. The query
         * sits after the # sign, so it belongs to the URL fragment, which a browser keeps on the
         * page side and does not send to the server.
         */
        String OSS_H5                  = ApiService.Companion.getSERVICE_H5_URL() + "#/cloudStorage?COMPANY_ID=%s&APP_ID=%s&USER_ID=%s&aesResult=%s&storageType=%s&packageDay=%s&serviceStart=%s&serviceEnd=%s";
        /**
         * Same route as OSS_H5 but with only the first four slots, so it takes exactly company id,
         * app id, user id and aesResult. OSS_H5_PRE and OSS_H5_PRE_NEW repeat this eight-slot and
         * four-slot pairing for the baseInfo route.
         */
        String OSS_H5_NEW              = ApiService.Companion.getSERVICE_H5_URL() + "#/cloudStorage?COMPANY_ID=%s&APP_ID=%s&USER_ID=%s&aesResult=%s";
        String OSS_H5_PRE              = ApiService.Companion.getSERVICE_H5_URL() + "#/baseInfo?COMPANY_ID=%s&APP_ID=%s&USER_ID=%s&aesResult=%s&storageType=%s&packageDay=%s&serviceStart=%s&serviceEnd=%s";
        String OSS_H5_PRE_NEW          = ApiService.Companion.getSERVICE_H5_URL() + "#/baseInfo?COMPANY_ID=%s&APP_ID=%s&USER_ID=%s&aesResult=%s";



        /**
         * Three %s slots in path order. For example, formatting it with "a", "b" and "c" gives the
         * endpoint followed by hkcloud/video/a/b/playlist/c/. The endpoint text must end with a
         * slash, since the path is appended without one.
         */
        String OSS_HOST                = ApiService.Companion.getOSS_ENDPOINTS_URL()+"hkcloud/video/%s/%s/playlist/%s/"; // 云存OSS

        //sign uid time
        String OSS_NEW_DOWNLOAD_HOST = ApiService.Companion.getOSS_ENDPOINTS_URL()+"hkcloud/video/%s/00/%s/playlist/%s/"; // sign uid time playlist


        /**
         * Two %s slots with a fixed 00 segment between them and no playlist part, unlike
         * OSS_NEW_DOWNLOAD_HOST above: formatting with "s" and "u" gives the endpoint plus
         * hkcloud/video/s/00/u/.
         */
        String OSS_NEW_DOWNLOAD_HOST_S3 = ApiService.Companion.getOSS_ENDPOINTS_URL()+"hkcloud/video/%s/00/%s/"; // sign uid time

        //cloudFactory uid time quality
        String OSS_NEW_DOWNLOAD_NEW_HOST = ApiService.Companion.getOSS_ENDPOINTS_URL()+"hkcloud/video/%s/%s/%s/playlist/%s/"; // cloudFacory

        /**
         * Fixed from ApiService when BaseURL initializes, like OSS_URL; the mall paths in UrL
         * append to it without a leading slash, so it has to end with one.
         */
        String MALL_ADDRESSS = ApiService.Companion.getMALL_URL_ADDDRES(); // 商城
    }
    /**
     * 大球返回状态
     */
    public interface BigBallResponse {

        /**
         * Several strings here are identical to commands in CustomBigBallCommond, for example
         * DQ_QYSM_STOP, DQ_QYSM_GET, DQ_PTZSD_GET and DQ_YZ_GET, so an equals test gives the same
         * result whichever interface's field it uses.
         */
        String RESPNSE_SCAN_STOP = "DQ_QYSM_STOP";//停止区域扫描
        String RESPNSE_SCAN_RUN = "DQ_QYSM_RUN";//开启扫描
        String REspnse_ZDXH_START = "DQ_ZDXH_RUN";//开启巡航
        String REspnse_ZDXH_STOP = "DQ_ZDXH_STOP";//结束巡航
        /**
         * DQ_YZ_DEL is a prefix of RESPONSE_CLEAR_ALL and RESPONSE_CLEAR_ALL_ERROR. If replies are
         * matched with startsWith, the two clear-all strings must be tested before this one, or
         * every clear-all reply would be taken as a single delete.
         */
        String RESPNSE_PTZ_DEL = "DQ_YZ_DEL";//删除预置点
        String RESPONSE_SMSD = "DQ_QYSM_GET";//扫描速度
        String RESPONSE_YTSD = "DQ_PTZSD_GET";//云台扫描速度
        String RESPONSE_ADD_PTZ = "DQ_YZ_ADD";//新增预置点
        String RESPONSE_CLEAR_ALL_ERROR = "DQ_YZ_DEL_ALL_NO";//预置点删除失败
        String RESPONSE_CLEAR_ALL = "DQ_YZ_DEL_ALL_OK";//预置点清空成功
        String RESPONSE_GET_PTZ = "DQ_YZ_GET";//获取云台

        /**
         * GET_DETECATION_STATUS in CustomBigBallCommond is a prefix of all three of these, so a
         * startsWith test on the command text matches every status reply; compare against these
         * full strings to tell on, off and error apart.
         */
        String RESPONSE_GET_DETECATION_STATUS_1 = "DETECATION_SWITCH_STATU_OK_ON";//哨兵模式状态获取
        String RESPONSE_GET_DETECATION_STATUS_2 = "DETECATION_SWITCH_STATU_OK_OFF";
        String RESPONSE_GET_DETECATION_STATUS_3 = "DETECATION_SWITCH_STATU_ERROR";

        String RESPONSE_GET_DETECTION_AREA = "DETECATION_AREA_GET";

        /**
         * COMMOND_WHITE_LIGHT is a prefix of RESPONSE_DEVICE_WHITE_LIGHT_SET_OK, and the auto, off
         * and query commands likewise prefix their replies here, so a prefix test must use these
         * reply strings, not the commands.
         */
        String RESPONSE_DEVICE_WHITE_LIGHT_AUTO_OK = "DEVICE_WHITE_LIGHT_AUTO_OK";
        String RESPONSE_DEVICE_WHITE_LIGHT_AUTO_NO = "DEVICE_WHITE_LIGHT_AUTO_NO";
        String RESPONSE_DEVICE_WHITE_LIGHT_OFF_OK = "DEVICE_WHITE_LIGHT_OFF_OK";
        String RESPONSE_DEVICE_WHITE_LIGHT_OFF_NO = "DEVICE_WHITE_LIGHT_OFF_NO";
        String RESPONSE_DEVICE_WHITE_LIGHT_QUERY_ON = "DEVICE_WHITE_LIGHT_QUERY_ON";
        String RESPONSE_DEVICE_WHITE_LIGHT_QUERY_OFF = "DEVICE_WHITE_LIGHT_QUERY_OFF";
        String RESPONSE_DEVICE_WHITE_LIGHT_SET_OK = "DEVICE_WHITE_LIGHT_SET_OK";
        String RESPNSE_ZDXH_DURATION = "DQ_XHSTAY_GET";


    }

    /**
     * 大球命令
     */
    public interface CustomBigBallCommond {
        /**
         * The get and query commands share their text with replies in BigBallResponse, as
         * DQ_PTZSD_GET, DQ_QYSM_GET, DQ_YZ_GET, DQ_XHSTAY_GET and DETECATION_AREA_GET show, so
         * that text alone does not show whether a string went out or came back.
         */
        String COMMOND_PTZ_SCAN_SPEED = "DQ_QYSM_SET_";//设置区域扫描速度
        String COMMOND_PTZ_SET_SPEED = "DQ_PTZSD_SET_";//设置云台速度
        String COMMOND_PTZ_SCAN_RIGHT = "DQ_YBJ";// 云台向右转动
        String COMMOND_PTZ_SCAN_LEFT = "DQ_ZBJ";// 云台向左边转
        String COMMOND_PTZ_ADD = "DQ_YZ_ADD_";// 添加预置点
        /**
         * COMMOND_PTZ_DELETE is a prefix of COMMOND_PTZ_CLEAR on the next line, so code that
         * classifies command text with startsWith must test the clear command first.
         */
        String COMMOND_PTZ_DELETE = "DQ_YZ_DEL_";//删除预置点
        String COMMOND_PTZ_CLEAR = "DQ_YZ_DEL_ALL";//清空预置点
        String COMMOND_PTZ_SCAN_STATUS = "DQ_QYSM_STATUS";//云台范围扫描状态
        String COMMOND_PTZ_FOCUS_IN = "DQ_PTA_FOCUS_IN";// 云台放大
        String COMMOND_PTZ_FOCUS_OUT= "DQ_PTA_FOCUS_OUT";// 云台缩小
        String COMMOND_PTZ_FOCUS_STOP= "DQ_PTA_FOCUS_STOP";// 云台停止变焦
        String COMMOND_PTZ_START_SCAN = "DQ_QYSM_START";//开始范围扫描
        String COMMOND_PTZ_END_SCAN = "DQ_QYSM_STOP";//结束范围扫描
        String COMMOND_PTZ_END_CRUISE = "DQ_ZDXH_STOP";//停止巡航
        String COMMOND_PTZ_CTOR = "DQ_YZ_CTRL_";//转动云台
        String COMMOND_PTZ_START_CRUISE = "DQ_ZDXH_START";//巡航相关
        String COMMOND_PTZ_QUREY_SPEED = "DQ_PTZSD_GET";//获取云台速度
        String COMMOND_PTZ_QUREY_SCAN_SPEED = "DQ_QYSM_GET";//获取区域扫描速度
        String COMMOND_PTZ_QUREY_ALL = "DQ_YZ_GET";//获取预置点
        String COMMOND_PTZ_CRUISE_DURATION = "DQ_XHSTAY_SET_";//设置巡航时间
        String COMMOND_PTZ_CRUSIE_STATUS = "DQ_ZDXH_STATUS";// 巡航状态
        String COMMOND_ptz_Query_Cruise_Duration = "DQ_XHSTAY_GET";// 巡航时间
        String COMMOND_WHITE_LIGHT = "DEVICE_WHITE_LIGHT_SET";//开启白光灯
        String COMMOND_WHITE_LIGHT_AUTO = "DEVICE_WHITE_LIGHT_AUTO";//白光灯自动
        String COMMOND_WHITE_LIGHT_OFF = "DEVICE_WHITE_LIGHT_OFF";
        String COMMOND_WHITE_QUERY = "DEVICE_WHITE_LIGHT_QUERY";// 查询白光灯状态
        String SET_DETECATION_STATUS = "DETECATION_SET_SWITCH";// 开启哨兵模式
        String GET_DETECATION_STATUS = "DETECATION_SWITCH_STATU";// 获取哨兵模式
        String SET_DETECATION_AREA = "DETECATION_AREA_SET";// 开启哨兵模式区域设置
        String GET_DETECATION_AREA = "DETECATION_AREA_GET";// 获取哨兵模式区域设置
    }


    /**
     * Status codes run from 1 to 26 with no gaps and no repeats, so a new status should take 27 to
     * leave every existing value with its meaning. They are ints, kept separate from the command
     * strings in CustomBigBallCommond, and nothing here maps one to the other.
     */
    public interface CustomBigBallStatus {

        /**
         * 设置云台速度
         */
        int PTZ_SPEED = 1;

        /**
         * 添加预置点
         */
        int PTZ_ADD = 2;

        /**
         * 删除预置点
         */
        int PTZ_CLEAR = 3;

        /**
         * 清空预置点
         */
        int PTZ_CLEAR_ALL = 4;

        /**
         * 云台左转
         */
        int PTZ_LEFT = 5;

        /**
         * 云台右转
         */
        int PTZ_RIGHT = 6;

        /**
         * 开始范围扫描
         */
        int PTZ_START_SCAN = 7;

        /**
         * 结束范围扫描
         */
        int PTZ_END_SCAN = 8;

        /**
         * 设置扫描速度
         */
        int PTZ_SPEED_SCAN = 9;

        /**
         * 开始巡航
         */
        int PTZ_START_CRUISE = 10;

        /**
         * 结束巡航
         */
        int PTZ_END_CRUISE = 11;

        /**
         * 设置巡航时间
         */
        int PTZ_CRUISE_DURTION = 12;


        /**
         * 获取云台速度
         */
        int PTZ_QUERY_SPEED = 13;


        /**
         * 获取所有预置点
         */
        int PTH_QUERY_ALL = 14;

        /**
         * 获取范围扫描速度
         */
        int PTZ_QYREY_SCNE_SPEED = 15;

        /**
         * 获取云台状态
         */
        int PTZ_YT_STOP = 16;

        /**
         * 获取巡航自动巡航状态
         */
        int PTZ_CRUISE_STATUS = 17;

        /**
         * 获取巡航时间
         */
        int PTZ_CRUISE_DURATION= 18;

        /**
         * 获取范围扫描状态
         */
        int PTH_SCAN_STAUT = 19;

        /**
         * 云台转动
         */
        int PTZ_CTRL = 20;

        /**
         * The three focus statuses follow the in, out, stop order of the COMMOND_PTZ_FOCUS_
         * commands.
         */
        int PTZ_FOCUS_IN = 21;
        int PTZ_FOCUS_OUT = 22;
        int PTZ_FOCUS_STOP = 23;
        /**
         * 获取白光灯状态
         */
        int DEVICE_WHITE_LIGHT_QUERY = 24;
        /**
         * 关闭白光灯
         */
        int DEVICE_WHITE_LIGHT_OFF = 25;
        /**
         * 开启白光灯
         */
        int DEVICE_WHITE_LIGHT_AUTO = 26;

    }

    public interface HTTP_CODE {
        /**
         * The success code appears in two types: CODE_SUC is a String for string-typed codes and
         * CODE_200 is an int. Compare a String code with CODE_SUC.equals, not ==, and note that
         * "200" never equals the Integer 200 under equals.
         */
        String CODE_SUC = "200";
        int CODE_200 = 200;
        String HY_HTTP_CODE_SUC = "1000";
    }

    /**
     * PUSH 的类型
     */
    public interface TranalteType {
        /**
         * These request names pair with replies in Wb_RSP by suffix: capacity_inquire_req with
         * capacity_inquire_rsp, and capacity_set_req with capacity_set_rsp, with only the last
         * three letters differing.
         */
        String ABILITY_TYPE = "capacity_inquire_req";//app询问设备能力rsp
        String ABILITY_SET = "capacity_set_req";//设备能力设置rsp
    }

    //The action CallBack value
    public static final int    HANDLE_MSG                = 1;
    /**
     * REQUEST_LOCATION, REQUEST_GPS and REQUEST_BLUE_TOOTH use small numbers (11, 12 and 14),
     * apart from the 256-and-up codes elsewhere in this file.
     */
    public static final int    REQUEST_LOCATION          = 11;
    public static final int    REQUEST_GPS               = 12;
    public static final int    REQUET_CODE               = 257;
    public static final int    HANDLE_SAVE_PIC           = 261;
    public static final int    SET_VIEW_ROTATE           = 265;
    public static final int    EMPTY_MSG_SPEAK           = 263;//说话功能
    public static final int    EMPTY_MSG_VIDEO           = 293;
    //record button callback
    public static final int    RECORD_CODE               = 262;
    public static final int    RECORD_CODE_DOUBLE        = 263;
    public static final int    PERMISSON_CODE            = 256;
    public static final int    RESULT_TO_OSS             = 260;
    /**
     * HELP_TYPE and the other String keys declared without final around here can be reassigned by
     * any code, and such a change alters the key for every later write and read; the final keys
     * beside them cannot change. Being non-final, they are also read at run time rather than
     * copied into callers.
     */
    public static String       HELP_TYPE                 = "help_type";
    /** SmartCall: how long a binding QR code is valid (ms) before the app reports a new one. */
    public static final long QRcode_validate_time = 5 * 60 * 1000L;
    /** SmartCall: the kinds of device an alarm message comes from (MessageProvider). */
    public static final int JFG_DEVICE = 0;
    public static final int AI_DEVICE = 1;
    public static String       SELECT_INDEX              = "SELECT_INDEX";
    public static final String ALARM_SETTING_STR         = "ALARM_SETTING";
    public static final String AUDIO_STR                 = "AUDIO_STR";
    public static final String AUDIO_TYPE                = "AUDIO_TYPE";
    public static String       PIC_STR                   = "pic_str";

    // 视频播放
    public static final int    HIDE_CTRL_VIEW_DELAY      = 295;
    public static final int    GET_DEVICE_SIMCARD        = 296;
    public static final int    DEVICE_RECORD_REQUEST     = 297;
    public static final int    DEVICE_CAMEAR_REQUEST     = 304;
    public static final int    DEVICE_CRUISE_TASK        = 305;
    public static final int    DEVICE_CRUISE_TIME        = 306;
    public static final int    DEVICE_CRUISE_TRACK       = 307;
    public static final int    DEVICE_MODIFY_BATTER      = 308;
    public static String       ALARMINFO                 = "ALARMINFO";
    public static String       SETTING_WEEK_DAY          = "week_day";
    public static String       IS_MULTI                  = "is_multi";
    public static String       DEVICENAME                = "devicename";
    public static String       DEVICEIMAGENAME           = "deviceimagename";
    public static String       DEVICEID                  = "deviceid";
    public static String       DEVICE_PATH               = "DEVICE_PATH";
    public static final String DEVICE_PLATFORM           = "DEVICE_PLATFORM";
    public static final String ptz_bean                  = "ptz_bean";
    public static String       ALARM_POLICY_BEAN         = "alarmPolicyBean";
    public static String       ALARM_VOICE               = "alarm_voice";
    public static String       ALARM_LOOP                = "alarm_loop";
    public static String       ALARM_NOTICE              = "ALARM_NOTICE";
    public static String       ALARM_INTERVAL            = "ALARM_INTERVAL";
    public static String       DEFALUT_AREA              = "DEFALUT_AREA";
    public static String       DEFALUT_ZONE              = "DEFALUT_ZONE";
    public static String       SETTING_NICKNAME          = "SETTING_NICKNAME";
    public static String       DEVICE_LIST               = "DEVICE_LIST";
    public static String       DEVICE_LIST_DATA          = "Device_list";
    public static String       SET_TITLE                 = "SET_TITLE";
    public static final String PRESET_LIST               = "preset_List";
    public static String       CREATE_TIME               = "createTime";
    public static String       DISTANCE_TIME             = "distance_time";
    public static String       DEFALUT_ORITATION         = "defalut_oritation";
    public static final String FEED_BACK_PIC             = "FEED_BACK_PIC";
    /**
     * These URLs end with the same object keys as COUNTRY_ADDRESS_OSS_PATH_EN and
     * COUNTRY_ADDRESS_OSS_PATH_ZH, and COUNTRY_ADDRESS_LOCAL_NAME_EN and _ZH are the last segment
     * of each key, so renaming a file means changing all three places together.
     */
    public static final String ADDRESS_URL_EN              = "https://vendor-pub.oss.example/hank_app/country_en.json";
    public static final String ADDRESS_URL_ZH              = "https://vendor-pub.oss.example/hank_app/country_zh.json";

    public static String       CONTACT_PHONE             = "0000-00000000";
    public static String       POLICY_BEAN               = "POLICY_BEAN";
    public static String       TEMP_BEAN                 = "TEMP_BEAN";
    public static String       POLICY_TYPE               = "POLICY_TYPE";

    public static final String ADDDEVICE_TYPE            = "addDevice_type";
    public static final String CODE_MSG                  = "code_msg";
    public static final String COMMON_ID                 = "COMMON_ID";
    public static final String COMMON_PROBLM             = "COMMON_PROBLM";
    public static final String COMMON_TITLE              = "COMMON_TITLE";
    public static final String DEV_LOGO                  = "dev_remove_logo";
    public static final String DEV_SERISE                = "dev_serise";
    public static final String DEV_SERISE_LIST           = "dev_serise_list";
    public static final String EDIT_LOGIN_ACCOUNT        = "EDIT_LOGIN_ACCOUNT";
    public static final String HOT_SPLASH_AD_SHOW_TIME   = "global_hot_ad_show_time";
    public static final String INTERVAL_BACK_VALUE       = "interval_back_value";
    public static final String INTERVAL_DEFALUT_INDEX    = "interval_DEFALUT_INDEX";
    public static final String TASK_BACK_VALUE           = "task_back_value";
    public static final String TASK_DEFALUT_INDEX        = "TASK_DEFALUT_INDEX";
    public static final String LIGHT_LIST                = "LIGHT_LIST";
    public static final String NOTICE_CLICK              = "NOTICE_CLICK";
    public static final String ROTATE                    = "rotate";
    public static final String SERVICE_DEVICE_TYPE       = "SERVICE_DEVICE_TYPE";
    public static final String TRANLATE_TYPE             = "TRANLATE_TYPE";
    public static final String UPDATE_MOBILE_TYPE_EMAIL  = "email";
    public static final String UPDATE_MOBILE_TYPE_PHONE  = "phone";
    public static final String USER_NAME                 = "userName";

    //wifi setting constant
    public static final int    FROM_WIFI_SETTING         = 258;

    //device activity message
    public static final String LINK_SUC                  = "LINK_SUC";
    public static final String IS_LOCAL                  = "IS_LOCAL";
    public static final String DEVICE_TYPE               = "devicetype";
    public static final String TIMESICON                 = "timesicon";

    //activity start type
    public static final int    SET_ALARM_VOICE           = 280;//设置警报音
    public static final int    SET_ALARM_LOOP            = 281;//设置警报循环
    public static final int    SET_WEEK_SETTING          = 279;//设置警报星期
    public static final int    SET_TIME_ZONE             = 290;//设置报警时间
    public static final int    SET_ALARM_NOTICE          = 288;//设置警报通知
    public static final int    SET_ALARM_INTERVAL        = 289;//设置警报间隔时
    public static final int    TO_SET_TIME               = 278;//设置时间
    public static final int    UPGRADE_REQUEST           = 294;//升级
    public static final int    REQUEST_VIDEO             = 292;//录制视频
    public static String       VIDEO_URL                 = "VIDEO_URL";
    public static String       VIDEO_TYPE                = "VIDEO_TYPE";
    public static String       VIDEO_TITLE               = "VIDEO_TYPE";
    public static final int    REQUEST_BLUE_TOOTH        = 14;
    public static final String SHOW_LINEAR_TABS          = "show_linear_tabs";
    public static final String CRUISE_VALUE              = "cruise_value";
    public static final String CRUISE_VALUE_TYPE         = "cruise_value_type";
    public static final String CRUISE_TIME_TYPE          = "cruise_time_type";
    public static final String CRUISE_TIME_CRUISEID      = "cruise_time_cruiseid";
    public static final String CRUISE_TIME_VALUE         = "cruise_time_value";
    public static final String CRUISE_TRACK_LIST         = "cruise_track_list";
    public static final String GUN_BALL_DEVICE           = "gun_ball_device";
    public static final String IS_FIRST_SHOW_GRID_TIP    = "isFirstshowGridTip";



    //nick name
    public static final int    SET_NICK_NMAE             = 291;


    /**
     * A plain String, not a Pattern, so each String.matches call compiles it again. matches needs
     * the whole input to match, so the missing ^ changes nothing there: "1234" passes, while "123"
     * and "ab1234" fail. With Matcher.find instead, "ab1234" would pass on its last four digits.
     * CHINA_PATTERN below wants eleven digits in all, a listed three-digit opening then eight
     * more, so "13900000000" matches and "12000000000" does not.
     */
    public static final String REG_CODE                  = "\\d{4,20}$"; // 验证码

    // 手机号
    public static final Pattern CHINA_PATTERN   = Pattern.compile("^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");
    // 密码: 至少6位, 同时包含字母和数字
    public static final Pattern REG_PWD         = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])([a-zA-Z0-9]){6,}$");
    /**
     * REG_PWD above requires at least one digit and one letter through its lookaheads, then six or
     * more characters that are all ASCII letters or digits: "abc123" passes, while "abcdef" (no
     * digit) and "abc12!" (symbol) fail. This pattern accepts 18 to 20 characters drawn only from
     * letters, digits and the colon, anchored at both ends.
     */
    public static final Pattern CAPUTER_PATTERN = Pattern.compile("^[A-Za-z0-9:]{18,20}$");
    // 设备二维码
    public static final Pattern SCAN_QCODE      = Pattern.compile("^(f)=([0-9a-zA-Z])+&(d)=(\\d)&(w)=([0-9])+&(u)=([0-9])+&(p)=([0-9a-zA-Z])+&(s)=([0-9a-zA-Z]){10,}$");
    /**
     * SCAN_QCODE above and this one expect the same key=value pairs joined by & in a fixed order,
     * with d holding a single digit, w and u digits only, and s at least ten letters or digits.
     * This one adds a numeric b pair between p and s, so neither accepts the other's string:
     * f=a1&d=1&w=2&u=3&p=x&s=ABCDEFGHIJ matches only the first, and inserting &b=5 before &s makes
     * it match only this one.
     */
    public static final Pattern SCAN_QCODE_New  = Pattern.compile("^(f)=([0-9a-zA-Z])+&(d)=(\\d)&(w)=([0-9])+&(u)=([0-9])+&(p)=([0-9a-zA-Z])+&(b)=([0-9])+&(s)=([0-9a-zA-Z]){10,}$");
    // 支付结果
    public static final Pattern PAY_URL         = Pattern.compile("resultStatus=\\{([^}])*\\}");

    public static final int    SET_NIGHT_SETTING         = 272;//夜视设置
    public static final int    TO_DEVICE_SETTING         = 264;//进入设置
    public static final int    ALARM_DURATION            = 10;

    public static final int    TO_SET_DEVICE             = 259;


    public static final int TO_DEVICE_SETTING_OUTTIME = 273;
    public static final int TO_DEVICE_SETTING_SUC     = 274;

    //request permission string
    public static String[] CAMERA_PERMISSON      = new String[]{Manifest.permission.CAMERA};
    /**
     * Only the references of the final arrays are fixed, so their elements can still be replaced,
     * and CAMERA_PERMISSON and REDORD_PERMISSON are not final at all. A permission request that
     * passes one of these arrays uses whatever it holds at that moment.
     */
    public static String[] REDORD_PERMISSON      = new String[]{Manifest.permission.RECORD_AUDIO};
    // 联系人权限
    public static final String[] PERMISSION_STORAGE  = {Manifest.permission.READ_CONTACTS};
    // 位置权限
    public static final String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                                                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    /**
     * The same three location and Wi-Fi entries as PERMISSION_LOCATION, without its two Bluetooth
     * ones. BLUETOOTH_CONNECT and BLUETOOTH_SCAN were added in API level 31, so this shorter list
     * is the one that names only permissions known to earlier releases.
     */
    public static final String[] PERMISSION_LOCATION_NEW = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                                                            Manifest.permission.ACCESS_COARSE_LOCATION};


    /**
     * Holds just the two Bluetooth permissions that PERMISSION_LOCATION adds to
     * PERMISSION_LOCATION_NEW; both are runtime permissions from API level 31.
     */
    public static final String[] PERMISSION_BLUETOOTH = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};


    //java base url
    public static String BASEURL     = ServerSetting.url("http://websvr.cloudplatform.example");
    /**
     * BASEURL above and this field pass through ServerSetting.url once, when Constant initializes;
     * setBASEURL later replaces BASEURL but never recomputes BASEUR_LOG.
     */
    public static String BASEUR_LOG  = ServerSetting.url("http://console.cloudplatform.example/update/updateinfo");
    /**
     * Each of these two templates has a single %s as its last query value and must be filled with
     * String.format before use.
     */
    public static String HBYX_URL    = "http://hbwl.agent-a.example/kyhl-agent/pages/login.html?state=YOUR_STATE_TOKEN&simId=%s";
    public static String XS_URL      = "http://www.agent-b.example/kyhl-agent/pages/login.html?state=YOUR_STATE_TOKEN&cardId=%s";

    /**
     * Every field here is implicitly static final, and those built from BASEURL, BaseURL,
     * ApiService or ZJUtil are computed once, when UrL is first initialized. BASEURL is read at
     * that moment, so setBASEURL must run before the first access to any UrL field for these URLs
     * to carry the new base; after that, they keep the old one.
     */
    public interface UrL {
        String DOWNLAOS_APK          = ServerSetting.url("https://console.cloudplatform.example/update/%s");
        String GET_TORRELIA_ORDER_LIST = ServerSetting.url("https://websvr.cloudplatform.example/order/allorderlist");
        String GET_PACKAGE_LIST = ServerSetting.url("https://websvr.cloudplatform.example/store/serviceInfos?iccid=");
        /**
         * Uses positional %1$s, %2$s and %3$s for language, uid and token, so String.format
         * arguments must come in that order; fewer than three throws
         * MissingFormatArgumentException.
         */
        String INTELLIGENT_SEVICE    = "https://websvr.cloudplatform.example/careProcloud/#/store?language=%1$s&uid=%2$s&token=%3$s&proType=8";
        String UPDATEINFO_APP        = ServerSetting.url("https://console.cloudplatform.example/update/updateinfo?appid=%s&lang=1");

        /**
         * A relative path with no host and no leading slash, so it only forms a URL when joined to
         * a base that ends with a slash.
         */
        String URL_ELRANOR_ORDER_DETAIL = "api/cloudpay/order/detail"; // 获取订单的详情信息

        /**
         * String.format runs once, at UrL initialization, so the language number current then is
         * baked into SHARED_QRCODE and DEVICE_TRANSLATE, and a later language change does not
         * update them. %d needs ZJUtil.getCurLanguage to yield an integral number, or format
         * throws IllegalFormatConversionException during initialization.
         */
        String            SHARED_QRCODE   = BASEURL + String.format("/temp/links?language=%d", ZJUtil.getCurLanguage());
        String            DEVICE_TRANSLATE   = BASEURL + String.format("/temp/group?language=%d", ZJUtil.getCurLanguage());

        /**
         * Unlike the two entries above, this and the next two templates leave their %d unfilled,
         * so the language is supplied at format time; CLOUD_STRING, FOUR_STRING and ORDER_STRING
         * each take exactly one integer.
         */
        String CLOUD_STRING = BASEURL + "/wap/careProcloud/index_c.html?language=%d&proType=8";
        String            FOUR_STRING     = BASEURL + "/customize/hiseex/4G/charge/queryAge.html?language=%d&proType=8";
        String            ORDER_STRING    = BASEURL + "/wap/careProcloud/orderList.html?language=%d&proType=8";
        String PAY_INFO = BASEURL + "/order/suborder"; // 获取订单的信息


        String PAY_AGAIN = BASEURL + "/order/repayorder";//重新支付的后台接口

        String PAY_INVALID = BASEURL + "/order/paidorder"; // 已支付订单

        String GET_PAY_NAME = BASEURL + "/store/getGoodsName";//获取支付名字

        /**
         * Takes an integer then two strings: formatting with 1, "138" and "Cam" gives
         * ?language=1&phoneNo=138&deviceName=Cam&proType=8 after the path. The strings are
         * inserted raw, so a device name holding spaces or & has to be URL-encoded before
         * formatting; FOUR_DETAIl below takes the same three arguments.
         */
        String FOUR_CHARGE = BASEURL + "/customize/hiseex/4G/charge/index_b.html?language=%d&phoneNo=%s&deviceName=%s&proType=8";
        String FOUR_DETAIl = BASEURL + "/customize/hiseex/4G/charge/deviceInfo.html?language=%d&phoneNo=%s&deviceName=%s&proType=8"; // 流量明细
        String FOUR_LIST_ORDER             = BASEURL + "/customize/hiseex/4G/query/hispack.html?language=%d&uid=%s&proType=8";
        /**
         * Two %d slots, language then pagefrom, and both arguments must be integers.
         */
        String COLUD_SERVICE = BASEURL + "/wap/careProcloud/index.html?language=%d&pagefrom=%d&proType=8";
        String CONTACK_US = BASEURL + "/wap/cloud-new/otherPages/Contactus.html?language=1&code=1&tel=1%20&web=0&email=1&proType=8";


        /**
         * Positional slots %1$s to %3$s in language, uid, did order, filled by three arguments.
         */
        String MORE_SEVICE = BASEURL + "/careProcloud/#/selectService?language=%1$s&uid=%2$s&did=%3$s&proType=0";

        String QUERYCARD_INFO = BASEURL + "/query/card?info=";// 查询流量包的链接

        /**
         * The paths below are joined to BaseURL.OSS_URL by plain concatenation and most start
         * without a slash, so those form a well-formed URL only when OSS_URL ends with one. The
         * first read of these fields also forces BaseURL to initialize, which fixes OSS_URL at
         * that point.
         */
        String GET_OSS_STS = BaseURL.OSS_URL + "api/cloudstorage/live/getosssts";


        String GET_VIDEO_LIST = BaseURL.OSS_URL + "api/cloudstorage/video/list"; // 获取云存的方法
        String GET_NEW_VIDEO_LIST = BaseURL.OSS_URL + "api/cloudstorage/video/chan/list"; // 获取云存多路的方法

        String GET_ALARM_LIST = BaseURL.OSS_URL + "api/cloudstorage/video/list";
        String GET_ALARM_DATAS = BaseURL.OSS_URL + "api/cloudalarm/dates";
        String GET_ALARM_PIC_LIST = BaseURL.OSS_URL + "api/cloudalarm/pics/list";

        String GET_VIDEO_DATA_LIST = BaseURL.OSS_URL + "api/cloudstorage/dates"; // 获取视频日期的方法

        String HH_H5_CREATE_ORDER                 = BaseURL.OSS_URL + "api/cloudpay/pay/alipay";
        String HH_H5Wx_CREATE_ORDER               =  BaseURL.OSS_URL + "api/cloudpay/pay/wechatAppay";
        String HH_Ali_AUTO_CREATE_ORDER           =  BaseURL.OSS_URL + "api/cloudpay/pay/aliPaySign";
        String HH_HAS_ORDER                       =  BaseURL.OSS_URL + "api/cloudstorage/services/info";
        String HH_UPGRADE_ORDER                   =  BaseURL.OSS_URL + "api/cloudstorage/services/upgrade";
        /**
         * Built on ApiService's custom-service base rather than OSS_URL, and read once when UrL
         * initializes.
         */
        String CONTACK_US_NEW                     =  ApiService.Companion.getSERVICE_CUSTOM_URL() + "customer_service/chatIndex";
        String HANK_PAY_WEICHAT_ORDER             = BaseURL.OSS_URL + "api/cloudflow/pay/wxpay"; // 微信支付接口
        String HANK_PAY_ALIPAY_ORDER              = BaseURL.OSS_URL + "api/cloudflow/pay/alipay"; // 支付宝支付接口

        String HH_APP_UPDATA                      = BaseURL.OSS_URL + "api/user/app/check_number";                       //App 升级接口
        String HH_PROBLE_TAG                      = BaseURL.OSS_URL + "api/user/app/problem_tab";                        //问题分类 标签
        String HH_PROBLE_LIST                     = BaseURL.OSS_URL + "api/user/app/problem_list";                       //问题列表接口
        String HH_PROBLE_Detail                   = BaseURL.OSS_URL + "api/user/app/problem_info";                       //具体问题详细
        String HH_SN_CHECK                        = BaseURL.OSS_URL + "/api/clouddev/check_sn";                          //diff sn
        String HH_BANNER_DETAIL                   = BaseURL.OSS_URL + "api/user/app/get_banner";                         //banner 接口
        String HH_OSS_STS                         = BaseURL.OSS_URL + "api/cloudstorage/live/getapposssts";              //OSS STS 接口
        String HH_OSS_UPDATE_URL                  = BaseURL.OSS_URL + "api/user/app/app_log";                            //日志上传接口
        String HH_ADVERTISEMENT                   = BaseURL.OSS_URL + "api/user/app/get_tail_flag";                      //是否有广告
        String HH_GETDEVICE_ABility               = BaseURL.OSS_URL + "api/clouddev/query_ability";
        String HH_GETDEVICE_CHN                   = BaseURL.OSS_URL + "api/clouddev/query_chn";
        String HH_GETDEVICE_LIGHT_MODE            = BaseURL.OSS_URL + "api/clouddev/query_night_mode";
        String HH_WAITFORPAID_ORDER               = BaseURL.OSS_URL + "api/cloudpay/pay/waitForPaid";                    //大陆待支付 接口
        String HH_MALL_STATUS                     = BaseURL.OSS_URL + "api/user/app/get_mall_btn";                       //大陆商城 状态
        String HH_CLOUD_SWITCH                    = BaseURL.OSS_URL + "api/cloudstorage/services/get_switch";            //获取云存录制开关
        String HH_CLOUD_SET_SWITCH                = BaseURL.OSS_URL + "api/cloudstorage/services/set_switch";            //设置云存录制开关
        String HH_CLEAR_CLOUD_RECORD                = BaseURL.OSS_URL + "api/cloudstorage/services/clear_video";            //清除云存视频接口
        /**
         * One %s for the query value; the other mall entries below have no slots and are used as
         * they stand.
         */
        String HH_MAMLL                    = BaseURL.MALL_ADDRESSS + "mallApp/#/?aesPhone=%s";         //打开商城
        String HH_MAMLL_OTHER                   = BaseURL.MALL_ADDRESSS + "mallApp/#/";
        String HH_MAMLL_WX_ORDER                = BaseURL.MALL_ADDRESSS + "mall-portal/wxpay/appPay";
        String HH_MAMLL_ZFB_ORDER               = BaseURL.MALL_ADDRESSS + "mall-portal/alipay/appPay";
        String HH_MAMLL_ORDER               = BaseURL.MALL_ADDRESSS + "mallApp/#/pagesOther/order/order?state=0";
        String URL_ELRANOR_ORDER_LIST              = BaseURL.OSS_URL + "api/cloudpay/order/list";  // 获取订单列表
        String URL_ELRANOR_ORDER_COUNT              = BaseURL.OSS_URL + "api/cloudpay/order/tabnum";  // 获取订单 各种状态下的数量
        String URL_ELRANOR_ORDER_PAY_AGAIN                  = BaseURL.OSS_URL + "api/cloudpay/pay/waitForPaid";  // 重新支付的接口
        String URL_4G_CHECK_SN            = BaseURL.OSS_URL + "api/clouddev/query_4g";  // App查看4G套餐时，先发送设备的SN号，若是4G套餐，则收到回调
        String URL_SN_QUERY_PLATFORM                  = BaseURL.OSS_URL + "api/clouddev/query_sn";  // 给设备验证SN时，给云平台发送 SN
        String URL_DEVICE_ALL_INFO            = BaseURL.OSS_URL + "api/clouddev/query_devinfo"; // 查询所有设备的 信息
        String URL_SUGGEST_POST = BaseURL.OSS_URL + "api/user/app/suggest_post";
        String URL_FEED_BACK = BaseURL.OSS_URL + "api/user/app/feedback_post";
        String URL_CLEAR_ALARM_PIC = BaseURL.OSS_URL + "api/cloudalarm/clear_pic";// 清除报警照片
        String URL_USER_MESSAGE = BaseURL.OSS_URL + "api/user/app/message_unread"; // 获取用户消息个数 是否有未读的消息
        String URL_XS_WHITE = BaseURL.OSS_URL + "api/user/app/xss_light_control";//设置设备灯光状态
        String URL_NOTICE_MSG = BaseURL.OSS_URL+"/api/user/app/notification/list"; // 消息栏列表
        String URL_SERVICE_NOTICE = BaseURL.OSS_URL + "api/user/app/suggest_list"; // 获取服务通知
        String URL_POPU_LIST_MSG = BaseURL.OSS_URL + "api/user/app/popup/notification/list"; // 获取 用户设备的 相关报警消息和免费时长消息
        String URL_AD_LIST = BaseURL.OSS_URL + "api/user/app/advertising/strategy/list"; // 获取 开屏的广告配置
        String URL_USER_CHM = BaseURL.OSS_URL + "api/user/app/user/belong/chan";//获取渠道号
        String URL_USER_MALL = BaseURL.OSS_URL + "api/user/app/get_mall_config";//获取用户的商城配置

        String URL_AD_CONF = BaseURL.OSS_URL + "api/user/app/ad/conf";//界面广告



        /**
         * Three %s slots in query order: app id, user id, order number. They sit after the #, so
         * the page receives them and the server does not when the page is requested.
         */
        String URL_HK_H5_WX_PAY = ApiService.Companion.getSERVICE_H5_URL()+ "#/H5WaitPay?APP_ID=%s&USER_ID=%s&ORDER_NUM=%s";//H5 微信支付界面
    }

    public interface REQCONTENT {
        String REQ_PROBLEM_LIST = "REQ_PROBLEM_LIST";
        String REQ_PROBLEM_TAG = "REQ_PROBLEM_TAG";
        String REQ_PROBLEM_DETAIL = "REQ_PROBLEM_DETAIL";
        String REQ_BANNER_DATA = "REQ_BANNER_DATA";
        String REQ_APP_UPDATA = "REQ_APP_UPDATA";
        String REQ_MALL_OPEN = "REQ_MALL_OPEN";
        String REQ_ADVERTISEMENT = "REQ_ADVERTISEMENT";
        String REQ_DEVICE_ABILITY = "REQ_DEVICE_ABILITY";
        String REQ_DEVICE_CHN = "REQ_DEVICE_CHN";
        String REQ_DEVICE_LIGHT_MODE = "REQ_DEVICE_LIGHT_MODE";
        String REQ_ORDER_LIST = "REQ_DEVICE_ABILITY";
        String REQ_CLOUD_SWITCH_STATUS = "REQ_CLOUD_SWITCH_STATUS";
        String REQ_CLOUD_SWITCH_SET = "REQ_CLOUD_SWITCH_SET";
        String REQ_CLOUD_CLEAR = "REQ_CLOUD_CLEAR";
        String REQ_GETALARMDATA = "REQ_GETALARMDATA";
        String REQ_GETALARMPICLIST = "REQ_GETALARMPICLIST";
        String REQ_ALL_MALL = "REQ_ALL_MALL";
        String REQ_USER_CHN = "REQ_USER_CHN";
        String REQ_AD_CONFIG = "REQ_AD_CONFIG";
        String REQ_AD_LIST = "REQ_AD_LIST";

    }

    /**
     * 设备id + 消息id
     */
    public interface Wb_REQ_ID {
        String REQ_ID_LOGIN = "7";//猎豹登录
        String REQ_ID_REGIST = "3";//猎豹注册
        String REQ_ID_UNREGIST = "5";//猎豹注销
        String REQ_ID_ALARM = "12";//猎豹报警
        String REQ_ID_OSS_STS = "14";
        String REQ_ID_ADD_DEVICE = "10";//猎豹添加设备
        String REQ_ID_SN_INQUERY = "13";//查询PTL设备信息
        String REQ_ID_ABILITY = "16";//oss 随机数
        String REQ_ALL_DEVICE = "9";// 获取所有设备的信息
        String REQ_ID_delete_DEVICE = "12";//删除设备


    }

    /**
     * set url
     *
     * @param URL base url
     */
    public static void setBASEURL(String URL) {
        // Only swaps the reference held by the non-final BASEURL, with no validation, so a null
        // argument is stored as is and any later concatenation yields the text null before the
        // path. UrL entries computed before the call keep the old base, and the paths appended
        // there start with a slash, so the new value should not end with one.
        Constant.BASEURL = URL;
    }

    /**
     * 服务器返回的状态
     */
    public interface Wb_RSP {
        String RSP_LOGIN                    = "app_login_rsp";
        String RSP_EVENT_REPORT             = "dev_alert_events_report";
        String RSP_TRANSFER                 = "dev_app_transfer";
        String RSP_OSS_STS                  = "app_oss_sts_req_rsp";
        String RSP_OSS_LOG_SEND             = "app_log_send_by_license";
        String RSP_ALERT_PIC                = "app_get_alert_pics_req_rsp";
        String RSP_CAPACITY_SET             = "capacity_set_rsp";
        String RSP_CAPACITY_INQUIRE         = "capacity_inquire_rsp";
        String RSP_DEVICE_ALL               = "app_devinfo_notify";
        String RSP_SN_INQUERY               = "app_inquery_sn_rsp";
    }


    /**
     * 猎豹请求参数
     */
    public interface Wb {
        /**
         * Request names end in _req and their replies in Wb_RSP end in _rsp, as app_login_req and
         * app_login_rsp show. ID_TRANSFER (app_dev_transfer) and Wb_RSP.RSP_TRANSFER
         * (dev_app_transfer) differ by word order instead, and the heartbeat name has no suffix.
         */
        String ID_LOGIN             = "app_login_req"; // 登录请求
        String ID_HEART_BEAT             = "pub_heartbeat"; // 心跳请求
        String ID_USER_ALARM_NOTIFY = "app_set_conf_req"; // 报警通知设置
        String ID_TRANSFER             = "app_dev_transfer"; // 设备透传

    }

    /**
     * 供应商设备标识
     */
    public interface GYSDevice {

        String XS             = "XS";
        String LS             = "LS";
        String CC             = "CC";
        String HD             = "HD";
        String JD             = "JD";
        String HK             = "HK";
    }

    /**
     * 手机品牌
     */
    public interface BRAND {
        /**
         * These entries vary in case: PHONE_HUAWEI1 and PHONE_HUAWEI2 differ only in case, so with
         * equalsIgnoreCase they are the same test, while with equals each matches only its exact
         * spelling.
         */
        String PHONE_XIAOMI = "xiaomi";

        String PHONE_OPPO = "OPPO";

        String PHONE_OPPO_REALME = "realme";

        String PHONE_HUAWEI1 = "Huawei";

        String PHONE_HUAWEI2 = "HUAWEI";

        String PHONE_HUAWEI3 = "HONOR";

        String ROM_VIVO = "VIVO";


    }

    /**
     * 电量状态
     */
    public interface LowBatterResponse {

        /**
         * Same text as LowBatterDevice.COMONND_GET_BATTER, so the request and its reply cannot be
         * told apart by this string alone.
         */
        String REPONSE_BATTER = "DV_POWER_GET"; // 电量
    }

    /**
     * 电量查询
     */
    public interface LowBatterDevice {

        String  COMONND_GET_BATTER = "DV_POWER_GET"; // 获取电量
    }


    /**
     * An anonymous ArrayList subclass whose instance initializer adds seven model strings when
     * Constant initializes. The field is a raw List, so get returns Object and needs a cast to
     * String. It is neither final nor unmodifiable, so an add, a remove or a reassignment anywhere
     * changes what every reader sees.
     */
    public static List TEMP_MODEL   = new ArrayList<String>() {
        {
            add("IPC-G5A1D0F2-HK");
            add("IPC-G5A1D0E5-HK");
            add("IPC-G6B2D0D10-HK");
            add("IPC-G6G2D0F1-HK");
            add("IPC-G6G2D1-HK");
            add("HHK-5329H-M");
            add("HHK-5329H-G");

        }
    };
    /**
     * 设备能力类型
     */
    public interface DeviceAbilityType {

        String NPC             = "npc";

        String AOV             = "aov";
        String LPC             = "lpc";

    }


    // 自定义批价 设备类型
    public interface CUSTOM_HK_CLOUD_APP {
        String CUSTOM_HK_CLOUD_APP_BINDED             = "HK_CLOUD_APP_BINDED";

    }

    /**
     * 报警设置开关
     */
    public interface ALARM_SET_STATU {
        /**
         * Lower-case values; String comparison is case-sensitive, so "On" or "OFF" would match
         * neither entry.
         */
        String ON             = "on";
        String OFF             = "off";

    }

    /**
     * 报警类型
     */
    public interface AlarmType {
        String ALARMTYPE_MOVE             = "move";
        String ALARMTYPE_HUMAN             = "human";
        String ALARMTYPE_BUZZER             = "buzzer";
        String ALARMTYPE_SENSITIVITY             = "sensitivity";
        String ALARMTYPE_TRACE             = "trace";
        String ALARMTYPE_ALARM_TIME             = "alarm_time";
        String ALARMTYPE_LIGHT             = "light";
        String ALARMTYPE_FLAME             = "flame";
    }
    public interface ALARM_SENSITIVITY {
        String SENSITIVITY_HIGH             = "high";
        String SENSITIVITY_MIDDLE             = "middle";
        String SENSITIVITY_LOW             = "low";

    }
}
