package com.hk.garbelix.bean;

/**
 * What the pay page asks the app to pay, parsed from its JS message: the order id, the pay
 * platform, the device and the phone number.
 */
public class PayInfoBean {
    private String poid;
    private String platform;
    private String did;
    private String phoneNo;

    public String getPoid() {
        return poid;
    }

    public String getPlatform() {
        return platform;
    }

    public String getDid() {
        return did;
    }

    public String getPhoneNo() {
        return phoneNo;
    }
}
