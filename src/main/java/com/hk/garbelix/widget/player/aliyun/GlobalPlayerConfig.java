package com.hk.garbelix.widget.player.aliyun;

import com.aliyun.player.IPlayer;

/**
 * Settings shared by every Aliyun player view; the timelines copy them into each player.
 */
public class GlobalPlayerConfig {

    /** Sub-folder of the app's local path for the player's cache. */
    public static final String CACHE_DIR_PATH = "/player_cache";

    public static boolean mEnableHardDecodeType = true;

    public static IPlayer.MirrorMode mMirrorMode = IPlayer.MirrorMode.MIRROR_MODE_NONE;

    /** Buffering and network settings (milliseconds unless named otherwise). */
    public static class PlayConfig {
        public static int mStartBufferDuration = 500;
        public static int mHighBufferDuration = 3000;
        public static int mMaxBufferDuration = 50000;
        public static int mMaxDelayTime = 5000;
        public static int mNetworkTimeout = 15000;
        public static int mNetworkRetryCount = 2;
        public static int mMaxProbeSize = -1;
        public static String mReferrer = "";
        public static String mHttpProxy = "";
        public static boolean mEnableSei = false;
        public static boolean mEnableClearWhenStop = false;
    }

    public static class PlayCacheConfig {
        public static boolean mEnableCache = false;
        public static String mDir = "";
        public static long mMaxDurationS = 100;
        public static int mMaxSizeMB = 200;
    }
}
