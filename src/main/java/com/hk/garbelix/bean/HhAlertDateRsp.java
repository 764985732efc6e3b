package com.hk.garbelix.bean;

import com.hk.garbelix.bean.wb.HhHttpBase;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of api/cloudalarm/dates: for each day of the asked range, whether the devices raised
 * alarms on it ("yes" or "no").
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
