/*
 * Serializable holder for an app update response: result code, timestamp, description, message and
 * type, plus a data object with an app id, a version and a list of per-language update texts. Both
 * nested classes are inner classes bound to an enclosing AppUpdateBean instance.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;
import java.util.List;

public class AppUpdateBean implements Serializable {

    private DataAppUpdateBean data;
    private int code;
    private long timestamp;
    private String desc;
    private String msg;
    private String type;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataAppUpdateBean data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public DataAppUpdateBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDesc() {
        return desc;
    }

    public String getMsg() {
        return msg;
    }

    public String getType() {
        return type;
    }

    /**
     * Non-static inner class: creating one in code needs an outer instance, as in outer.new
     * DataAppUpdateBean(), and serializing it also writes out that enclosing AppUpdateBean.
     */
    public class DataAppUpdateBean implements Serializable {

        private String appid;
        private String version;
        /**
         * Null until setUpdateinfo is called; each entry pairs an int language code with its text.
         */
        private List<Updateinfo> updateinfo;

        public List<Updateinfo> getUpdateinfo() {
            return updateinfo;
        }

        public String getAppid() {
            return appid;
        }

        public String getVersion() {
            return version;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setUpdateinfo(List<Updateinfo> updateinfo) {
            this.updateinfo = updateinfo;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /**
     * Also a non-static inner class tied to an enclosing AppUpdateBean instance; lang is an int
     * code and is 0 when unset.
     */
    public class Updateinfo implements Serializable {

        private int lang;
        private String content;

        public int getLang() {
            return lang;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLang(int lang) {
            this.lang = lang;
        }
    }
}
