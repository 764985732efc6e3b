/*
 * Serializable holder for a payment response: a request id, method, type, an int result code with
 * its description, and a nested payload carrying an order number, amount, subject and package
 * value. It has plain getters and setters only, and nothing is validated or converted.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class AliPayBean implements Serializable {


    private String req_id;
    private String method;
    private String type;
    private int code;
    private String desc;
    private DateBean data;

    public void setReq_id(String req_id) {
        this.req_id = req_id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getReq_id() {
        return req_id;
    }

    public String getMethod() {
        return method;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public DateBean getData() {
        return data;
    }

    /**
     * Static nested, so it can be built and serialized without an outer AliPayBean; it is itself
     * Serializable, so the outer object's data field serializes along with it.
     */
    public static class DateBean implements Serializable {
        private String packageValue;
        private String orderno;
        private String ofmoney;
        private String subject;

        public DateBean() {
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        /**
         * The amount is kept as text, so callers must parse it themselves; no numeric check
         * happens here.
         */
        public void setOfmoney(String ofmoney) {
            this.ofmoney = ofmoney;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getOfmoney() {
            return ofmoney;
        }

        public String getSubject() {
            return subject;
        }
    }
}
