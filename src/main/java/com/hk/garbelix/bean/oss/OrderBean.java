/*
 * Holds paging input (pageSize, pageIndex, tab) together with the sign and app_user_id strings.
 * Every field starts at null or 0 and changes only through its setter, with no range check.
 */
package com.hk.garbelix.bean.oss;

import java.io.Serializable;

public class OrderBean implements Serializable {
    private String sign;
    private String app_user_id;
    /**
     * No default value: pageSize stays 0 until set, unlike the 24 in VideoListBean.
     */
    private int pageSize;
    /**
     * Accepts any int, including 0 or a negative value, because nothing here validates it.
     */
    private int pageIndex;
    private int tab;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setApp_user_id(String app_user_id) {
        this.app_user_id = app_user_id;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public String getSign() {
        return sign;
    }

    public String getApp_user_id() {
        return app_user_id;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTab() {
        return tab;
    }

    public int getPageSize() {
        return pageSize;
    }
}
