/*
 * Holds one process-wide list of device ids to order; getInstance creates the single instance
 * lazily and checks again inside a class lock, so concurrent first calls construct only one
 * object.
 */
package com.hk.garbelix.util;

import java.util.ArrayList;
import java.util.List;

public class OrderChargePackage {//订购套餐包裹信息

    private List<String> deviceList = new ArrayList<>();//需要订购的设备id列表

    private static OrderChargePackage instance;

    private OrderChargePackage() {
    }

    public static OrderChargePackage getInstance() {
        if (instance == null) {
            synchronized (OrderChargePackage.class) {
                if (instance == null) {
                    instance = new OrderChargePackage();
                }
            }
        }
        return instance;
    }
}
