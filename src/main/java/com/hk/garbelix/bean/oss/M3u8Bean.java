/*
 * Describes one segment with a begin value, a duration and a url. The strings filePath, findTs and
 * extinfTime are left null by both constructors for callers to assign, since all fields are public
 * and can be changed.
 */
package com.hk.garbelix.bean.oss;

public class M3u8Bean implements Comparable<M3u8Bean> {

    public long begin;
    public double duration;
    public String url;
    public String filePath;
    public String findTs;
    public String extinfTime;

    public M3u8Bean(long begin, double duration, String url) {
        this.begin = begin;
        this.duration = duration;
        this.url = url;
    }

    /**
     * Leaves begin at 0, duration at 0.0 and every string null.
     */
    public M3u8Bean() {

    }

    /***
     * 降序
     */
    @Override
    public int compareTo(M3u8Bean m3u8Bean) {
        // The arguments are swapped relative to this.begin, so a larger begin sorts first: begins
        // 5 and 9 sort as 9, 5. Equal begins compare as 0 even when duration or url differ.
        return Long.compare(m3u8Bean.begin, begin);
    }



    @Override
    public String toString() {
        return "M3u8Bean{" +
                "begin=" + begin +
                ", duration=" + duration +
                ", url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", findTs='" + findTs + '\'' +
                ", extinfTime='" + extinfTime + '\'' +
                '}';
    }
}
