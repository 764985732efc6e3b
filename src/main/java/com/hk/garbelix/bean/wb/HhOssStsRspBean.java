/*
 * Response holder whose body carries storage access credentials: an access key id and key, a
 * bucket, an endpoint, a security token and an expiry value.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;

/**
 * Unlike the other response types here, this class does not extend HwResponseBase.
 */
public class HhOssStsRspBean implements Serializable {

    private HhOssStsRspBodyBean body;

    public void setBody(HhOssStsRspBodyBean body) {
        this.body = body;
    }

    public HhOssStsRspBodyBean getBody() {
        return body;
    }

    /**
     * Declared as a non-static inner class, so every instance is bound to an enclosing
     * HhOssStsRspBean and can only be created through one, as in outer.new HhOssStsRspBodyBean().
     */
    public class HhOssStsRspBodyBean implements Serializable {
        private String accessKeyId;
        private String accessKey;
        private String bucket;
        private String enpoint;
        private String securityToken;
        /**
         * A long that defaults to 0 when not set; its unit is not fixed by this class.
         */
        private long expire;

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public void setEnpoint(String enpoint) {
            this.enpoint = enpoint;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        /**
         * The parameters ak and sk fill accessKeyId and accessKey respectively.
         */
        public void setAccessKeyId(String ak) {
            this.accessKeyId = ak;
        }

        public void setAccessKey(String sk) {
            this.accessKey = sk;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public long getExpire() {
            return expire;
        }

        public String getEnpoint() {
            return enpoint;
        }

        public String getBucket() {
            return bucket;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKey() {
            return accessKey;
        }
    }
}
