package com.hk.garbelix.bean;

import com.hk.garbelix.bean.wb.HhHttpBase;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/cloudalarm/dates: one entry per day, isAlarm "yes" when the day holds alarms.
 */
public class HhAlertDateRsp extends HhHttpBase {
    private List<HhSubAlertDataRsp> data;

    public List<HhSubAlertDataRsp> getData() {
        return data;
    }

    public static class HhSubAlertDataRsp implements Serializable {
        private String dates;
        private String isAlarm;

        public String getDates() {
            return dates;
        }

        public String getIsAlarm() {
            return isAlarm;
        }
    }
}
