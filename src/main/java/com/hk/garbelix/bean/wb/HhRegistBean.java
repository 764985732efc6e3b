/*
 * Registration request envelope with its own header and body types. RegistHead holds the same id,
 * request id and time fields as HhBaseBean but is a separate type, so neither can be used in place
 * of the other. RegistBody carries account contact details, an authentication string, app key, app
 * name and version, company, and integer codes for language, ne, os and vendor.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;

public class HhRegistBean implements Serializable {

    private RegistBody body;
    /**
     * Typed as RegistHead rather than HhBaseBean, so a header built for the other envelopes has to
     * be copied field by field to be used here.
     */
    private RegistHead headers;

    public void setHeaders(RegistHead headersBean) {
        this.headers = headersBean;
    }

    public void setBody(RegistBody body) {
        this.body = body;
    }

    public RegistBody getBody() {
        return body;
    }

    public RegistHead getHeaders() {
        return headers;
    }

    public static class RegistHead implements Serializable {

        private String id;
        private String req_id;
        /**
         * Defaults to 0 until setTime is called.
         */
        private long time;

        public String getReq_id() {
            return req_id;
        }

        public long getTime() {
            return time;
        }

        public String getId() {
            return id;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setReq_id(String req_id) {
            this.req_id = req_id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class RegistBody implements Serializable {

        private String company;
        private String email;
        private int languageType;
        /**
         * ne, languageType, os and vendor are ints that default to 0; no range is enforced.
         */
        private int ne;
        private String phone;
        private String authen;
        private String appkey;
        /**
         * name and version share one declaration, and both start null.
         */
        private String name,version;
        private int os;

        public void setVendor(int vendor) {
            this.vendor = vendor;
        }

        /**
         * Declared after its setter; field order has no effect in Java, and like the other int
         * codes it defaults to 0.
         */
        private int vendor;

        public int getVendor() {
            return vendor;
        }

        public void setName(String name) {
            this.name = name;
        }
        public void setVersion(String version) {
            this.version = version;
        }

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setAuthen(String authen) {
            this.authen = authen;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setEmail(String email) {
            this.email = email;
        }
        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }

        public String getAppkey() {
            return appkey;
        }

        public String getAuthen() {
            return authen;
        }

        public String getCompany() {
            return company;
        }

        public String getEmail() {
            return email;
        }

        public int getLanguageType() {
            return languageType;
        }

        public int getNe() {
            return ne;
        }

        public int getOs() {
            return os;
        }

        public String getPhone() {
            return phone;
        }

        public void setLanguageType(int languageType) {
            this.languageType = languageType;
        }

        public void setNe(int ne) {
            this.ne = ne;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
