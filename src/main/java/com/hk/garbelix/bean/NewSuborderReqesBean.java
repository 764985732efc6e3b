/*
 * Holds six String parameters (nonce_str, package, partner_id, prepay_id, sign and time_stamp),
 * each with a getter and setter and no checks.
 */
package com.hk.garbelix.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewSuborderReqesBean implements Serializable {

    private String nonce_str;
    /**
     * package is a Java keyword, so the Gson annotation maps the JSON key package onto
     * signPackage.
     */
    @SerializedName("package")
    private String signPackage;
    private String partner_id;
    private String prepay_id;
    private String sign;
    /**
     * time_stamp is a String rather than a number, so it is carried as received with no
     * conversion.
     */
    private String time_stamp;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public String getSignPackage() {
        return signPackage;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setSignPackage(String signPackage) {
        this.signPackage = signPackage;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }
}
