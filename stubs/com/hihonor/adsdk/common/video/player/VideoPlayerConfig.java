// Stand-in for a type of the Honor ads SDK (com.hihonor.adsdk) that no registry serves: the ad video player in use.
package com.hihonor.adsdk.common.video.player;

public final class VideoPlayerConfig {
    /** The system media player; the stand-in has no other. */
    public static final int PLAYER_TYPE_SYSTEM = 0;

    private VideoPlayerConfig() {
    }

    public static int getPlayerType() {
        return PLAYER_TYPE_SYSTEM;
    }
}
