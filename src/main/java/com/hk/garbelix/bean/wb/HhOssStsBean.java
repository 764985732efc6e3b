/*
 * Request envelope pairing shared headers with a body that holds a device serial number and
 * password, both stored as given.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;

public class HhOssStsBean implements Serializable {

    /**
     * Both parts start null until their setters are called.
     */
    private HhOssStsBodyBean body;
    private HhBaseBean headers;

    public void setHeaders(HhBaseBean headers) {
        this.headers = headers;
    }

    public void setBody(HhOssStsBodyBean body) {
        this.body = body;
    }

    public HhBaseBean getHeaders() {
        return headers;
    }

    public HhOssStsBodyBean getBody() {
        return body;
    }

    public static class HhOssStsBodyBean implements Serializable {


        /**
         * Plain strings with no checks; null until set.
         */
        private String pwd;
        private String sn;

        public String getPwd() {
            return pwd;
        }

        public String getSn() {
            return sn;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }
}
