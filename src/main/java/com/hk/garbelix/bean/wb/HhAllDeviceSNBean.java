/*
 * Envelope of shared headers and a body that lists devices by serial number, password and passback
 * value. It mirrors the response type HhAllDeviceSNRspBean, whose entries also carry sn and
 * passback but have a platform in place of the password.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;
import java.util.List;

public class HhAllDeviceSNBean implements Serializable {
    private AllDeviceSNBodyBean body;
    private HhBaseBean headers;

    public void setBody(AllDeviceSNBodyBean body) {
        this.body = body;
    }

    public void setHeaders(HhBaseBean headers) {
        this.headers = headers;
    }

    public HhBaseBean getHeaders() {
        return headers;
    }

    public AllDeviceSNBodyBean getBody() {
        return body;
    }

    public static class AllDeviceSNBodyBean implements Serializable {
        /**
         * Null until set, and kept by reference.
         */
        private List<DeviceSNBean> devices;

        public void setDevices(List<DeviceSNBean> devices) {
            this.devices = devices;
        }

        public List<DeviceSNBean> getDevices() {
            return devices;
        }
    }

    public static class DeviceSNBean implements Serializable {
        /**
         * All three fields start null; passback is stored and returned without change.
         */
        private String sn, pwd,passback;

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public String getSn() {
            return sn;
        }

        public String getPwd() {
            return pwd;
        }

        public void setPassback(String passback) {
            this.passback = passback;
        }

        public String getPassback() {
            return this.passback;
        }
    }
}
