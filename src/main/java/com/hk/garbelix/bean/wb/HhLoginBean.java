/*
 * Login request envelope pairing shared headers with a SocketLoginBody. HhLoginBody, declared
 * inside, holds account identity, credentials, and app and client details, with integer codes for
 * os, vendor, net and language. The envelope's body field uses the separate type SocketLoginBody,
 * not HhLoginBody. The toString methods print every field, and the envelope delegates to the
 * toString of its headers and body.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;

public class HhLoginBean implements Serializable {

    private HhBaseBean headers;
    private SocketLoginBody body;

    public void setHeaders(HhBaseBean headersBean) {
        this.headers = headersBean;
    }

    public HhBaseBean getHeaders() {
        return headers;
    }

    public SocketLoginBody getBody() {
        return body;
    }

    public void setBody(SocketLoginBody body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // HhBaseBean has no toString of its own, so headers print in Object's default form; a null
        // part prints as 'null'.
        return "HhLoginBean{" +
                "headers=" + headers +
                ", body=" + body +
                '}';
    }

    /**
     * Static nested, so it can be created without an HhLoginBean.
     */
    public static class HhLoginBody implements Serializable {
        private String name;
        private String phone;
        private String email;
        private String authen;
        private String appkey;
        /**
         * os, vendor, net and languageType are ints that default to 0 when not set; nothing here
         * checks their range.
         */
        private int os;
        private int vendor;
        private int net;
        private int languageType;
        private String version;
        private String company;
        /**
         * Holds whatever string the caller provides; this class does no hashing itself.
         */
        private String passwdMD5;

        public String getPasswdMD5() {
            return passwdMD5;
        }

        public void setPasswdMD5(String passwdMD5) {
            this.passwdMD5 = passwdMD5;
        }

        public void setVendor(int vendor) {
            this.vendor = vendor;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public void setLanguageType(int languageType) {
            this.languageType = languageType;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNet(int net) {
            this.net = net;
        }

        public String getCompany() {
            return company;
        }

        public String getAppkey() {
            return appkey;
        }

        public String getVersion() {
            return version;
        }

        public int getLanguageType() {
            return languageType;
        }

        public int getNet() {
            return net;
        }

        public int getOs() {
            return os;
        }

        public int getVendor() {
            return vendor;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setAuthen(String authen) {
            this.authen = authen;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getAuthen() {
            return authen;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes and ints are not, so an unset string
            // shows as 'null' inside quotes and an unset int shows as 0.
            return "HhLoginBody{" +
                    "name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", email='" + email + '\'' +
                    ", authen='" + authen + '\'' +
                    ", appkey='" + appkey + '\'' +
                    ", os=" + os +
                    ", vendor=" + vendor +
                    ", net=" + net +
                    ", languageType=" + languageType +
                    ", version='" + version + '\'' +
                    ", company='" + company + '\'' +
                    ", passwdMD5='" + passwdMD5 + '\'' +
                    '}';
        }
    }
}
