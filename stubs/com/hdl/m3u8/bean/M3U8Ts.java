// Stand-in for the M3U8 manager library (com.hdl.m3u8), which no registry serves: only what the app calls.
package com.hdl.m3u8.bean;

/** One segment of a playlist: its file name (uri line) and its length in seconds. */
public class M3U8Ts {

    private final String fileName;
    private final float seconds;

    public M3U8Ts(String fileName, float seconds) {
        this.fileName = fileName;
        this.seconds = seconds;
    }

    public String getFileName() {
        return fileName;
    }

    public float getSeconds() {
        return seconds;
    }

    @Override
    public String toString() {
        return fileName + " (" + seconds + "s)";
    }
}
