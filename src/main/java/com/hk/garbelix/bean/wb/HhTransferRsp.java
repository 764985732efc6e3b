/*
 * Response holder with a body of message text and serial number, plus its own top-level sn.
 * HHTransferMsg is a separate holder for a date, event, message id, path and sn, all as strings,
 * and is not referenced by the response or its body.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;

public class HhTransferRsp extends HwResponseBase {
    public void setBody(HhTransferBodyRsp body) {
        this.body = body;
    }

    public HhTransferBodyRsp getBody() {
        return body;
    }

    private HhTransferBodyRsp body;
    /**
     * Independent of the body's sn field; setting one does not change the other.
     */
    private String sn;

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSn() {
        return sn;
    }

    public static class HhTransferBodyRsp implements Serializable {

        private String msg;
        private String sn;

        public String getSn() {
            return sn;
        }

        public String getMsg() {
            return msg;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            // Prints msg and sn in quotes; null values appear as 'null'.
            return "HhTransferBodyRsp{" +
                    "msg='" + msg + '\'' +
                    ", sn='" + sn + '\'' +
                    '}';
        }
    }

    public static class HHTransferMsg implements Serializable {

        /**
         * Kept as text, with no parsing or format check.
         */
        private String date;
        private String event;
        private String msg_id;
        private String path;
        private String sn;

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getSn() {
            return sn;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getDate() {
            return date;
        }


        public String getEvent() {
            return event;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            // Covers all five fields in declaration order.
            return "HHTransferMsg{" + "date='" + date + '\'' + ", event='" + event + '\'' + ", msg_id='" + msg_id + '\'' + ", path='" + path + '\'' + ", sn='" + sn + '\'' + '}';
        }
    }
}
