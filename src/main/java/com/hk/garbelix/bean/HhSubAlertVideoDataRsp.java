package com.hk.garbelix.bean;

import com.hk.garbelix.bean.wb.HhHttpBase;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the cloud's date query (and of AwsS3Util.getDate): one entry per day, marked "yes"
 * where that day has video or alarms.
 */
public class HhSubAlertVideoDataRsp extends HhHttpBase {

    private List<HhSubAlertItemDataRsp> data;

    public List<HhSubAlertItemDataRsp> getData() {
        return data;
    }

    public void setData(List<HhSubAlertItemDataRsp> data) {
        this.data = data;
    }

    /** One day: dates is the day (yyyyMMdd), isVideo and isAlarm are "yes" or "no". */
    public static class HhSubAlertItemDataRsp implements Serializable {
        private String dates;
        private String isVideo;
        private String isAlarm;

        public String getDates() {
            return dates;
        }

        public void setDates(String dates) {
            this.dates = dates;
        }

        public String getIsVideo() {
            return isVideo;
        }

        public void setIsAlarm(String isAlarm) {
            this.isAlarm = isAlarm;
        }
    }
}
