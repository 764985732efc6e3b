/*
 * Response carrying a body that lists device entries, each with sn, platform and passback strings.
 * The toString methods chain together: the outer one prints the body, the body prints its list,
 * and the list prints each entry.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;
import java.util.List;

public class HhAllDeviceSNRspBean extends HwResponseBase {

    private AllDeviceSNBodyRspBean body;

    public void setBody(AllDeviceSNBodyRspBean body) {
        this.body = body;
    }

    public AllDeviceSNBodyRspBean getBody() {
        return body;
    }
    public static class AllDeviceSNBodyRspBean implements Serializable {

        @Override
        public String toString() {
            // Prints 'devices=null' when no list was set. Otherwise List.toString gives the '[a,
            // b]' form, using each entry's own toString.
            return "AllDeviceSNBodyRspBean{" + "devices=" + devices + '}';
        }

        private List<DeviceInfoBean> devices;

        public void setDevices(List<DeviceInfoBean> devices) {
            this.devices = devices;
        }

        public List<DeviceInfoBean> getDevices() {
            return devices;
        }
    }



    public static class DeviceInfoBean implements Serializable {
        private String sn,platform,passback;

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getSn() {
            return sn;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPassback(String passback) {
            this.passback = passback;
        }

        public String getPassback() {
            return passback;
        }

        @Override
        public String toString() {
            return "DeviceInfoBean{" + "sn='" + sn + '\'' + ", platform='" + platform + '\'' + ", passback='" + passback + '\'' + '}';
        }
    }
    @Override
    public  String toString(){
        // A missing body prints as 'body=null' rather than throwing, because string concatenation
        // turns null into 'null'.
        return "HhAllDeviceSNRspBean{body="+body+"}";
    }
}
