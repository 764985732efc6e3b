/*
 * Holds one order as plain fields, set one by one by whoever builds it. Its only logic is
 * compareTo, which orders by the creation time text alone, so sorting a list of orders puts the
 * newest first and an order without a time last.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

/**
 * An order of either cloud platform as the order list and detail show it: status 1 waiting, 2
 * paid, 3 refunded, 4 cancelled, payType weixin / alipay / paypal / applepay. Sorted newest
 * first by creation time.
 */
public class PlatformOrderBean implements Serializable, Comparable<PlatformOrderBean> {
    /**
     * The flag is kept as given; setElraNorPlatForm below writes it under the bean-style name
     * without the is prefix.
     */
    private boolean isElraNorPlatForm;
    private String orderName;
    private String orderPrice;
    private String orderCreateTime;
    private String orderNo;
    /**
     * Plain int with no range check: values outside the codes in the class comment are stored as
     * they come.
     */
    private int status;
    private String payType;
    private String deviceId;
    private String serverType;
    private String symbolType;

    public boolean isElraNorPlatForm() {
        return isElraNorPlatForm;
    }

    public void setElraNorPlatForm(boolean elraNorPlatForm) {
        isElraNorPlatForm = elraNorPlatForm;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getSymbolType() {
        return symbolType;
    }

    public void setSymbolType(String symbolType) {
        this.symbolType = symbolType;
    }

    /** Creation times are "yyyy-MM-dd HH:mm:ss" text, so the later one sorts first. */
    @Override
    public int compareTo(PlatformOrderBean other) {
        // A null time on either side counts as empty text, which sorts below any real time.
        String mine = orderCreateTime == null ? "" : orderCreateTime;
        String theirs = other.orderCreateTime == null ? "" : other.orderCreateTime;
        // The arguments are swapped to get descending order. If this time and the other first
        // differ at a day digit, '2' here and '1' there, theirs.compareTo(mine) is negative, so
        // this order sorts before the other.
        return theirs.compareTo(mine);
    }
}
