/*
 * Envelope of shared headers and a body that describes an account by email, name and phone,
 * together with its list of devices. Each device entry holds an action string, two IMEI strings, a
 * password and a serial number. All of them are stored and returned unchanged, with no validation.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;
import java.util.List;

public class HhAllDeviceBean implements Serializable {

    /**
     * Both parts start null until their setters run.
     */
    private HhAllDeviceBodyBean body;
    private HhBaseBean headers;

    public void setBody(HhAllDeviceBodyBean body) {
        this.body = body;
    }

    public void setHeaders(HhBaseBean headers) {
        this.headers = headers;
    }

    public HhBaseBean getHeaders() {
        return headers;
    }

    public HhAllDeviceBodyBean getBody() {
        return body;
    }

    public static class HhAllDeviceBodyBean implements Serializable {

        private String email;
        private String name;
        private String phone;
        /**
         * Null until setDevices is called; the given list is kept by reference, so later changes
         * to it show through getDevices.
         */
        private List<HhAllDevicesBean> devices;

        public void setDevices(List<HhAllDevicesBean> devices) {
            this.devices = devices;
        }

        public String getEmail() {
            return email;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public List<HhAllDevicesBean> getDevices() {
            return devices;
        }
    }

    public static class HhAllDevicesBean implements Serializable {

        /**
         * Kept as free text; nothing here restricts it to known values.
         */
        private String action;
        /**
         * imei1 and imei2 are independent fields; either may be null or equal to the other.
         */
        private String imei1;
        private String imei2;
        private String pwd;
        private String sn;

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

        public String getImei2() {
            return imei2;
        }

        public String getImei1() {
            return imei1;
        }

        public String getAction() {
            return action;
        }

        public void setImei2(String imei2) {
            this.imei2 = imei2;
        }

        public void setImei1(String imei1) {
            this.imei1 = imei1;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }
}
