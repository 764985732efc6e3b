/*
 * Names the keys under which report fields are put into a report's parameters, so every report
 * class spells a field the same way. The video reports below, for example, put item_pos, msg,
 * type, player_source and play_action through these constants. Most values are lower snake case,
 * but some are upper case (AD_FILTERING_LIST and the AD_OUT_TIME_* keys) and one is camel case
 * (dataType). The value, not the constant name, is what is written as the field name. The nested
 * VideoExtraKeys holds camel-case counterparts of several of these keys.
 */
package com.hihonor.adsdk.base.track.report.constant;

/**
 * 埋点数据集合的key.
 */
public interface ReportParamKeys {

    /**
     * Fields here are implicitly public static final. Renaming a constant leaves reports
     * unchanged, but changing its string changes the field name that every report using it writes.
     */
    String AD_COUNT = "ad_count";

    String AD_PLAYER_TYPE = "ad_player_type";

    String ADDRESS = "address";

    String ADUNIT_ID = "adunit_id";

    String AD_ID = "ad_id";

    /**
     * The value is upper case like the constant name, unlike most keys here. The AD_OUT_TIME_*
     * group below follows the same pattern, and AD_OUT_MAX_SENSOR is the exception in that group
     * with a lower-case value.
     */
    String AD_FILTERING_LIST = "AD_FILTERING_LIST";

    String AD_TYPE = "ad_type";

    String APP_PACKAGE = "app_package";

    String APP_VERSION = "app_version";

    String AD_OUT_TIME_CLOUD = "AD_OUT_TIME_CLOUD";

    String AD_OUT_MAX_SENSOR = "ad_out_max_sensor";

    String AD_OUT_TIME_DECISION = "AD_OUT_TIME_DECISION";

    String AD_OUT_TIME_MEDIA = "AD_OUT_TIME_MEDIA";

    String AD_OUT_TIME_CONSUME_CLOUD = "AD_OUT_TIME_CONSUME_CLOUD";

    String AD_OUT_TIME_CONSUME_CLIENT = "AD_OUT_TIME_CONSUME_CLIENT";

    String AD_OUT_TIME_REQ_TIME = "AD_OUT_TIME_REQ_TIME";

    String AD_OUT_TIME_RES_TIME = "AD_OUT_TIME_RES_TIME";

    String AD_OUT_TIME_OUT_CURRENT_TIME = "AD_OUT_TIME_OUT_CURRENT_TIME";

    String SWITCH_SHAKE = "switch_shake";

    String BRAND_TYPE = "brand_type";

    String BUFFER_PERCENT = "buffer_percent";

    String BUFFER_POSITION = "buffer_position";

    String BUTTON = "button";

    String CHANNEL_INFO = "channel_info";

    String CITY = "city";

    String CLICK_TIMES = "click_times";

    String CLICK_TYPE = "click_type";

    String CODE = "code";

    String CLOSED_ACTION = "closed_action";

    String COST_TIME = "cost_time";

    String COUNT = "count";

    String COUNTRY_CODE = "country_code";

    String CURRENT_PERCENT = "current_percent";

    String CURRENT_SECOND = "current_second";

    String DATA_COUNT = "data_count";

    /**
     * This value is camel case, not snake case, so the field is written as dataType.
     */
    String DATA_TYPE = "dataType";

    String DP_METHOD = "dp_method";

    String ERROR_CODE = "error_code";

    String ERROR_MSG = "error_msg";

    String LANDING_PAGE_TYPE = "landing_page_type";

    String EVENT_ID = "event_id";

    String ITEM_POS = "item_pos";

    String EVENT_TIME = "event_time";

    String MODEL = "model";

    String EX_TIME = "ex_time";

    String PROVIDER = "provider";

    String PLAY_ACTION = "play_action";

    String PLAYER_SOURCE = "player_source";

    String PREPARE_TIME = "prepare_time";

    String REWARD_ACTION = "reward_action";

    String REWARD_SOURCE = "reward_source";

    String GAID = "gaid";

    String GEO = "geo";

    String HN_OAID_LIMIT = "hn_oaid_limit";

    String HW_OAID_LIMIT = "hw_oaid_limit";

    String IS_RECOMMEND = "is_recommend";

    String INDEX = "index";

    String TRACK_URL = "trackurl";

    String INSTALL_TYPE = "install_type";

    String JUMP_TIMES = "jump_times";

    String KEY_TERMS = "key_terms";

    String LANGUAGE = "language";

    String LOAD_TYPE = "load_type";

    String LOAD_ACTION = "load_action";

    String LOAD_URL = "load_url";

