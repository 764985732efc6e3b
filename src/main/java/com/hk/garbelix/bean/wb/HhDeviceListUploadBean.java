/*
 * Flat holder for one device's serial number, two IMEI values and a sharing flag.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;

public class HhDeviceListUploadBean implements Serializable {
    private String sn;
    /**
     * The parameter name differs from the field name, but the value is stored in sn.
     */
    public void setSn(String deviceid) {
        this.sn = deviceid;
    }

    public String getSn() {
        return sn;
    }
    private String imei2;
    private String imei1;

    public String getImei2() {
        return imei2;
    }

    public String getImei1() {
        return imei1;
    }

    public void setImei2(String imei2) {
        this.imei2 = imei2;
    }

    public void setImei1(String imei1) {
        this.imei1 = imei1;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    /**
     * An int that defaults to 0; no range is enforced.
     */
    private int is_share;

}
