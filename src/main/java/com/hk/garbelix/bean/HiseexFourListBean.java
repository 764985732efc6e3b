/*
 * Holds a response made of a string code and a nested HiseexFourData record of eleven fields, each
 * with a getter and a setter. HiseexFourData is a non-static inner class, so creating one in code
 * needs an enclosing HiseexFourListBean instance. Java serialization of a HiseexFourData also
 * writes out that enclosing bean.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class HiseexFourListBean implements Serializable {

    /**
     * Kept as a String; nothing here parses or checks its value.
     */
    private String code;
    private HiseexFourData data;

    public String getCode() {
        return code;
    }

    public HiseexFourData getData() {
        return data;
    }

    public void setData(HiseexFourData data) {
        this.data = data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public class HiseexFourData implements Serializable {
        private String deviceName;
        /**
         * The int fields read 0 when never set, so a 0 cannot be told apart from an absent value.
         */
        private int status;
        private int card_type;
        private int firstbuy;
        private int isSupport;
        /**
         * These fields, including percent and surplus, are Strings, so a caller must parse them
         * before doing any arithmetic.
         */
        private String known;
        private String overtime;
        private String percent;
        private String phoneNo;
        private String surplus;
        private String usable;

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }

        public void setFirstbuy(int firstbuy) {
            this.firstbuy = firstbuy;
        }

        public void setIsSupport(int isSupport) {
            this.isSupport = isSupport;
        }

        public void setKnown(String known) {
            this.known = known;
        }

        public void setOvertime(String overtime) {
            this.overtime = overtime;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public void setUsable(String usable) {
            this.usable = usable;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getStatus() {
            return status;
        }

        public int getCard_type() {
            return card_type;
        }

        public int getFirstbuy() {
            return firstbuy;
        }

        public int getIsSupport() {
            return isSupport;
        }

        public String getKnown() {
            return known;
        }

        public String getOvertime() {
            return overtime;
        }

        public String getPercent() {
            return percent;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getUsable() {
            return usable;
        }
    }
}
