/*
 * Turns a millisecond count into "HH:MM:SS", or into "MM:SS" under an hour, counting only whole
 * seconds.
 */
package com.hk.garbelix.util;

public class TimeFormater {

    /**
     * 格式化毫秒输出。
     *
     * @param ms 毫秒
     * @return 时间 00:00:00
     */
    public static String formatMs(long ms) {
        int s = (int) (ms / 1000);
        // 3,725,000 ms gives s 3725: hour 1, min 2, sec 5, so "01:02:05". 65,000 ms gives "01:05",
        // and hours above 9 are not padded.
        int sec = s % 60, min = s / 60 % 60, hour = s / 3600;
        StringBuilder time = new StringBuilder("");
        if (hour > 9) {
            time.append(hour).append(":");
        } else if (hour > 0) {
            time.append("0").append(hour).append(":");
        }
        if (min > 9) {
            time.append(min).append(":");
        } else if (min > 0) {
            time.append("0").append(min).append(":");
        } else {
            time.append("00").append(":");
        }
        if (sec > 9) {
            time.append(sec);
        } else if (sec > 0) {
            time.append("0").append(sec);
        } else {
            time.append("00");
        }
        return time.toString();
    }
}
