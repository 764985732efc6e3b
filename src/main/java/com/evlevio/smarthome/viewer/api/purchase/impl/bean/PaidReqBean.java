package com.evlevio.smarthome.viewer.api.purchase.impl.bean;

/**
 * Request to verify the payment of an order.
 */
public class PaidReqBean {
    private final String orderno;
    private final String ts;
    private final String platform;

    public PaidReqBean(String orderno, String ts, String platform) {
        this.orderno = orderno;
        this.ts = ts;
        this.platform = platform;
    }
}