    String LOCATION_PERMISSION = "location_permission";

    String MAIN_PAGE = "main_page";

    String MAGICUI_VERSION = "magicui_version";

    String MEDIA_AD_TYPE = "media_ad_type";

    String MEDIA_REQUEST_ID = "media_request_id";

    String MEDIA_ID = "media_id";

    String MSG = "msg";

    String PACKAGE_NAME = "package_name";

    String NETWORK_TYPE = "network_type";

    String OAID = "oaid";

    String ERROR_TYPE = "error_type";

    String OS_VERSION = "os_version";

    String INSTALL_LIST_PERMISSION = "install_list_permission";

    String INSTALL_LIST = "install_list";

    String UNINSTALLE_FILTER = "uninstalle_filter";

    String PACKAGE_VERSION_CODE = "package_version_code";

    String PACKAGE_VERSION_NAME = "package_version_name";

    String RENDER_TYPE = "render_type";

    String REQUEST_ID = "request_id";

    /**
     * The field is named type, not report_type. The video reports store their subtype number under
     * it: VideoStartReport uses 0, VideoLoadReport 1, VideoProgressReport 2, VideoPlayActionReport
     * 3 and VideoEventReport 4.
     */
    String REPORT_TYPE = "type";

    String RESULT = "result";

    String PROMOTION_PURPOSE = "promotion_purpose";

    String RESUME_TIME = "resume_time";

    String REWARD_EVENT = "reward_event";

    String SCENES = "scenes";

    String SCREEN_HEIGHT = "screen_height";

    String SCREEN_WIDTH = "screen_width";

    String SDK_CHANNEL = "sdk_channel";

    String SDK_VERSION_CODE = "sdk_version_code";

    String SDK_VERSION_NAME = "sdk_version_name";

    String SET_TIME = "set_time";

    String SORT = "sort";

    String SORT_RESULT = "sort_result";

    String SORT_TYPE = "sort_type";

    String SHOW_TIME = "show_time";

    String SAME_SHOW = "same_show";

    String STAGE = "stage";

    String START_TO_RELEASE_TIME = "start_to_release_time";

    /**
     * TIMING_1 to TIMING_10 map to the short keys t1 through t10.
     */
    String TIMING_1 = "t1";

    String TIMING_2 = "t2";

    String TIMING_3 = "t3";

    String TIMING_4 = "t4";

    String TIMING_5 = "t5";

    String TIMING_6 = "t6";

    String TIMING_7 = "t7";

    String TIMING_8 = "t8";

    String TIMING_9 = "t9";

    String TIMING_10 = "t10";

    String TIME_CHAIN = "time_chain";

    String TIME_OUT_MESSAGE = "time_out_message";

    String THIRD_APP_ID = "third_app_id";

    String TOTAL_START_TIME = "total_start_time";

    String THIRD_PLATFORM_ID = "third_platform_id";

    String TYPE_1 = "type_1";

    String TYPE_2 = "type_2";

    String ROM_VERSION = "rom_version";

    String PKG_TYPE = "pkg_type";

    String PARAM_T = "t";

    String PARAM_P = "p";

    String PARAM_S = "s";

    String PARAM_ID = "id";

    String WECHAT_VERSION = "wechat_version";

    String WECHAT_SDK_VERSION = "wechat_sdk_version";

    /**
     * This is a value, not a key: the string "1".
     */
    String VALUE_ONE = "1";

    /**
     * Holds camel-case keys that parallel outer ones, as each doc comment links it to its
     * counterpart; for example, the key is currentSecond here but current_second in the outer
     * interface. SCENE maps to scene while the outer SCENES is scenes. A member interface of an
     * interface is implicitly public and static.
     */
    interface VideoExtraKeys {

        /**
         * 和{@link ReportParamKeys#CURRENT_SECOND}保持一致
         */
        String CURRENT_SECOND = "currentSecond";

        /**
         * 和{@link ReportParamKeys#CURRENT_PERCENT}保持一致
         */
        String CURRENT_PERCENT = "currentPercent";

        /**
         * 对应{@link ReportParamKeys#RESUME_TIME}
         */
        String RESUME_TIME = "resumeTime";

        /**
         * 和{@link ReportParamKeys#SCENES}保持一致
         */
        String SCENE = "scene";

        /**
         * 和{@link ReportParamKeys#DP_METHOD}保持一致
         */
        String DP_METHOD = "dpMethod";

        /**
         * Unlike the other keys in this nested interface, dpType has no counterpart in the outer
         * interface.
         */
        String DP_TYPE = "dpType";
    }
}
