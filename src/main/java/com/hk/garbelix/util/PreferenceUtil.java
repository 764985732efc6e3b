/*
 * Stores app-wide, per-account and per-device settings as key/value pairs in Android
 * SharedPreferences. Nearly every public method is a one-line getter or setter: the getter reads
 * one key with a fixed default, and the setter writes it through a new Editor with apply(), so
 * later reads see the value at once and it reaches disk in the background. Most methods work on
 * the private "config_pref" file through getSharedPre and getEditor; getInt alone reads the
 * "iCam365" file. Per-device and per-account entries are made by appending a uuid, cid, account or
 * version to a key prefix. Methods without a Context argument take one from a static application
 * object, which must exist before they are called.
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hk.garbelix.MyApp;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PreferenceUtil {
    private static boolean init = false;

    /**
     * Drops only the first-in-home entry, so getIsFirstInHome falls back to its default true
     * again.
     */
    private static void clear(Context context) {
        getEditor(context).remove(KEY_IS_FIRST_INHOME).apply();
    }

    /**
     * Removes any entry by its full key; removing a key that is absent changes nothing.
     */
    public static void remove(Context context, String key) {
        getEditor(context).remove(key).apply();
    }

    /**
     * Erases every entry in config_pref, including login data, tokens and all per-device and
     * per-account keys. commit() blocks until the write finishes, and its success flag is not
     * returned. Entries in the separate iCam365 file that getInt reads are kept.
     */
    public static void clearALl(Context context) {
        getEditor(context).clear().commit();
    }
    public static void setOpenId(Context context,String openId){
         getEditor(context).putString(THRID_PART_OPEN_ID,openId).apply();
    }

    /**
     * Returns "" until setOpenId has stored a value.
     */
    public static String getOpenId(Context context){
        return getSharedPre(context).getString(THRID_PART_OPEN_ID,"");
    }

    /**
     * Every accessor in this class except getInt goes through this file name, either here or by
     * calling getSharedPreferences with PREF_NAME directly, which gives the same store.
     */
    private static SharedPreferences getSharedPre(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new Editor, and its changes are lost unless apply() or commit() runs on
     * that same editor. That is why each setter chains put and apply in one expression.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPre(context).edit();
    }

    public static String getVersionName(Context context) {
        return getSharedPre(context).getString(KEY_VERSIONNAME, "");
    }

    public static void setVersionName(Context context, String versionName) {
        getEditor(context).putString(KEY_VERSIONNAME, versionName).apply();
    }

    public static String getBindingPhone(Context context) {
        return getSharedPre(context).getString(KEY_PHONE, "");
    }

    public static void setBindingPhone(Context context, String bindingPhone) {
        getEditor(context).putString(KEY_PHONE, bindingPhone).apply();
    }


    /**
     * Reads the UN_ENCODE_PWD entry that setUnencodePSW writes. That entry is separate from the
     * KEY_PSW one that getPSW and setPSW use.
     */
    public static String getUnencodePWD(Context context) {
        return getSharedPre(context).getString(UN_ENCODE_PWD, "");
    }

    public static void setUnencodePSW(Context context, String pwd) {
        getEditor(context).putString(UN_ENCODE_PWD, pwd).apply();
    }


    public static String getPSW(Context context) {
        return getSharedPre(context).getString(KEY_PSW, "");
    }

    public static void setPSW(Context context, String psw) {
        getEditor(context).putString(KEY_PSW, psw).apply();
    }

    public static void setSessionId(Context context, String sessionId) {
        getEditor(context).putString(SESSIONID, sessionId).apply();
    }

    /**
     * Stores "" rather than removing the key, so getSessionId returns "" whether the session was
     * cleared or never set.
     */
    public static void cleanSessionId(Context context) {
        getEditor(context).putString(SESSIONID, "").apply();
    }

    /**
     * Returns true until the overload below stores false. Both overloads share this name and the
     * KEY_GUIDE key.
     */
    public static boolean needShowGuide(Context context) {
        return getSharedPre(context).getBoolean(KEY_GUIDE, true);
    }

    public static void needShowGuide(Context context, boolean needShowGuide) {
        getEditor(context).putBoolean(KEY_GUIDE, needShowGuide).apply();
    }


    public static void setAdUrl(Context context, String adUrl) {
        getEditor(context).putString(AD_URL, adUrl).apply();
    }

    /**
     * The default is null, not "", so callers must check for null before using the URL.
     */
    public static String getAdUrl(Context context) {
        return getSharedPre(context).getString(AD_URL, null);
    }


    public static void setAdHrefUrl(Context context, String setAdHrefUrl) {
        getEditor(context).putString(AD_HREF_URL, setAdHrefUrl).apply();
    }

    public static String getAdHrefUrl(Context context) {
        return getSharedPre(context).getString(AD_HREF_URL, null);
    }


    /**
     * Uses the same AD_SHOW_TIMES key as setAdtimes and getAdtimes, so both pairs read and write
     * one counter.
     */
    public static void setAdShowTimes(Context context, int showTimes) {
        getEditor(context).putInt(AD_SHOW_TIMES, showTimes).apply();
    }

    public static int getAdShowTimes(Context context) {
        return getSharedPre(context).getInt(AD_SHOW_TIMES, 0);
    }


    /**
     * The default is the string "0", so callers get "0" rather than "" when no check has been
     * stored.
     */
    public static String getCheckVersion(Context context) {
        return getSharedPre(context).getString(KEY_CHECK_VERSION, "0");
    }

    public static void setCheckVersion(Context context, String version) {
        getEditor(context).putString(KEY_CHECK_VERSION, version).apply();
    }


    public static String getCheckVersionUrl(Context context) {
        return getSharedPre(context).getString(KEY_CHECK_VERSION_URL, "");
    }

    public static void setCheckVersionUrl(Context context, String url) {
        getEditor(context).putString(KEY_CHECK_VERSION_URL, url).apply();
    }


    /**
     * Per-device flag keyed by the prefix with the uuid appended and no separator. For example,
     * uuid "d1" gives "register_new_faced1". The result is a boxed Boolean that is true until set.
     */
    public static Boolean getHasNewRegister(Context context, String uuid) {
        return getSharedPre(context).getBoolean(KEY_REGISTER_NEW_FACE + uuid, true);
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public static void setHasNewRegister(Context context, String uuid, Boolean isNew) {
        getEditor(context).putBoolean(KEY_REGISTER_NEW_FACE + uuid, isNew).apply();
    }

    /**
     * With nothing stored the user counts as logged out, because the default is true.
     */
    public static Boolean getIsLogout(Context context) {
        return getSharedPre(context).getBoolean(KEY_IS_LOGOUT, true);
    }

    public static void setIsLogout(Context context, Boolean isLogout) {
        getEditor(context).putBoolean(KEY_IS_LOGOUT, isLogout).apply();
    }

    private static final String KEY_DEFAULT_HOME_COVER = "home_cover";

    /**
     * Returns -1 when no cover has been stored.
     */
    public static int getHomeCover(Context context) {
        return getSharedPre(context).getInt(KEY_DEFAULT_HOME_COVER, -1);
    }

    public static void setHomeCover(Context context, int res) {
        getEditor(context).putInt(KEY_DEFAULT_HOME_COVER, res).apply();
    }

    private static final String KEY_MSG_COUNT = "msg_count";
    private static final String KEY_IS_UPGRADE = "is_upgrade";

    /**
     * Returns an int flag that is 0 until setForceUpgrade stores another value.
     */
    public static int getIsForceUpgrade(Context context) {
        return getSharedPre(context).getInt(KEY_IS_UPGRADE, 0);
    }

    public static void setForceUpgrade(Context context, int isForceUpgrade) {
        getEditor(context).putInt(KEY_IS_UPGRADE, isForceUpgrade).apply();
    }

    public static int getKeyMsgCount(Context context) {
        return getSharedPre(context).getInt(KEY_MSG_COUNT, 0);
    }

    public static void setKeyMsgCount(Context context, int count) {
        getEditor(context).putInt(KEY_MSG_COUNT, count).apply();
    }

    /**
     * Returns false until setIsNeedUpgrade stores true.
     */
    public static boolean getIsNeedUpgrade(Context context) {
        return getSharedPre(context).getBoolean(KEY_IS_NEED_UPGRADE, false);
    }

    public static void setIsNeedUpgrade(Context context, boolean isNeed) {
        getEditor(context).putBoolean(KEY_IS_NEED_UPGRADE, isNeed).apply();
    }

    /**
     * Marks today by storing true under the current day formatted as yyyyMMdd in the default time
     * zone. Each new day adds a new key, and nothing here removes the old ones.
     */
    public static void showUpgrade(Context context) {
        String key = simpleDateFormat.format(new Date());
        getEditor(context).putBoolean(key, true).apply();
    }


    /**
     * showUpgrade and todayHasShowUpgrade both use this formatter, so they build the same
     * eight-digit day key. If its pattern changed, keys already written would no longer be found.
     */
    public static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Returns true only if showUpgrade ran earlier on the same calendar day. After midnight the
     * key changes and the default false applies again.
     */
    public static boolean todayHasShowUpgrade(Context context) {
        String key = simpleDateFormat.format(new Date());
        return getSharedPre(context).getBoolean(key, false);
    }

    /**
     * Holds a per-device string under "key_resolution" plus uuid. It is separate from the int that
     * setResolutionMode keeps under "resolution" plus uuid.
     */
    public static String getResolution(Context context, String uuid) {
        return getSharedPre(context).getString(KEY_RESOLUTION + uuid, "");
    }

    public static void setResolution(Context context, String uuid, String resolution) {
        getEditor(context).putString(KEY_RESOLUTION + uuid, resolution).apply();
    }

    /**
     * Voice is on by default.
     */
    public static Boolean getKeySetIsOpenVoice(Context context) {
        return getSharedPre(context).getBoolean(KEY_SET_ISOPEN_VOICE, true);

    }

    /**
     * A null Boolean throws NullPointerException when putBoolean unboxes it.
     */
    public static void setKeySetIsOpenVoice(Context context, Boolean isOpen) {
        getEditor(context).putBoolean(KEY_SET_ISOPEN_VOICE, isOpen).apply();

    }


    /**
     * Vibration is on by default.
     */
    public static Boolean getKeySetIsOpenVibrate(Context context) {
        return getSharedPre(context).getBoolean(KEY_SET_ISOPEN_VIBRATE, true);

    }

    public static void setKeySetIsOpenVibrate(Context context, Boolean isOpen) {
        getEditor(context).putBoolean(KEY_SET_ISOPEN_VIBRATE, isOpen).apply();

    }

    public static Boolean getIsFirstInHome(Context context) {
        return getSharedPre(context).getBoolean(KEY_IS_FIRST_INHOME, true);
    }

    /**
     * Takes no value and stores false, so true returns only after the key is removed, by clear,
     * remove or clearALl.
     */
    public static void setIsFirstInHome(Context context) {
        getEditor(context).putBoolean(KEY_IS_FIRST_INHOME, false).apply();
    }

    /**
     * Three separate login-type entries exist: this boolean (default false), the int under
     * KEY_OTHER_LOGIN_TYPE, and the boolean under KEY_IS_LOGIN_TYPE.
     */
    public static Boolean getIsOtherLoginType(Context context) {
        return getSharedPre(context).getBoolean(KEY_IS_OTHER_LOGIN_TYPE, false);
    }

    public static void setIsOtherLoginType(Context context, boolean isOtherLoginType) {
        getEditor(context).putBoolean(KEY_IS_OTHER_LOGIN_TYPE, isOtherLoginType).apply();
    }

    /**
     * Returns -1 when no login type has been stored.
     */
    public static int getOtherLoginType(Context context) {
        return getSharedPre(context).getInt(KEY_OTHER_LOGIN_TYPE, -1);
    }

    public static void setIsLoginType(Context context, boolean bThirdPart) {
        getEditor(context).putBoolean(KEY_IS_LOGIN_TYPE, bThirdPart).apply();
    }
    public static boolean getIsLoginType(Context context){
        return getSharedPre(context).getBoolean(KEY_IS_LOGIN_TYPE,false);
    }

    public static void setOtherLoginType(Context context, int loginType) {
        getEditor(context).putInt(KEY_OTHER_LOGIN_TYPE, loginType).apply();
    }

    /**
     * Defaults to true when nothing is stored.
     */
    public static Boolean getIsSafeLogin(Context context) {
        return getSharedPre(context).getBoolean(KEY_IS_SAFE_LOGIN, true);
    }

    public static void setIsSafeLogin(Context context, boolean isSafeLogin) {
        getEditor(context).putBoolean(KEY_IS_SAFE_LOGIN, isSafeLogin).apply();
    }


    /**
     * Returns true until setIsFirstVerticalScreen stores false.
     */
    public static Boolean getIsFirstVerticalScreen(Context context) {
        return getSharedPre(context).getBoolean(KEY_ISFIRST_LIVE_VERTICALSCREEN, true);

    }

    public static void setIsFirstVerticalScreen(Context context, Boolean isFirst) {
        getEditor(context).putBoolean(KEY_ISFIRST_LIVE_VERTICALSCREEN, isFirst).apply();

    }

    public static String getThirDswLoginPicUrl(Context context) {
        return getSharedPre(context).getString(KEY_THIRDswLogIN_PICURL, "");
    }

    public static void setThirDswLoginPicUrl(Context context, String picUrl) {
        getEditor(context).putString(KEY_THIRDswLogIN_PICURL, picUrl).apply();
    }

    private static final String KEY_FIRST_ADD_CARAME = "key_first_add_carame";

    /**
     * Returns true until the first camera add has been recorded.
     */
    public static boolean getFirstAddCarame(Context context) {
        return getSharedPre(context).getBoolean(KEY_FIRST_ADD_CARAME, true);
    }

    public static void setFirstAddCarame(Context context, boolean isFirst) {
        getEditor(context).putBoolean(KEY_FIRST_ADD_CARAME, isFirst).apply();
    }


    private static final String ENTRE_AI_MESSAGE_CENTER = "enter_ai_message_center";

    /**
     * Returns true until setFirstEnterAiMessage stores false.
     */
    public static boolean getFirstEnterAiMessage(Context context) {
        return getSharedPre(context).getBoolean(ENTRE_AI_MESSAGE_CENTER, true);
    }

    public static void setFirstEnterAiMessage(Context context, boolean isFirst) {
        getEditor(context).putBoolean(ENTRE_AI_MESSAGE_CENTER, isFirst).apply();
    }

    public static final String KEY_LOGIN_ACCOUNT = "key_login_account";

    /**
     * Returns "" when no account is stored. The avatar and upload-time keys below are built from
     * this value.
     */
    public static String getLoginAccount(Context context) {
        return getSharedPre(context).getString(KEY_LOGIN_ACCOUNT, "");
    }

    public static void setLoginAccount(Context context, String account) {
        getEditor(context).putString(KEY_LOGIN_ACCOUNT, account).apply();
    }

    public static final String KEY_USER_AVATAR = "key_user_avatar";

    /**
     * The avatar is kept per account, under KEY_LOGIN_ACCOUNT, an underscore and the current login
     * account. With account "user1" the key is "key_login_account_user1". With no account stored
     * the key ends in a bare underscore.
     */
    public static String getUserAvatar(Context context) {
        return getSharedPre(context).getString(KEY_LOGIN_ACCOUNT + "_" + getLoginAccount(context), "");
    }

    /**
     * Writes under the account that is current at call time, so setLoginAccount must run first or
     * the avatar lands under the wrong key.
     */
    public static void setUserAvatar(Context context, String avatar) {
        getEditor(context).putString(KEY_LOGIN_ACCOUNT + "_" + getLoginAccount(context), avatar).apply();
    }

    private static final String KEY_FIRST_HISTORYVIDEO = "key_first_historyvideo";

    /**
     * Returns true until setFirstHistoryVideo stores false.
     */
    public static boolean getFirstHistoryVideo(Context context) {
        return getSharedPre(context).getBoolean(KEY_FIRST_HISTORYVIDEO, true);

    }


    public static void setFirstHistoryVideo(Context context, boolean isFirst) {
        getEditor(context).putBoolean(KEY_FIRST_HISTORYVIDEO, isFirst).apply();
    }

    private static final String KEY_DOWNLOAD_ADDRESS = "key_download_address";

    /**
     * Returns "" when nothing is stored.
     */
    public static String getDownloadAddressUrl(Context context) {
        return getSharedPre(context).getString(KEY_DOWNLOAD_ADDRESS, "");
    }


    /**
     * Although deprecated, this still writes the same key that getDownloadAddressUrl reads.
     */
    @Deprecated
    public static void setDownloadAddressUrl(Context context, String url) {
        getEditor(context).putString(KEY_DOWNLOAD_ADDRESS, url).apply();
    }


    /**
     * clear, getIsFirstInHome and setIsFirstInHome all use this key.
     */
    private static final String KEY_IS_FIRST_INHOME = "key_is_first_inhome";
    private static final String KEY_FIRST_ADD_DOORBELL = "key_first_add_doorbell";

    public static void setIsFirstAddDoorbell(Context context, boolean isFirst) {
        getEditor(context).putBoolean(KEY_FIRST_ADD_DOORBELL, isFirst).apply();
    }

    /**
     * Returns true until setIsFirstAddDoorbell stores false.
     */
    public static boolean getIsFirstAddDoorbell(Context context) {
        return getSharedPre(context).getBoolean(KEY_FIRST_ADD_DOORBELL, true);
    }

    private static final String KEY_EFAMILY_UPDATE_TIME = "key_efamily_update_time";

    /**
     * Stores the long unchanged; getEfamilyUpdateTime returns 0 until it is set.
     */
    public static void setEfamilyUpdateTime(Context context, long time) {
        getEditor(context).putLong(KEY_EFAMILY_UPDATE_TIME, time).apply();
    }

    public static long getEfamilyUpdateTime(Context context) {
        return getSharedPre(context).getLong(KEY_EFAMILY_UPDATE_TIME, 0);
    }

    private static final String KEY_LOCATION_IS_CHANGE = "key_location_is_change";

    public static void setLocationisChange(Context context, boolean isChange) {
        getEditor(context).putBoolean(KEY_LOCATION_IS_CHANGE, isChange).apply();
    }

    /**
     * Returns false when nothing is stored.
     */
    public static boolean getLocationisChange(Context context) {
        return getSharedPre(context).getBoolean(KEY_LOCATION_IS_CHANGE, false);
    }

    private static final String KEY_FIRST_PRESS_SAFEPROTECT = "key_first_press_safe";

    public static void setKeyFirstSafe(Context context, boolean isFirst) {
        getEditor(context).putBoolean(KEY_FIRST_PRESS_SAFEPROTECT, isFirst).apply();
    }

    /**
     * Unlike most first-time flags in this class, this one defaults to false.
     */
    public static boolean getKeyFirstSafe(Context context) {
        return getSharedPre(context).getBoolean(KEY_FIRST_PRESS_SAFEPROTECT, false);
    }

    private static final String KEY_FIRST_AREA_RED = "key_first_area_red";

    public static void setKeyFirstArea(Context context, boolean isFirst) {
        getEditor(context).putBoolean(KEY_FIRST_AREA_RED, isFirst).apply();
    }

    public static boolean getKeyFirstArea(Context context) {
        // Returns true until setKeyFirstArea stores false.
        return getSharedPre(context).getBoolean(KEY_FIRST_AREA_RED, true);
    }

    private static final String KEY_FIRST_PRESS_AI = "key_first_press_ai";

    public static void setKeyFirstAI(Context context, boolean isFirst) {
        getEditor(context).putBoolean(KEY_FIRST_PRESS_AI, isFirst).apply();
    }

    public static boolean getKeyFirstAI(Context context) {
        // Returns true until setKeyFirstAI stores false.
        return getSharedPre(context).getBoolean(KEY_FIRST_PRESS_AI, true);
    }


    private static final String KEY_DEVICE_MAC = "key_device_mac";

    /**
     * One global MAC under "key_device_mac". setMacAddress keeps per-device values under "mac"
     * plus uuid, and setAddDeviceMacAddress uses "key_add_device".
     */
    public static void setDeviceMacAddress(Context context, String mac) {
        getEditor(context).putString(KEY_DEVICE_MAC, mac).apply();
    }

    public static String getDeviceMacAddress(Context context) {
        return getSharedPre(context).getString(KEY_DEVICE_MAC, "");
    }

    private static final String KEY_IP = "KEY_IP";

    /**
     * getIP reads this stored host only when the SMARTCALL_SERVER system property lacks a colon.
     */
    public static void setIP(Context context, String ip) {
        getEditor(context).putString(KEY_IP, ip).apply();
    }

    private static final String KEY_PORT = "KEY_PORT";

    /**
     * getPort reads this stored port only when the SMARTCALL_SERVER property lacks a colon.
     */
    public static void setPort(Context context, int port) {
        getEditor(context).putInt(KEY_PORT, port).apply();
    }

    private static final String KEY_FIRST_BELL_SET = "key_first_bell_set";

    /**
     * Opens the same config_pref store that getSharedPre returns. The default is true.
     */
    public static boolean getKeyIsFirstClickDoorBellSet(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_FIRST_BELL_SET, true);
    }

    public static void setKeyIsFirstClickDoorBellSet(Context context, boolean isFirst) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_FIRST_BELL_SET, isFirst).apply();
    }


    private static final String KEY_NTP_TIME_DIFF = "KEY_NTP_TIME_DIFF";


    public static int getKeyNtpTimeDiff(Context context) {
        // Returns 0 when no difference has been stored.
        return getSharedPre(context).getInt(KEY_NTP_TIME_DIFF, 0);
    }

    public static void setKeyNtpTimeDiff(Context context, int diff) {
        getEditor(context).putInt(KEY_NTP_TIME_DIFF, diff).apply();
    }


    private static final String KEY_GET_MAG_WARN = "key_get_mag_warn_mew";
    private static final String KEY_GET_MAG_WARN_FLAG = "key_get_mag_warn_flag";

    /**
     * This boolean overload writes the flag key, KEY_GET_MAG_WARN_FLAG. The String overload and
     * getKeyMagWarnRsp use KEY_GET_MAG_WARN, so the getter does not return this value.
     */
    public static void setKeyMagWarnRsp(Context context, boolean isExit) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_GET_MAG_WARN_FLAG, isExit).apply();
    }

    public static String getKeyMagWarnRsp(Context context) {
        // Returns the stored JSON text, or "" when none has been stored.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_GET_MAG_WARN, "");
    }

    public static void setKeyMagWarnRsp(Context context, String json) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_GET_MAG_WARN, json).apply();
    }


    private static final String KEY_ISFIRST_TO_EFAMILY = "KEY_ISFIRST_TO_EFAMILY";

    public static boolean getKeyIsFirstToEfamily(Context context) {
        // Returns true until setKeyIsFirstToEfamily stores false.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ISFIRST_TO_EFAMILY, true);
    }

    public static void setKeyIsFirstToEfamily(Context context, boolean isFirst) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_ISFIRST_TO_EFAMILY, isFirst).apply();
    }


    private static final String KEY_OSS_URL_HEADER_KEY = "KEY_OSS_URL_HEADER_KEY";

    public static void setOssUrl(Context context, String ossUrl) {
        getEditor(context).putString(KEY_OSS_URL_HEADER_KEY, ossUrl).apply();
    }

    /**
     * Returns "" until setOssUrl stores a value.
     */
    public static String getOssUrl(Context context) {
        return getSharedPre(context).getString(KEY_OSS_URL_HEADER_KEY, "");
    }

    private static final String KEY_OSS_TYPE_KEY = "KEY_OSS_TYPE_KEY";

    public static void setOssTypeKey(Context context, int value) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_OSS_TYPE_KEY, value).apply();
    }

    /**
     * Returns 0 when no type has been stored.
     */
    public static int getOssTypeKey(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_OSS_TYPE_KEY, 0);
    }


    private static final String KEY_ADD_DEVICE_MAC = "key_add_device";

    public static void setAddDeviceMacAddress(Context context, String mac) {
        getEditor(context).putString(KEY_ADD_DEVICE_MAC, mac).apply();
    }

    /**
     * Returns "" when nothing is stored under "key_add_device".
     */
    public static String getAddDeviceMacAddress(Context context) {
        return getSharedPre(context).getString(KEY_ADD_DEVICE_MAC, "");
    }

    private static final String KEY_ZONE_TASK_LIST = "key_zone_task_list";

    /**
     * The context comes from MyApp.myApp, so it must be set before this runs. If it is null, the
     * getSharedPreferences call throws NullPointerException.
     */
    public static void setZoneTaskList(String json) {
        getEditor(MyApp.myApp).putString(KEY_ZONE_TASK_LIST, json).apply();
    }

    /**
     * The json argument is not read; the method returns the stored list, or "" when none is
     * stored.
     */
    public static String getZoneTaskList(String json) {
        return getSharedPre(MyApp.myApp).getString(KEY_ZONE_TASK_LIST, "");
    }

    private static final String KEY_FIRST_SET_AREA = "key_first_set_area";
    private static final String KEY_CONFIG_BY_HAND_TOTAL = "key_config_by_hand_total";
    private static final String KEY_CONFIG_WIFI_SUCCESS = "key_config_success";

    public static int getConfigByHandTotalCount(Context context) {
        // Returns 0 before the first count has been stored.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_CONFIG_BY_HAND_TOTAL, 0);
    }

    public static void setConfigByHandTotalCount(Context context, int count) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_CONFIG_BY_HAND_TOTAL, count).apply();
    }

    /**
     * Increments the success counter and returns the new value. For example, a stored 2 becomes 3
     * and 3 is returned, and the first call ever returns 1. At Integer.MAX_VALUE, adding 1 wraps
     * to Integer.MIN_VALUE.
     */
    public static int setConfigWifiSuccess(Context context) {
        int count = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_CONFIG_WIFI_SUCCESS, 0);
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_CONFIG_WIFI_SUCCESS, count + 1).apply();
        return count + 1;
    }

    public static final String KEY_WIPING_SDCARD = "key_wiping";

    /**
     * Keys are "key_wiping" plus uuid, with no separator. A null uuid becomes the text "null", so
     * every null-uuid call shares one entry.
     */
    public static void setWipeSdcardState(Context context, String uuid, boolean isWiping) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_WIPING_SDCARD + uuid, isWiping).apply();
    }

    public static boolean getWipeSdcardState(Context context, String uuid) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_WIPING_SDCARD + uuid, false);
    }

    public static final String KEY_WIPING_SDCARD_TIME = "key_wiping_time";

    public static void setWipeSdcardTime(Context context, String uuid, long time) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putLong(KEY_WIPING_SDCARD_TIME + uuid, time).apply();
    }

    public static long getWipeSdcardTime(Context context, String uuid) {
        // Returns 0 when no wipe time is stored for this uuid.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getLong(KEY_WIPING_SDCARD_TIME + uuid, 0);
    }


    private static final String KEY_PERSPECTIVE_MODE = "key_p_mode";

    public static int getPerspectiveMode(Context context, String uuid) {
        // Returns mode 1 when nothing is stored for this uuid.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(KEY_PERSPECTIVE_MODE + uuid, 1);
    }

    public static void setPerspectiveMode(Context context, String uuid, int mode) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_PERSPECTIVE_MODE + uuid, mode).apply();
    }

    private static final String KEY_ROUND_CONFIG = "round_cfg";

    public static String getRoundConfig(Context context, String uuid) {
        // Returns "" when no round configuration is stored for the device.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_ROUND_CONFIG + uuid, "");
    }

    public static void setRoundConfig(Context context, String uuid, String config) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(KEY_ROUND_CONFIG + uuid, config).apply();
    }

    private static final String KEY_SHOULD_SHOW_PER = "key_should_show_per";

    public static boolean getShouldShowPerspectiveSetting(Context context) {
        // Returns true until setShouldShowPerspectiveSetting stores false.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SHOULD_SHOW_PER, true);
    }

    public static void setShouldShowPerspectiveSetting(Context context, boolean show) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOULD_SHOW_PER, show).apply();
    }

    /**
     * These are compile-time String constants, so methods earlier in the file can use them even
     * though they are declared here.
     */
    private static final String KEY_THIRDswLogIN_PICURL = "key_thirDswLogin_picurl";
    private static final String KEY_ISFIRST_LIVE_VERTICALSCREEN = "key_isfirst_live_verticalscreen";

    public static void setOssVid(Context context, String uuid, String OSSVid) {
        // The key prefix is an inline literal, not a constant, so getOssVid has to repeat the same
        // "oss_vid_" text.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("oss_vid_" + uuid, OSSVid).apply();
    }

    public static String getOssVid(Context context, String uuid) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("oss_vid_" + uuid, "");

    }

    /**
     * The prefix "vid_info_" is repeated literally in getVidInfo; both must change together.
     */
    public static void setVidInfo(Context context, String uuid, String vidInfo) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("vid_info_" + uuid, vidInfo).apply();
    }

    public static String getVidInfo(Context context, String uuid) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("vid_info_" + uuid, "");

    }

    /**
     * Stored per device under "product_secrect_" plus uuid; the getter returns "" until it is set.
     */
    public static void setProductSecrect(Context context, String uuid, String secrect) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("product_secrect_" + uuid, secrect).apply();
    }

    public static String getProductSecrect(Context context, String uuid) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("product_secrect_" + uuid, "");

    }

    /**
     * Stored per device under "oss_key_" plus uuid, a literal that the getter repeats.
     */
    public static void setOssKey(Context context, String uuid, String ossKey) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("oss_key_" + uuid, ossKey).apply();
    }

    public static String getOssKey(Context context, String uuid) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("oss_key_" + uuid, "");

    }

    /**
     * Stored per device under "oss_secret_" plus uuid; the getter returns "" until it is set.
     */
    public static void setOssSecret(Context context, String uuid, String secret) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("oss_secret_" + uuid, secret).apply();
    }

    public static String getOssSecret(Context context, String uuid) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("oss_secret_" + uuid, "");

    }

    private final static String CLICK_IN_SET = "click_in_set";

    public static void setClickInSet(Context context, String uuid) {
        // Keeps one string for the whole app, not one per device, so each call replaces the
        // previous value.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(CLICK_IN_SET, uuid).apply();
    }

    public static String getClickInSet(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(CLICK_IN_SET, "");

    }

    private final static String CLICK_IN_DIALOG = "click_in_dialog";

    public static void setClickInDialog(Context context, String uuid) {
        // Keeps a single app-wide value under CLICK_IN_DIALOG, and each call overwrites it.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(CLICK_IN_DIALOG, uuid).apply();
    }

    public static String getClickInDialog(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(CLICK_IN_DIALOG, "");

    }

    private final static String OSS_COOKIE = "oss_cookie";

    public static void setOssCookie(Context context, String uuid) {
        // Whatever string is passed is stored under the single OSS_COOKIE key, replacing the
        // previous one.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(OSS_COOKIE, uuid).apply();
    }

    public static String getOssCookie(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(OSS_COOKIE, "");

    }

    private final static String OSS_LOGIN_RESULT = "oss_login_result";

    public static void setOssLoginResult(Context context, String uuid) {
        // Keeps one app-wide string under OSS_LOGIN_RESULT.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(OSS_LOGIN_RESULT, uuid).apply();
    }

    public static String getOssLoginResult(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(OSS_LOGIN_RESULT, "");

    }

    private final static String OSS_LOGIN_INFO = "oss_login_info";

    public static void setOssStatus(Context context, String uuid) {
        // The value is written under OSS_LOGIN_INFO, the same key getOssStatus reads.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(OSS_LOGIN_INFO, uuid).apply();
    }

    public static String getOssStatus(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(OSS_LOGIN_INFO, "");

    }

    private final static String OSS_TIME = "oss_end_time";

    public static void setOssEndTime(Context context, String uuid) {
        // The end time is stored as text under "oss_end_time", so readers must parse it
        // themselves.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(OSS_TIME, uuid).apply();
    }

    public static String getOssEndTime(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(OSS_TIME, "");

    }

    private final static String STREAM = "stream";

    public static void setStreamMode(Context context, String uuid, int mode) {
        // The key is "stream" plus uuid; getStreamMode returns 0 until it is set.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt(STREAM + uuid, mode).apply();
    }

    public static int getStreamMode(Context context, String uuid) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(STREAM + uuid, 0);

    }

    private final static String TODAY = "today";

    public static void setShowUpgradeTipOnToday(Context context, String uuid, int isShow) {
        // TODAY is a String, so '_' is appended as a character, not added as a number. Uuid "d1"
        // gives the key "today_d1".
        getEditor(context).putInt(TODAY + '_' + uuid, isShow).apply();
    }

    public static int getShowUpgradeTipOnToday(Context context, String uuid) {
        // Returns -1 when never set, which lets callers tell "no choice yet" apart from any value
        // they store.
        return getSharedPre(context).getInt(TODAY + '_' + uuid, -1);
    }

    private static final String HUAWEI_TOKEN = "HUAWEI_TOKEN";
    private static final String GOOGLE_FCM_TOKEN = "GOOGLE_FCM_TOKEN";

    /**
     * Each of the two push tokens has its own fixed key. Every setter overwrites the old token,
     * and every getter returns "" until a token is set.
     */
    public static void setGoogleFcmToken(Context context, String token) {
        getEditor(context).putString(GOOGLE_FCM_TOKEN, token).apply();
    }

    public static String getGoogleFcmToken(Context context) {
        return getSharedPre(context).getString(GOOGLE_FCM_TOKEN, "");
    }

    public static void setHuaweiToken(Context context, String token) {
        getEditor(context).putString(HUAWEI_TOKEN, token).apply();
    }

    public static String getHuaweiToken(Context context) {
        return getSharedPre(context).getString(HUAWEI_TOKEN, "");
    }

    public static boolean getKeyFirstAreaTips(Context context) {
        // Reads KEY_FIRST_SET_AREA; the default is true.
        return getSharedPre(context).getBoolean(KEY_FIRST_SET_AREA, true);
    }

    public static void setKeyFirstAreaTips(Context context, boolean isFirst) {
        getEditor(context).putBoolean(KEY_FIRST_SET_AREA, isFirst).apply();
    }

    /**
     * The prefix ends in an underscore, so uuid "d1" gives "firstloadliveareapic_d1".
     */
    private static final String KEY_FIRSTLOADLIVEAREAPIC = "firstloadliveareapic_";

    public static boolean getFirstLoadLiveAreaPic(Context context, String uuid) {
        return getSharedPre(context).getBoolean(KEY_FIRSTLOADLIVEAREAPIC + uuid, true);
    }

    public static void setFirstLoadLiveAreaPic(Context context, String uuid, boolean isFirstload) {
        getEditor(context).putBoolean(KEY_FIRSTLOADLIVEAREAPIC + uuid, isFirstload).apply();
    }

    private static final String KEY_FIRST_WECHAT_RECV = "first_wechat_recv";

    public static boolean getFistWeChatRecv(Context context) {
        // Returns true until setFirstWechatRecv stores false.
        return getSharedPre(context).getBoolean(KEY_FIRST_WECHAT_RECV, true);
    }

    public static void setFirstWechatRecv(Context context, boolean isFirst) {
        getEditor(context).putBoolean(KEY_FIRST_WECHAT_RECV, isFirst).apply();
    }

    public static void setFirstInfrared(Context context, boolean isFirst) {
        // Uses KEY_FIRST_INFRARED, which is declared in the constant block further down; the
        // getter defaults to true.
        getEditor(context).putBoolean(KEY_FIRST_INFRARED, isFirst).apply();
    }

    public static boolean getFirstInfrared(Context context) {
        return getSharedPre(context).getBoolean(KEY_FIRST_INFRARED, true);
    }

    public static void setTodayShowRenewDialog(Context context, String str, boolean isShow) {
        // The caller supplies the whole key, which shares config_pref with every other entry. It
        // must therefore not match a key another accessor uses. getTodayShowRenewDialog-style
        // reads default to false.
        getEditor(context).putBoolean(str, isShow).apply();
    }

    public static boolean isTodayShowRenewDialog(Context context, String str) {
        return getSharedPre(context).getBoolean(str, false);
    }

    public static void setAdtimes(Context context, int times) {
        // Writes the same AD_SHOW_TIMES counter as setAdShowTimes.
        getEditor(context).putInt(AD_SHOW_TIMES, times).apply();
    }

    public static int getAdtimes(Context context) {
        return getSharedPre(context).getInt(AD_SHOW_TIMES, 0);
    }

    public static void setAdEndtime(Context context, long endTime) {
        // Returns 0L through getAdEndtime until an end time is stored.
        getEditor(context).putLong(AD_IMAGE_ENDTIME, endTime).apply();
    }

    public static long getAdEndtime(Context context) {
        return getSharedPre(context).getLong(AD_IMAGE_ENDTIME, 0L);
    }

    public static void updateFirmwareNotify(Context context, String uuid) {
        // Records the current time in milliseconds for this device. needShowFirmwareUpgrade
        // measures its 24-hour wait from this value.
        getSharedPre(context).edit().putLong(KEY_FIRMWARE_UPGRADE_NOTIFY_PREFIX + uuid, System.currentTimeMillis()).apply();
    }

    public static String getFirmwareUpgradeContent(Context context, String uuid) {
        // Returns "" when no upgrade text is stored for the device.
        return getSharedPre(context).getString(KEY_FIRMWARE_UPGRADE_CONTENT_PREFIX + uuid, "");
    }

    public static void updateFirmwareUpgradeContent(Context context, String uuid, String content) {
        getSharedPre(context).edit().putString(KEY_FIRMWARE_UPGRADE_CONTENT_PREFIX + uuid, content).apply();
    }

    public static void setModeMode(Context context, String uuid, String model) {
        // The key is "model" plus uuid; getModelMode reads it and defaults to "".
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString("model" + uuid, model).apply();
    }

    public static String getModelMode(Context context, String uuid) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString("model" + uuid, "");
    }

    public static void setMacAddress(Context context, String uuid, String mac) {
        // The device identifiers below use bare literal prefixes ("mac", "sim", "iccid", "imei")
        // plus uuid. Each one returns "" until set.
        getEditor(context).putString("mac" + uuid, mac).apply();
    }

    public static String getMacAddress(Context context, String uuid) {
        return getSharedPre(context).getString("mac" + uuid, "");
    }

    public static void setSim(Context context, String uuid, String sim) {
        getEditor(context).putString("sim" + uuid, sim).apply();
    }

    public static String getSim(Context context, String uuid) {
        return getSharedPre(context).getString("sim" + uuid, "");
    }

    public static void setIccid(Context context, String uuid, String iccid) {
        getEditor(context).putString("iccid" + uuid, iccid).apply();
    }

    public static String getIccid(Context context, String uuid) {
        return getSharedPre(context).getString("iccid" + uuid, "");
    }

    public static void setImei(Context context, String uuid, String imei) {
        getEditor(context).putString("imei" + uuid, imei).apply();
    }

    public static String getImei(Context context, String uuid) {
        return getSharedPre(context).getString("imei" + uuid, "");
    }

    public static boolean getBannerIsShow(Context context) {
        // Reads BANNER_HIDE, the key setBannerHide writes. The default is true.
        return getSharedPre(context).getBoolean(BANNER_HIDE, true);
    }

    public static void setBannerHide(Context context, boolean isShow) {
        getEditor(context).putBoolean(BANNER_HIDE, isShow).apply();
    }

    public static void setLanguageKey(Context context, String language) {
        getEditor(context).putString(LANGUAGE_PREF_KEY, language).apply();
    }

    public static String getLanugage(Context context) {
        // Returns null, not "", when no language has been chosen.
        return getSharedPre(context).getString(LANGUAGE_PREF_KEY, null);
    }

    public static String getSessionId(Context context) {
        // Returns "" both after cleanSessionId and when nothing was ever stored.
        return getSharedPre(context).getString(SESSIONID, "");
    }

    public static boolean getIsFristLogin(Context context) {
        // The flag lives under "guide_jump" and stays true until setIsFristLogin stores false. The
        // setter takes the boolean first and the context second.
        return getSharedPre(context).getBoolean("guide_jump", true);
    }

    public static void setIsFristLogin(boolean isFirst, Context context) {
        getEditor(context).putBoolean("guide_jump", isFirst).apply();
    }

    public static void setResolutionMode(Context context, String uuid, int mode) {
        // Stored under "resolution" plus uuid with a default of 1. This is separate from the
        // string that getResolution reads under "key_resolution" plus uuid.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putInt("resolution" + uuid, mode).apply();
    }

    public static int getResolutionMode(Context context, String uuid) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt("resolution" + uuid, 1);
    }

    public static void setDeviceName(Context context, String uuid, String name) {
        getEditor(context).putString(DEVICE_NAME + uuid, name).apply();
    }

    public static String getDeviceName(Context context, String uuid, String name) {
        // The name argument is not read; the method returns the stored name, or "".
        return getSharedPre(context).getString(DEVICE_NAME + uuid, "");
    }

    public static void setScreenMdeol(Context context, String key, int mode) {
        // The caller chooses the key, and getScreenMdeol returns 0 for any key never written.
        getEditor(context).putInt(key, mode).apply();
    }

    public static int getScreenMdeol(Context context, String key) {
        return getSharedPre(context).getInt(key, 0);
    }

    public static boolean getGunKonwsIsShow(Context context) {
        // Returns true until setGunKonws stores false.
        return getSharedPre(context).getBoolean(GUN_BALL_HIDE, true);
    }

    public static void setGunKonws(Context context, boolean isShow) {
        getEditor(context).putBoolean(GUN_BALL_HIDE, isShow).apply();
    }

    public static boolean addShowGuide(Context context) {
        // The getter and setter share the name addShowGuide and the ADD_GUIDE key; the default is
        // true.
        return getSharedPre(context).getBoolean(ADD_GUIDE, true);
    }

    public static void addShowGuide(Context context, boolean needShowGuide) {
        getEditor(context).putBoolean(ADD_GUIDE, needShowGuide).apply();
    }

    public static boolean hasDeviceGuide(Context context) {
        // The getter and setter share the name hasDeviceGuide and the HAS_DEVICE key; the default
        // is true.
        return getSharedPre(context).getBoolean(HAS_DEVICE, true);
    }

    public static void hasDeviceGuide(Context context, boolean needShowGuide) {
        getEditor(context).putBoolean(HAS_DEVICE, needShowGuide).apply();
    }

    public static void setSetBj(Context context, String uuid, boolean isSet) {
        getEditor(context).putBoolean(HAS_SET_BJ + uuid, isSet).apply();
    }

    public static boolean hassetBj(Context context, String uuid) {
        // Returns false until setSetBj stores true for this uuid.
        return getSharedPre(context).getBoolean(HAS_SET_BJ + uuid, false);
    }

    public static void setToken(String token) {
        // Uses MyApp.myApp.getApplicationContext(), so a null MyApp.myApp throws
        // NullPointerException here and in each accessor below built the same way.
        getEditor(MyApp.myApp.getApplicationContext()).putString(HH_TOKEN, token).apply();
    }

    public static void setUploadDeviceInfoValue(long time) {
        // Kept per account under the prefix plus the current login account, such as
        // "hh_upload_device_list_time_user1". With no account stored the key is the bare prefix.
        getEditor(MyApp.myApp.getApplicationContext())
                .putLong(HH_UPLOAD_DEVICE_LIST_TIME + getLoginAccount(MyApp.myApp.getApplicationContext()), time)
                .apply();
    }

    public static long getUploadDeviceInfoValue() {
        // Returns 0L for an account that has never recorded an upload time.
        return getSharedPre(MyApp.myApp.getApplicationContext())
                .getLong(HH_UPLOAD_DEVICE_LIST_TIME + getLoginAccount(MyApp.myApp.getApplicationContext()), 0L);
    }

    public static String getToken() {
        // Returns "" until setToken stores a value.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(HH_TOKEN, "");
    }

    public static void setBucketName(String bucketName) {
        getEditor(MyApp.myApp.getApplicationContext()).putString(HH_BUCKETNAME, bucketName).apply();
    }

    public static String getBucketname() {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(HH_BUCKETNAME, "");
    }

    public static void setExpireation(long expiration) {
        // Returns 0L through getExpireation until an expiration is stored.
        getEditor(MyApp.myApp.getApplicationContext()).putLong(HH_EXPIREATION, expiration).apply();
    }

    public static long getExpireation() {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getLong(HH_EXPIREATION, 0L);
    }

    public static void setAppUpdata(String version) {
        // Stores false for this version, so isAppUpdata for it turns false. Version "X" uses the
        // key "HH_UPDATE_APPX", with no separator.
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(HH_UPDATE_APP + version, false).apply();
    }

    public static boolean isAppUpdata(String version) {
        // Returns true for any version until setAppUpdata has marked that version.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(HH_UPDATE_APP + version, true);
    }

    public static boolean isCareMode() {
        // Care mode is off until setCareMode stores true.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(HH_CARE_MODEL, false);
    }

    public static void setCareMode(boolean careMode) {
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(HH_CARE_MODEL, careMode).apply();
    }

    public static boolean isMsgSetting() {
        // The message setting defaults to on.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(HH_MSG_SETTING, true);
    }

    public static void setMsgSetting(boolean msgSetting) {
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(HH_MSG_SETTING, msgSetting).apply();
    }

    public static void setAdShowTime(long time) {
        // Stores one app-wide timestamp, not tied to an account or a device.
        getEditor(MyApp.myApp.getApplicationContext()).putLong(HOT_SPLASH_AD_SHOW_TIME, time).apply();
    }

    public static int getInt(Context context, String key) {
        // Delegates with a default of 0.
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        // A null context returns 0 even when defValue differs, so getInt(null, k, 5) gives 0.
        if (context == null) {
            return 0;
        }
        // This is the only read from the "iCam365" file, so values written by this class's setters
        // into config_pref are not visible here.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void setSaveRechargeDate(String uuid) {
        // Stores seconds, not milliseconds: 12,345 ms becomes 12. Compare against values in the
        // same unit.
        getEditor(MyApp.myApp.getApplicationContext()).putLong(HISEEX_TIME + uuid, System.currentTimeMillis() / 1000L)
                .apply();
    }

    public static long getSaveRechageDate(String uuid) {
        // Returns 0L when no recharge date is stored for the uuid.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getLong(HISEEX_TIME + uuid, 0L);
    }

    public static void setShowadvertisment(String uuid, boolean show) {
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(SHOW_ADVERTISEMENT + uuid, show).apply();
    }

    public static boolean getShowadvertisment(String uuid) {
        // Returns false until setShowadvertisment stores true for the uuid.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(SHOW_ADVERTISEMENT + uuid, false);
    }

    public static void setAccessKeyId(String accessKeyId) {
        // Each of the credential strings below has its own fixed key, and each getter returns ""
        // until its value is set.
        getEditor(MyApp.myApp.getApplicationContext()).putString(HH_ACCESSKEYID, accessKeyId).apply();
    }

    public static String getAccessKeyId() {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(HH_ACCESSKEYID, "");
    }

    public static void setAccessKey(String accessKey) {
        getEditor(MyApp.myApp.getApplicationContext()).putString(HH_ACCESSKEY, accessKey).apply();
    }

    public static String getAccessKey() {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(HH_ACCESSKEY, "");
    }

    public static void setSecurityToken(String securityToken) {
        getEditor(MyApp.myApp.getApplicationContext()).putString(HH_SECURITYTOKEN, securityToken).apply();
    }

    public static String getSecurityToken() {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(HH_SECURITYTOKEN, "");
    }

    public static void setEndPoint(String endPoint) {
        getEditor(MyApp.myApp.getApplicationContext()).putString(HH_ENDPOINT, endPoint).apply();
    }

    public static String geEndPoint() {
        // Reads "HH_ENDPOINT". Keys are case-sensitive, so this entry is separate from the
        // "hh_endpoint" entry that getAndroidId uses.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(HH_ENDPOINT, "");
    }

    public static void setDeviceLevelTip(Context context, String uuid, int level) {
        getEditor(context).putInt(HH_LOW_LEVEL + uuid, level).apply();
    }

    public static int getDeviceLevelTip(Context context, String uuid) {
        // Returns 1 when no level tip is stored for the device.
        return getSharedPre(context).getInt(HH_LOW_LEVEL + uuid, 1);
    }

    public static void setDeviceLevelHide(Context context, String uuid, boolean hide) {
        getEditor(context).putBoolean(HH_LOW_NOTIP + uuid, hide).apply();
    }

    public static boolean getDeviceLevelHide(Context context, String uuid) {
        // Returns false when nothing is stored for the device.
        return getSharedPre(context).getBoolean(HH_LOW_NOTIP + uuid, false);
    }

    public static void setFIRMUPDATE(Context context, String uuid, int update) {
        getEditor(context).putInt(HH_FIRM_UPDATAE + uuid, update).apply();
    }

    public static int getFIRMUPDATE(Context context, String uuid) {
        // Returns 1 when nothing is stored for the device.
        return getSharedPre(context).getInt(HH_FIRM_UPDATAE + uuid, 1);
    }

    public static void setFirmStatu(Context context, String uuid, boolean noTip) {
        getEditor(context).putBoolean(HH_FIRM_NOTIP + uuid, noTip).apply();
    }

    public static boolean getFirmStatu(Context context, String uuid) {
        // Returns false until setFirmStatu stores true.
        return getSharedPre(context).getBoolean(HH_FIRM_NOTIP + uuid, false);
    }

    public static String getAndroidId() {
        // Reads APP_UUID_AP_KEY, whose text is the lowercase "hh_endpoint", so it never clashes
        // with HH_ENDPOINT.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(APP_UUID_AP_KEY, "");
    }

    public static void setAndroidId(String androidId) {
        getEditor(MyApp.myApp.getApplicationContext()).putString(APP_UUID_AP_KEY, androidId).apply();
    }

    public static void setAdSplash(boolean show) {
        // Stores one app-wide flag under AD_SPLSH.
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(AD_SPLSH, show).apply();
    }

    public static void setHomePopuWindow1(String uuid) {
        // Stores true with no way to pass false, so only remove or clearALl can make
        // getHomePopuWindow1 return false again.
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(HOME_POPU_WINDOW_1 + uuid, true).apply();
    }

    public static boolean getHomePopuWindow1(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(HOME_POPU_WINDOW_1 + uuid, false);
    }

    public static void setHomePopuWindow3(String uuid) {
        // Like window 1, this marks the uuid as shown, and the getter defaults to false.
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(HOME_POPU_WINDOW_3 + uuid, true).apply();
    }

    public static boolean getHomePopuWindow3(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(HOME_POPU_WINDOW_3 + uuid, false);
    }

    public static void setHomePopuWindow4(String uuid) {
        // Like window 1, this marks the uuid as shown, and the getter defaults to false.
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(HOME_POPU_WINDOW_4 + uuid, true).apply();
    }

    public static boolean getHomePopuWindow4(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(HOME_POPU_WINDOW_4 + uuid, false);
    }

    public static void setOverCloud(String uuid) {
        // Marks the uuid; getOverCloud stays false until this runs.
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(HOME_OVER_CLOUD + uuid, true).apply();
    }

    public static boolean getOverCloud(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(HOME_OVER_CLOUD + uuid, false);
    }

    public static void setUserChm(String uuid, String chn) {
        // Uses SET_USER_CHN plus uuid, which getUserChn reads. It is separate from USER_CHM, the
        // key setDeviceUserChm uses.
        getEditor(MyApp.myApp.getApplicationContext()).putString(SET_USER_CHN + uuid, chn).apply();
    }

    public static String getUserChn(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(SET_USER_CHN + uuid, "");
    }

    public static void setAdSplash1(String uuid, String value) {
        // Splash slots 1 to 4 are kept per uuid, while slot 5 is one app-wide entry.
        getEditor(MyApp.myApp.getApplicationContext()).putString(AD_1 + uuid, value).apply();
    }

    public static void setAdSplash2(String uuid, String value) {
        getEditor(MyApp.myApp.getApplicationContext()).putString(AD_2 + uuid, value).apply();
    }

    public static void setAdSplash3(String uuid, String value) {
        getEditor(MyApp.myApp.getApplicationContext()).putString(AD_3 + uuid, value).apply();
    }

    public static void removesetAdSplash(String uuid) {
        // Clears slots 3 and 4 for this uuid and the app-wide slot 5, and leaves slots 1 and 2.
        // Each removal uses its own editor and apply().
        getEditor(MyApp.myApp.getApplicationContext()).remove(AD_3 + uuid).apply();
        getEditor(MyApp.myApp.getApplicationContext()).remove(AD_4 + uuid).apply();
        getEditor(MyApp.myApp.getApplicationContext()).remove(AD_5).apply();
    }

    public static void setAdSplash4(String uuid, String value) {
        getEditor(MyApp.myApp.getApplicationContext()).putString(AD_4 + uuid, value).apply();
    }

    public static String getAdSplash1(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(AD_1 + uuid, "");
    }

    public static String getAdSplash2(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(AD_2 + uuid, "");
    }

    public static String getAdSplash3(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(AD_3 + uuid, "");
    }

    public static String getAdSplas4(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(AD_4 + uuid, "");
    }

    public static void setAdSplash5(String value) {
        // Slot 5 takes no uuid, so every device shares it.
        getEditor(MyApp.myApp.getApplicationContext()).putString(AD_5, value).apply();
    }

    public static String getAdSplash5() {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(AD_5, "");
    }

    public static void setAdSplash3Show(String uuid, boolean show) {
        // Each slot's show flag is stored per uuid and defaults to false.
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(AD_SHOW_3 + uuid, show).apply();
    }

    public static boolean getAdSplash3Show(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(AD_SHOW_3 + uuid, false);
    }

    public static void setAdSplash4Show(String uuid, boolean show) {
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(AD_SHOW_4 + uuid, show).apply();
    }

    public static boolean getAdSplash4Show(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(AD_SHOW_4 + uuid, false);
    }

    public static void setAdSplash1Show(String uuid, boolean show) {
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(AD_SHOW_1 + uuid, show).apply();
    }

    public static boolean getAdSplash1Show(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(AD_SHOW_1 + uuid, false);
    }

    public static void setAdSplash2Show(String uuid, boolean show) {
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(AD_SHOW_2 + uuid, show).apply();
    }

    public static boolean getAdSplash2Show(String uuid) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(AD_SHOW_2 + uuid, false);
    }

    public static void setAccountMsgCount(String account, int count) {
        // Kept per account under ACCOUNT_NOTCIE_COUNT plus the account; the default is 0.
        getEditor(MyApp.myApp.getApplicationContext()).putInt(ACCOUNT_NOTCIE_COUNT + account, count).apply();
    }

    public static int getAccountMsgCount(String account) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getInt(ACCOUNT_NOTCIE_COUNT + account, 0);
    }

    public static void setUserISCloud(String account, int isCloud) {
        // Stored per account as an int; getUserISCloud returns 0 when it is unset.
        getEditor(MyApp.myApp.getApplicationContext()).putInt(USER_IS_CLOUD + account, isCloud).apply();
    }

    public static int getUserISCloud(String account) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getInt(USER_IS_CLOUD + account, 0);
    }

    public static void setDeviceUserChm(String uuid, String chm) {
        getEditor(MyApp.myApp.getApplicationContext()).putString(USER_CHM + uuid, chm).apply();
    }

    public static String getDeviceUserChm(String uuid) {
        // Falls back to a fixed two-letter value when nothing is stored for the uuid.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getString(USER_CHM + uuid, "HK");
    }

    public static void setAdConfig(String key, int config) {
        // Stored under AD_CONFIG plus the caller's key; the getter defaults to 1.
        getEditor(MyApp.myApp.getApplicationContext()).putInt(AD_CONFIG + key, config).apply();
    }

    public static int getAdConfig(String key) {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getInt(AD_CONFIG + key, 1);
    }

    public static void setEventTag(String uuid, boolean tag) {
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(EVENT_TAG + uuid, tag).apply();
    }

    public static boolean getEventTag(String uuid) {
        // Returns true until setEventTag stores false for the uuid.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(EVENT_TAG + uuid, true);
    }

    public static void setForward(String uuid, boolean forward) {
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(PLAY_FORWARD + uuid, forward).apply();
    }

    public static boolean getForward(String uuid, boolean defValue) {
        // The caller supplies the default, so different screens can pick their own starting
        // direction.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(PLAY_FORWARD + uuid, defValue);
    }

    public static void setFirstInitPrivacy(boolean isFirst) {
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(FIRST_INIT_PRIVACY, isFirst).apply();
    }

    public static boolean getFirstInitPrivacy() {
        // Returns true until setFirstInitPrivacy stores false.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(FIRST_INIT_PRIVACY, true);
    }

    public static void setFirstInitUserAgreement(boolean isFirst) {
        getEditor(MyApp.myApp.getApplicationContext()).putBoolean(FIRST_INIT_AGREENMENT, isFirst).apply();
    }

    public static boolean getFirstInitUserAgreement() {
        // Returns true until setFirstInitUserAgreement stores false.
        return getSharedPre(MyApp.myApp.getApplicationContext()).getBoolean(FIRST_INIT_AGREENMENT, true);
    }

    public static void setPrivacyUpdateTime(long time) {
        // The key is an inline literal that getPrivacyUpdateTime repeats. The default is 0L.
        getEditor(MyApp.myApp.getApplicationContext()).putLong("PRIVACY_UPDATE_TIME_KEY", time).apply();
    }

    public static long getPrivacyUpdateTime() {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getLong("PRIVACY_UPDATE_TIME_KEY", 0L);
    }

    public static void setUserAgreementUpdateTime(long time) {
        // The key is an inline literal that getUserAgreementUpdateTime repeats. The default is 0L.
        getEditor(MyApp.myApp.getApplicationContext()).putLong("USER_AGREEMENT_UPDATE_TIME_KEY", time).apply();
    }

    public static long getUserAgreementUpdateTime() {
        return getSharedPre(MyApp.myApp.getApplicationContext()).getLong("USER_AGREEMENT_UPDATE_TIME_KEY", 0L);
    }

    private static final String KEY_FIRST_INFRARED = "first_infrared";

    private final static String HOT_SPLASH_AD_SHOW_TIME = "global_hot_ad_show_time";
    public static final String BANNER_HIDE = "bannerhide";
    public static final String SHOW_ADVERTISEMENT = "SHOW_ADVERTISEMENT";
    private static final String HISEEX_TIME = "HISEEX_TIME";

    /**
     * This is the file name for every accessor except getInt.
     */
    private static final String PREF_NAME = "config_pref";
    private static final String APP_UUID_AP_KEY = "hh_endpoint";
    public static final String LANGUAGE_PREF_KEY = "app_language_pref_key";
    public static final String SESSIONID = "sessid";
    private static final String HAS_DEVICE = "has_device";
    private static final String ADD_GUIDE = "add_guide";
    public static final String UN_ENCODE_PWD = "un_encode_pwd";
    /**
     * Only getInt reads this file.
     */
    private static final String SP_NAME = "iCam365";
    private static final String HH_TOKEN = "HH_TOKEN";
    private static final String HH_BUCKETNAME = "HH_BUCKETNAME";
    private static final String HH_EXPIREATION = "HH_EXPIREATION";
    private static final String HH_ACCESSKEYID = "HH_ACCESSKEYID";
    private static final String HH_ACCESSKEY = "HH_ACCESSKEY";
    private static final String HH_SECURITYTOKEN = "HH_SECURITYTOKEN";
    private static final String HH_ENDPOINT = "HH_ENDPOINT";

    /**
     * The trailing underscore separates the prefix from the login account appended in
     * setUploadDeviceInfoValue.
     */
    private static final String HH_UPLOAD_DEVICE_LIST_TIME = "hh_upload_device_list_time_";
    private static final String HH_UPDATE_APP = "HH_UPDATE_APP";
    private static final String HH_LOW_LEVEL = "HH_LOW_LEVEL";
    private static final String HH_LOW_NOTIP = "HH_LOW_NOTIP";
    private static final String HH_FIRM_UPDATAE = "HH_FIRM_UPDATAE";
    private static final String HH_FIRM_NOTIP = "HH_FIRM_NOTIP";
    private static final String KEY_OTHER_LOGIN_TYPE = "key_other_login_type";
    private static final String KEY_IS_OTHER_LOGIN_TYPE = "key_is_other_login_type";
    private static final String KEY_IS_LOGIN_TYPE = "key_is_login_type";
    private static final String KEY_IS_SAFE_LOGIN = "key_is_safe_login";
    public static final String GUN_BALL_HIDE = "GUN_BALL_HIDE";
    public static final String HAS_SET_BJ = "has_set_bj";
    private static final String HH_CARE_MODEL = "HH_CARE_MODEL";
    private static final String ACCOUNT_NOTCIE_COUNT = "ACCOUNT_NOTCIE_COUNT";
    private static final String USER_IS_CLOUD = "USER_IS_CLOUD";
    private static final String USER_CHM = "USER_CHM";
    private static final String EVENT_TAG = "EVENT_TAG";
    private static final String PLAY_FORWARD = "PLAY_FORWARD";
    private static final String HH_MSG_SETTING = "HH_MSG_SETTING";
    private static final String AD_SPLSH = "AD_SPLSH";
    private static final String AD_1 = "AD_SPLSAH_1";
    private static final String AD_2 = "AD_SPLSAH_2";
    private static final String AD_3 = "AD_SPLSAH_3";
    private static final String AD_4 = "AD_SPLSAH_4";
    private static final String AD_5 = "AD_SPLSAH_5";
    private static final String AD_SHOW_1 = "AD_SPLSAH_SHOW_1";
    private static final String AD_SHOW_2 = "AD_SPLSAH_SHOW_2";
    private static final String AD_SHOW_3 = "AD_SPLSAH_SHOW_3";
    private static final String AD_SHOW_4 = "AD_SPLSAH_SHOW_4";
    private static final String HOME_POPU_WINDOW_1 = "HOME_POPU_WINDOW_1";
    private static final String HOME_POPU_WINDOW_3 = "HOME_POPU_WINDOW_3";
    private static final String HOME_POPU_WINDOW_4 = "HOME_POPU_WINDOW_4";
    private static final String HOME_OVER_CLOUD = "HOME_OVER_CLOUD";
    private static final String SET_USER_CHN = "SET_USER_CHN";
    private static final String DEVICE_NAME = "device_name";
    private static final String TEMPEARTURE_PUSH_TYPE = "tempearture_push";
    private static final String TEMPEARTURE_UNIT = "tempearture_unit";
    private static final String CALL_REMINDER_TYPE = "call_reminder_type";

    private static final String KEY_SET_DOORBELL_INCALL_NOTIFACATION = "key_set_doorbell_incall_notifacation";
    private static final String AD_CONFIG = "AD_CONFIG";

    private static final String AD_IMAGE_ENDTIME = "ad_image_endtime";
    private static final String FIRST_INIT_PRIVACY = "FIRST_INIT_PRIVACY";
    private static final String FIRST_INIT_AGREENMENT = "FIRST_INIT_AGREENMENT";

    private static final String AD_HREF_URL = "ad_href_url";
    private static final String AD_SHOW_TIMES = "ad_show_times";
    private static final String AD_URL = "ad_url";
    private static final String KEY_AREA_COUNTRY_CODE = "key_area_country_code";
    private static final String KEY_AREA_EXCHANGE_COUNT = "key_area_exchange_count";
    private static final String KEY_CHECK_VERSION = "check_version";
    private static final String KEY_CHECK_VERSION_URL = "check_version_url";
    private static final String KEY_FIRMWARE_UPGRADE_CONTENT_PREFIX = "key_firmware_upgrade_content_prefix";
    private static final String KEY_FIRMWARE_UPGRADE_NOTIFY_PREFIX = "key_firmware_upgrade_notify_prefix";
    private static final String KEY_FIRST_SHOW_PERSON_DETECT = "key_first_show_person_detect";
    private static final String KEY_GUIDE = "guide";
    private static final String KEY_HAS_MOBILE = "key_has_mobile";
    private static final String KEY_IS_LOGOUT = "is_logout";
    private static final String KEY_IS_NEED_UPGRADE = "is_need_upgrade";
    private static final String KEY_PHONE = "PhoneNum";
    private static final String KEY_PSW = "PSW";
    private static final String KEY_REGISTER_NEW_FACE = "register_new_face";
    private static final String KEY_RESOLUTION = "key_resolution";
    private static final String KEY_SET_ISOPEN_VIBRATE = "key_set_isopen_vibrate";
    private static final String KEY_SET_ISOPEN_VOICE = "key_set_isopne_voice";
    private static final String KEY_VERSIONNAME = "key_versionname";
    private static final String THRID_PART_OPEN_ID = "thrid_part_login_open_id";


    /** SmartCall's message server: the host of the system property "smartcall.server" (host:port) when set, else the stored one. */
    public static String getIP(Context context) {
        String server = System.getProperty(SMARTCALL_SERVER);
        if (server != null && server.contains(":")) return server.substring(0, server.lastIndexOf(':'));
        // If the property does not apply, the method returns the stored KEY_IP host, or a built-in
        // default host.
        return getSharedPre(context).getString(KEY_IP, "svr.service.example");
    }

    public static int getPort(Context context) {
        String server = System.getProperty(SMARTCALL_SERVER);
        if (server != null && server.contains(":")) return Integer.parseInt(server.substring(server.lastIndexOf(':') + 1));
        // Returns 443 when the property does not apply and no port has been stored.
        return getSharedPre(context).getInt(KEY_PORT, 443);
    }

    /** The setting that points SmartCall's server address at another machine, e.g. "127.0.0.1:40123". */
    public static final String SMARTCALL_SERVER = "smartcall.server";

    public static boolean getIsFristLogin() {
        // This overload without arguments takes its context from the fully qualified
        // MyApp.getContext(), not from MyApp.myApp.
        return getIsFristLogin(com.talririo.smartcall.base.MyApp.getContext());
    }

    /** How a device's calls are signalled on the phone (a mask over R.array.call_reminder, as binaryToDecimal spells it; -1 none). */
    public static int getCallReminder(String cid) {
        // The key is "call_reminder_" plus cid, and 0 is returned when nothing is stored.
        return getSharedPre(com.talririo.smartcall.base.MyApp.getContext()).getInt("call_reminder_" + cid, 0);
    }

    public static void setCallReminder(String cid, int reminder) {
        getEditor(com.talririo.smartcall.base.MyApp.getContext()).putInt("call_reminder_" + cid, reminder).apply();
    }

    /** Whether temperatures are shown in Fahrenheit: as set, else as the phone's country uses them (US, Liberia, Myanmar). */
    public static boolean getTempeartureUnit() {
        // Locale.getDefault() is read on every call, so the answer follows the current locale
        // until a value is stored. After that the stored choice wins.
        String country = java.util.Locale.getDefault().getCountry();
        boolean fahrenheit = "US".equals(country) || "LR".equals(country) || "MM".equals(country);
        return getSharedPre(com.talririo.smartcall.base.MyApp.getContext()).getBoolean("temperature_unit_f", fahrenheit);
    }

    public static void setTempeartureUnit(boolean fahrenheit) {
        getEditor(com.talririo.smartcall.base.MyApp.getContext()).putBoolean("temperature_unit_f", fahrenheit).apply();
    }

    public static void setTempearturePushType(int type) {
        // Stored under the literal "temperature_push_type", so any reader must use the same text.
        getEditor(com.talririo.smartcall.base.MyApp.getContext()).putInt("temperature_push_type", type).apply();
    }

    public static boolean getHasShowPersonDetect() {
        // Returns false until setHasShowPersonDetect stores true.
        return getSharedPre(com.talririo.smartcall.base.MyApp.getContext()).getBoolean("has_show_person_detect", false);
    }

    public static void setHasShowPersonDetect(boolean shown) {
        getEditor(com.talririo.smartcall.base.MyApp.getContext()).putBoolean("has_show_person_detect", shown).apply();
    }

    /** Whether the device's firmware upgrade may be offered again: not in the day since it last was (updateFirmwareNotify). */
    public static boolean needShowFirmwareUpgrade(Context context, String uuid) {
        // The wait is 24 × 3600 × 1000 = 86,400,000 ms. A device never notified has stored 0, so
        // the elapsed time is the whole epoch and the result is true. One notified 3,600,000 ms
        // ago gives false. Because the test is strictly greater-than, exactly 86,400,000 ms still
        // gives false.
        return System.currentTimeMillis() - getSharedPre(context).getLong(KEY_FIRMWARE_UPGRADE_NOTIFY_PREFIX + uuid, 0L) > 24 * 3600 * 1000L;
    }
}
