/*
 * Groups a combined list of PlatformOrderBean with two boolean flags named for TorreLia and
 * ElraNor orders.
 */
package com.hk.garbelix.bean;

import java.util.List;

public class OrderListTotalBean {


    /**
     * Both flags start true and turn false only through their setters; totalList stays null until
     * setTotalList runs.
     */
    private boolean hasTorreLiaOrders = true;
    private boolean hasElraNorOrders = true;
    private List<PlatformOrderBean> totalList ;

    public boolean isHasTorreLiaOrders() {
        return hasTorreLiaOrders;
    }

    public void setHasTorreLiaOrders(boolean hasTorreLiaOrders) {
        this.hasTorreLiaOrders = hasTorreLiaOrders;
    }

    public boolean isHasElraNorOrders() {
        return hasElraNorOrders;
    }

    public void setHasElraNorOrders(boolean hasElraNorOrders) {
        this.hasElraNorOrders = hasElraNorOrders;
    }

    public List<PlatformOrderBean> getTotalList() {
        return totalList;
    }

    public void setTotalList(List<PlatformOrderBean> totalList) {
        this.totalList = totalList;
    }
}
