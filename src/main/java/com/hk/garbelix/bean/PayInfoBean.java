package com.hk.garbelix.bean;

import java.io.Serializable;

/**
 * Payment request that a web page of the mall passes in its URL (JSON after the "?"): the pay
 * platform, the device, the product order id and, for a 4G plan, the SIM number.
 */
public class PayInfoBean implements Serializable {
    private String platform;
    private String did;
    private String poid;
    private String phoneNo;

    public String getPlatform() {
        return platform;
    }

    public String getDid() {
        return did;
    }

    public String getPoid() {
        return poid;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
}
