package com.hk.garbelix.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply to a sub-order request paid with WeChat: the order number and the fields of the WeChat
 * pay request, under "date".
 */
public class SuborderReqesBean implements Serializable {
    private SuborderDate date;

    public SuborderDate getDate() {
        return date;
    }

    public static class SuborderDate implements Serializable {
        private String orderno;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /** package is a Java keyword, so the field is renamed. */
        @SerializedName("package")
        private String packageValue;
        private String sign;

        public String getOrderno() {
            return orderno;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}
