// Stand-in for the Aliyun player SDK (com.aliyun.player), which no registry serves: a prepared media's details.
package com.aliyun.player.nativeclass;

public class MediaInfo {
    private final int duration;

    public MediaInfo(int duration) {
        this.duration = duration;
    }

    /** In ms. */
    public int getDuration() {
        return duration;
    }
}
