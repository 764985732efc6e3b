package com.talririo.smartcall.entity;

import com.talririo.smartcall.entity.msg.MsgTimeData;
import com.talririo.smartcall.oss.CloudVideo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The SD-card recordings of the device being played back: the days that have any (their midnights, s) and each
 * day's recorded stretches, by day ("yyyy-MM-dd").
 */
public class HistoryVideoContainer {
    private static final HistoryVideoContainer INSTANCE = new HistoryVideoContainer();
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
    private ArrayList<Integer> dates = new ArrayList<>();
    private final Map<String, ArrayList<MsgTimeData>> byDay = new TreeMap<>();

    public static HistoryVideoContainer getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        dates = new ArrayList<>();
        byDay.clear();
    }

    public synchronized boolean isEmpty() {
        return byDay.isEmpty();
    }

    /** The days with records (their midnights, s), as the device listed them. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public synchronized void setDateList(ArrayList list) {
        dates = new ArrayList<>(list);
        Collections.sort(dates);
    }

    public synchronized ArrayList getDateList() {
        return new ArrayList<>(dates);
    }

    /** Adds recorded stretches, each to its day. */
    public synchronized void parseListToDateList(List<MsgTimeData> list) {
        if (list == null) return;
        for (MsgTimeData data : list) {
            String key = day.format(data.begin * 1000);
            ArrayList<MsgTimeData> stretches = byDay.get(key);
            if (stretches == null) {
                stretches = new ArrayList<>();
                byDay.put(key, stretches);
            }
            stretches.add(data);
            stretches.sort((a, b) -> Long.compare(a.begin, b.begin));
        }
    }

    /** The days that have stretches, newest first. */
    public synchronized ArrayList<String> getSortedDateList() {
        ArrayList<String> days = new ArrayList<>(byDay.keySet());
        Collections.reverse(days);
        return days;
    }

    public synchronized ArrayList<MsgTimeData> getDateList(String date) {
        ArrayList<MsgTimeData> stretches = byDay.get(date);
        return stretches == null ? new ArrayList<>() : new ArrayList<>(stretches);
    }

    /** A day's stretches as timeline pieces. */
    public synchronized ArrayList<CloudVideo> getDateListTransforCloudvideo(String date) {
        ArrayList<CloudVideo> videos = new ArrayList<>();
        for (MsgTimeData data : getDateList(date)) videos.add(new CloudVideo(data.begin, data.duration, ""));
        return videos;
    }

    /** How the stretch holding a time (s) was recorded; -1 when none does. */
    public synchronized int getModeByTime(long time) {
        for (ArrayList<MsgTimeData> stretches : byDay.values()) {
            for (MsgTimeData data : stretches) {
                if (time >= data.begin && time < data.begin + data.duration) return data.mode;
            }
        }
        return -1;
    }
}
