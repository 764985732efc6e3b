/*
 * Wraps one headers object, a SubWbHeartBean with an id, a req_id and a long time. The outer class
 * holds only that reference, which is null until setHeaders is called. The nested class can be
 * filled either all at once through its three-argument constructor or field by field through its
 * setters.
 */
package com.hk.garbelix.bean.oss;

import java.io.Serializable;

public class WbHeartBean implements Serializable {
    private SubWbHeartBean headers;

    public void setHeaders(SubWbHeartBean headers) {
        this.headers = headers;
    }

    public SubWbHeartBean getHeaders() {
        return headers;
    }

    /**
     * Static nested, so headers can be built on their own before setHeaders is called.
     */
    public static class SubWbHeartBean implements Serializable{
        private long time;
        private String req_id;
        private String id;


        /**
         * Leaves time at 0 and both strings null for setters to fill.
         */
        public SubWbHeartBean() {

        }

        /**
         * Takes its arguments as id, req_id, time, the reverse of field order. For example, new
         * SubWbHeartBean("a", "b", 5L) sets id to "a", req_id to "b" and time to 5.
         */
        public SubWbHeartBean(String id, String req_id, long time) {
            this.time = time;
            this.id = id;
            this.req_id = req_id;
        }


        public void setId(String id) {
            this.id = id;
        }

        public void setReq_id(String req_id) {
            this.req_id = req_id;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getId() {
            return id;
        }


        public String getReq_id() {
            return req_id;
        }

        public long getTime() {
            return time;
        }
    }
}
