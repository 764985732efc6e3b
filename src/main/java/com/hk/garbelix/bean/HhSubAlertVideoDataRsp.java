package com.hk.garbelix.bean;

import com.hk.garbelix.bean.wb.HhHttpBase;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/cloudstorage/dates (and the S3 listing built like it): one entry per day that
 * holds cloud video, dates as yyyyMMdd.
 */
public class HhSubAlertVideoDataRsp extends HhHttpBase {
    private List<HhSubAlertItemDataRsp> data;

    public List<HhSubAlertItemDataRsp> getData() {
        return data;
    }

    public void setData(List<HhSubAlertItemDataRsp> data) {
        this.data = data;
    }

    /** One day: "yes" in isVideo when it holds video, in isAlarm when it holds alarms. */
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
