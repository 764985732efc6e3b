/*
 * Holds one record of app and user ids, a sku and a paid type, an auto-renewal flag, an operate
 * code, and the strings aesResult, sign, timestamp and cloudExpire. Every field has a plain getter
 * and setter with no checks. Only operate has an initializer, so it starts at 1, while the other
 * ints start at 0, the boolean starts false and the strings start null.
 */
package com.hk.garbelix.bean.oss;

import java.io.Serializable;

public class HHH5RspBean implements Serializable {
    private String appId;
    private String app_user_id;                    //用户ID
    private String aesResult;
    private boolean automatic_renewal;
    private int paid_type;
    private String sign;
    private int sku_id;
    private String timestamp;
    /**
     * Starts at 1, so a bean that never calls setOperate reports 1. In the same case sku_id and
     * paid_type report 0.
     */
    private int operate = 1;
    private String cloudExpire;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setCloudExpire(String cloudExpire) {
        this.cloudExpire = cloudExpire;
    }

    public String getCloudExpire() {
        return cloudExpire;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public int getOperate() {
        return operate;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setAesResult(String aesResult) {
        this.aesResult = aesResult;
    }

    public void setApp_user_id(String app_user_id) {
        this.app_user_id = app_user_id;
    }

    public String getAesResult() {
        return aesResult;
    }

    public String getApp_user_id() {
        return app_user_id;
    }

    public void setAutomatic_renewal(boolean automatic_renewal) {
        this.automatic_renewal = automatic_renewal;
    }

    public void setPaid_type(int paid_type) {
        this.paid_type = paid_type;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getPaid_type() {
        return paid_type;
    }

    public int getSku_id() {
        return sku_id;
    }

    /**
     * A boolean getter, so it uses the "is" prefix rather than "get".
     */
    public boolean isAutomatic_renewal() {
        return automatic_renewal;
    }

    @Override
    public String toString() {
        // Lists fields in an order different from their declaration and leaves out appId, so two
        // beans that differ only in appId print the same text.
        return "HHH5RspBean{" +
                "sku_id=" + sku_id +
                ", paid_type=" + paid_type +
                ", app_user_id='" + app_user_id + '\'' +
                ", aesResult='" + aesResult + '\'' +
                ", automatic_renewal=" + automatic_renewal +
                ", sign='" + sign + '\'' +
                ", operate=" + operate +
                ", timestamp='" + timestamp + '\'' +
                ", cloudExpire='" + cloudExpire + '\'' +
                '}';
    }


}
