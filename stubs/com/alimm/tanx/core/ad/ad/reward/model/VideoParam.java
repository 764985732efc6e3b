// Stand-in for the Tanx ad SDK (com.alimm.tanx), which no registry serves: how an ad video plays.
package com.alimm.tanx.core.ad.ad.reward.model;

public class VideoParam {
    public boolean mute;
    public boolean loop;

    public VideoParam() {
    }

    public VideoParam(boolean mute, boolean loop) {
        this.mute = mute;
        this.loop = loop;
    }
}
