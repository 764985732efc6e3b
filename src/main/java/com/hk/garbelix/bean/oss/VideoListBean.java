/*
 * Holds the inputs for one list query: sn, chanNum, dateTime, marker and pageSize, plus the
 * timestamp, aesResult and sign strings. Only pageSize has an initial value. Every string starts
 * null, and every setter stores its value without checks. Unlike several sibling beans, it is not
 * Serializable.
 */
package com.hk.garbelix.bean.oss;

public class VideoListBean {
    /**
     * Starts at 24, so a caller that never calls setPageSize sends 24. setPageSize then overwrites
     * it with any int, including 0.
     */
    private int pageSize = 24;
    private String timestamp;
    private String aesResult;
    private String sign;
    private String sn;
    private String dateTime;
    /**
     * Stored and returned unchanged. This class does not read or advance it.
     */
    private String marker;
    private String chanNum;

    public String getChanNum() {
        return chanNum;
    }

    public void setChanNum(String chanNum) {
        this.chanNum = chanNum;
    }

    public void setAesResult(String aesResult) {
        this.aesResult = aesResult;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setMarker(String marker) {
        this.marker = marker;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAesResult() {
        return aesResult;
    }

    public String getSign() {
        return sign;
    }

    public String getSn() {
        return sn;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getMarker() {
        return marker;
    }

    @Override
    public String toString() {
        // Includes all eight fields, so the printed text holds every value exactly as stored, with
        // null for strings that were never set.
        return "VideoListBean{" +
                "aesResult='" + aesResult + '\'' +
                ", sn='" + sn + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", pageSize=" + pageSize +
                ", marker='" + marker + '\'' +
                ", sign='" + sign + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", chanNum='" + chanNum + '\'' +
                '}';
    }
}
