/*
 * Holds a serializable two-part message: a headers object and a nested body of four strings (name,
 * authen, email, phone). Callers fill it through setters and read it back through getters. Nothing
 * is validated, so every field stays null until it is set. Java serialization of the whole object
 * also needs the runtime type assigned to headers to be serializable.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;

public class HhUnRegistBean implements Serializable {

    private HhUnRegistBodyBean body;
    private com.hk.garbelix.bean.wb.HhBaseBean headers;

    public void setBody(HhUnRegistBodyBean body) {
        this.body = body;
    }

    public HhUnRegistBodyBean getBody() {
        return body;
    }

    public void setHeaders(com.hk.garbelix.bean.wb.HhBaseBean headers) {
        this.headers = headers;
    }

    public com.hk.garbelix.bean.wb.HhBaseBean getHeaders() {
        return headers;
    }

    /**
     * Static, so a body can be built on its own and passed to setBody without an outer instance.
     */
    public static class HhUnRegistBodyBean implements Serializable{

        private String name;
        private String authen;
        private String email;
        private String phone;

        public void setName(String name) {
            this.name = name;
        }

        public void setAuthen(String authen) {
            this.authen = authen;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public String getAuthen() {
            return authen;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

    }
}
