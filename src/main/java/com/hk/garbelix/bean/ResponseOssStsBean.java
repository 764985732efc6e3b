/*
 * Models a response with a code, a message and a nested SubResponseOssStsBean. The nested bean
 * carries accessKey, accessKeyId, securityToken, bucket, enpoint, region and expire.
 * SubResponseOssStsBean is a non-static inner class, so code that builds one needs an enclosing
 * ResponseOssStsBean.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class ResponseOssStsBean implements Serializable{

    /**
     * code has a getter but no setter, so it can only be filled by writing the field directly, as
     * reflective JSON mapping does.
     */
    private  String code;
    public  void setData(SubResponseOssStsBean data){this.data = data;}
    public  void setMsg(String msg){this.msg = msg;}

    public String getMsg(){
        return this.msg;
    }
    public SubResponseOssStsBean getData() {
        return data;
    }

    public String getCode() {
        return code;
    }
    /**
     * msg and data are declared after the methods that use them, which Java allows because a
     * field's scope covers the whole class body.
     */
    private String msg;
    private SubResponseOssStsBean data;
    public class SubResponseOssStsBean implements Serializable {

        private String accessKey;
        private String accessKeyId;
        private String bucket;
        private String enpoint;
        /**
         * expire is a long that reads 0 when absent; this class does not fix its unit.
         */
        private long expire;
        private String region;
        private String securityToken;

        public String getAccessKey() {
            return accessKey;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getBucket() {
            return bucket;
        }

        public String getEnpoint() {
            return enpoint;
        }

        public long getExpire() {
            return expire;
        }

        public String getRegion() {
            return region;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setAccessKey(String accessKey) {
            this.accessKey = accessKey;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setEnpoint(String enpoint) {
            this.enpoint = enpoint;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }
    }
}
