/*
 * Holds a query response: a code string and a list of Data entries. Each entry has public fields
 * for a device's name, image url, phone number, license, id, SIM card and online flag. toString
 * prints the list through each Data.toString, which leaves out license and simCard.
 */
package com.hk.garbelix.bean;

import java.util.List;

public class GPRSQueryBean {

    public String code;
    public List<Data> data;

    @Override
    public String toString() {
        return "GPRSQueryBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data {
        public String deviceName;
        public String imgurl;
        public String phoneNo;
        public String license;
        public String did;
        public String simCard;
        /**
         * An int flag, not a boolean; its values are not checked here.
         */
        public int isOnline;

        @Override
        public String toString() {
            return "Data{" +
                    "deviceName='" + deviceName + '\'' +
                    ", imgurl='" + imgurl + '\'' +
                    ", phoneNo='" + phoneNo + '\'' +
                    ", did='" + did + '\'' +
                    ", isOnline=" + isOnline +
                    '}';
        }
    }
}
