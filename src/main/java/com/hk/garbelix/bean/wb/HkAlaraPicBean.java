/*
 * Carries a serializable message made of a headers object and a nested body with marker, sn,
 * page_size and datetime. The outer class only pairs the two parts. The body is filled field by
 * field through setters, with no checks on any value.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;

public class HkAlaraPicBean implements Serializable {

    private HkAlaraPicBody body;
    private com.hk.garbelix.bean.wb.HhBaseBean headers;

    public void setBody(HkAlaraPicBody body) {
        this.body = body;
    }

    public HkAlaraPicBody getBody() {
        return body;
    }

    public void setHeaders(com.hk.garbelix.bean.wb.HhBaseBean headers) {
        this.headers = headers;
    }

    public com.hk.garbelix.bean.wb.HhBaseBean getHeaders() {
        return headers;
    }

    /**
     * Static nested, so it can be created independently and handed to setBody.
     */
    public static class HkAlaraPicBody implements Serializable{

        private String marker;
        private String sn;
        /**
         * Primitive int, so an unset page size reads back as 0 rather than null, unlike the string
         * fields.
         */
        private int page_size;
        private String datetime;

        public void setMarker(String marker) {
            this.marker = marker;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getMarker() {
            return marker;
        }

        public String getSn() {
            return sn;
        }

        public int getPage_size() {
            return page_size;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
