package com.evlevio.smarthome.viewer.api.purchase.bean;

/**
 * What to pay: the package, the pay platform and the page to show after paying.
 */
public class PayInfoBean {

    private String poid;
    private String platform;
    private String show_url;

    public String getPoid() {
        return poid;
    }

    public void setPoid(String poid) {
        this.poid = poid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getShow_url() {
        return show_url;
    }

    public void setShow_url(String show_url) {
        this.show_url = show_url;
    }

}
