/*
 * Request envelope pairing shared header fields with a body that names a device by sn and carries
 * a message as text. HhAbilityMsgBean, with its message id, session id and parameter list, is
 * declared alongside it but is not referenced by the envelope or body types.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;
import java.util.List;

public class HhAbilityReqBean implements Serializable {

    /**
     * Both parts start null and are only filled through their setters.
     */
    private HhAbilityBodyBean body;
    private HhBaseBean headers;

    public void setBody(HhAbilityBodyBean body) {
        this.body = body;
    }

    public HhAbilityBodyBean getBody() {
        return body;
    }

    public void setHeaders(HhBaseBean headers) {
        this.headers = headers;
    }

    public HhBaseBean getHeaders() {
        return headers;
    }

    public static class HhAbilityBodyBean  implements Serializable{

        private String sn;
        private String msg;

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getSn() {
            return sn;
        }

        public String getMsg() {
            return msg;
        }

    }

    public static class HhAbilityMsgBean  implements Serializable{

        private String msg_id;
        private String session_id;

        /**
         * Kept by reference and may be null; entry order is whatever the caller supplies.
         */
        private List<String> pars;

        public void setPars(List<String> pars) {
            this.pars = pars;
        }

        public List<String> getPars() {
            return pars;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setSession_id(String session_id) {
            this.session_id = session_id;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getSession_id() {
            return session_id;
        }
    }
}
