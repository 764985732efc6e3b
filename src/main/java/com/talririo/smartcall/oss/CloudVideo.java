package com.talririo.smartcall.oss;

/** One piece of a device's cloud video: its start (s), its length (s) and its file's address. */
public class CloudVideo {
    public long begin;
    public int duration;
    public String url;

    public CloudVideo() {
    }

    public CloudVideo(long begin, int duration, String url) {
        this.begin = begin;
        this.duration = duration;
        this.url = url;
    }
}
