/*
 * Response holder for a page of alarm picture records: HhAlarmPicRsp wraps a data object that
 * carries paging counters and the list of records. Each record stores its device sn, id, image
 * path, type, dates, answered flag, numeric times and platform exactly as set. The one exception
 * is the platform getter, which substitutes a fixed default when no platform was given.
 */
package com.hk.garbelix.bean.wb;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

import java.io.Serializable;
import java.util.List;

public class HhAlarmPicRsp extends HhHttpBase {

    private HhDataAlarmPicRsp data;

    public void setData(HhDataAlarmPicRsp data) {
        this.data = data;
    }

    public HhDataAlarmPicRsp getData() {
        return data;
    }

    public static class HhDataAlarmPicRsp  implements Serializable{

        /**
         * The four counters are plain ints that default to 0, and they are not checked against
         * each other or against the list size.
         */
        private int count;
        private int lastIndex;
        private int pageIndex;
        private int pageSize;
        /**
         * Null until set, and kept by reference.
         */
        private List<HhDataListAlarmPicRsp> list;

        public void setList(List<HhDataListAlarmPicRsp> list) {
            this.list = list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLastIndex(int lastIndex) {
            this.lastIndex = lastIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getCount() {
            return count;
        }

        public int getLastIndex() {
            return lastIndex;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public List<HhDataListAlarmPicRsp> getList() {
            return list;
        }
    }


    public static class HhDataListAlarmPicRsp extends EventBean {

        private int id;

        private String sn;

        private String image_path;

        private String type;

        private String dates;

        /**
         * Has a setter but no getter, so it can only be read through toString.
         */
        private boolean answered;
        private long times;

        private String platForm;

        public void setPlatForm(String platForm) {
            this.platForm = platForm;
        }

        public String getPlatForm() {
            // Returns a fixed default name when platForm is null or empty, so callers never get
            // null here; an explicitly empty value is replaced as well.
            return TextUtils.isEmpty(platForm)?"hank":platForm;
        }

        public void setAnswered(boolean answered) {
            this.answered = answered;
        }

        public void setDates(String dates) {
            this.dates = dates;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public void setTimes(long times) {
            this.times = times;
        }

        public String getDates() {
            return dates;
        }

        public String getSn() {
            return sn;
        }

        public String getType() {
            return type;
        }

        public int getId() {
            return id;
        }

        public long getTimes() {
            return times;
        }

        public String getImage_path() {
            return image_path;
        }



        @Override
        public String toString() {
            // Lists every field declared in this class except platForm; it does not call the
            // superclass, so fields inherited from EventBean are left out.
            return "HhDataListAlarmPicRsp{" + "id=" + id + ", sn='" + sn + '\'' + ", image_path='" + image_path + '\'' + ", type='" + type + '\'' + ", dates='" + dates + '\'' + ", answered=" + answered + ", times=" + times + '}';
        }
    }

}
