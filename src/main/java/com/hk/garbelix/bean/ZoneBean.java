/*
 * Holds time settings: a time string, an int timeZone, two dst strings and an autoSync flag. The
 * only constructor takes all five values, so every field is set at creation, though the strings
 * may be null. Setters then replace the values one at a time. Unlike most sibling beans, it is not
 * Serializable.
 */
package com.hk.garbelix.bean;

public class ZoneBean {

    private String dstArea;
    private String dstZone;
    private String time;
    private int timeZone;

    private boolean autoSync;

    /**
     * The parameters come in the order autoSync, time, timeZone, dstArea, dstZone, not in field
     * order. Callers must follow this order, because the two string pairs would swap silently if
     * reordered.
     */
    public ZoneBean(boolean autoSync, String time, int timeZone, String dstArea, String dstZone) {
        this.autoSync = autoSync;
        this.time = time;
        this.timeZone = timeZone;
        this.dstArea = dstArea;
        this.dstZone = dstZone;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public String getDstArea() {
        return dstArea;
    }

    public String getDstZone() {
        return dstZone;
    }

    public String getTime() {
        return time;
    }

    public boolean isAutoSync() {
        return autoSync;
    }

    public void setAutoSync(boolean autoSync) {
        this.autoSync = autoSync;
    }

    public void setDstArea(String dstArea) {
        this.dstArea = dstArea;
    }

    public void setDstZone(String dstZone) {
        this.dstZone = dstZone;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }
}
