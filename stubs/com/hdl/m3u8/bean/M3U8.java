// Stand-in for the M3U8 manager library (com.hdl.m3u8), which no registry serves: only what the app calls.
package com.hdl.m3u8.bean;

import java.util.ArrayList;
import java.util.List;

/** A parsed media playlist: its segments in order. */
public class M3U8 {

    private final List<M3U8Ts> tsList = new ArrayList<>();

    public List<M3U8Ts> getTsList() {
        return tsList;
    }

    /** Reads #EXTINF:seconds, each followed by its segment's uri line. */
    public static M3U8 parse(String text) {
        M3U8 m3u8 = new M3U8();
        float seconds = 0;
        for (String raw : text.split("\\r?\\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring("#EXTINF:".length());
                int comma = value.indexOf(',');
                seconds = Float.parseFloat(comma >= 0 ? value.substring(0, comma) : value);
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                m3u8.tsList.add(new M3U8Ts(line, seconds));
                seconds = 0;
            }
        }
        return m3u8;
    }
}
