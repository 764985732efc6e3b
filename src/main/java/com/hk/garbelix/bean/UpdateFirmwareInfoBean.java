/*
 * Holds a status reply made of an int code, desc and msg texts, a timestamp string and a nested
 * DataModel. The DataModel carries an app id, a version string and a list of Updateinfo entries,
 * each pairing a content string with an int lang. All three classes only store values: none of
 * them checks its input. Each field stays null or zero until its setter writes it, and the getters
 * return the same references that were stored.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;
import java.util.List;

public class UpdateFirmwareInfoBean implements Serializable {

    /**
     * An int defaults to 0, so a bean whose code was never set reports 0, the same as one where 0
     * was set on purpose.
     */
    private int code;
    private DataModel data;
    private String desc;
    private String msg;
    private String timestamp;


    public DataModel getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getMsg() {
        return msg;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataModel data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // String concatenation prints unset fields as null, for example desc='null' inside the
        // quotes, and data=null when no DataModel was set.
        return "UpdateFirmwareInfoBean{" +
                "code=" + code +
                ", data=" + data +
                ", desc='" + desc + '\'' +
                ", msg='" + msg + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }

    /**
     * Static nested, so a DataModel can be created and serialized without an
     * UpdateFirmwareInfoBean around it.
     */
    public static class DataModel implements Serializable {

        private String appid;
        private String version;
        /**
         * The list may be null, and it is held by reference: a caller who changes the list
         * returned by getUpdateinfo also changes what this bean holds.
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

        @Override
        public String toString() {
            return "DataModel{" +
                    "appid='" + appid + '\'' +
                    ", updateinfo=" + updateinfo +
                    ", version='" + version + '\'' +
                    '}';
        }
    }

    /**
     * Static nested like DataModel; one instance holds the content for one lang value.
     */
    public static class Updateinfo implements Serializable {

        private String content;
        /**
         * Defaults to 0 when it is never set.
         */
        private int lang;

        public int getLang() {
            return lang;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setLang(int lang) {
            this.lang = lang;
        }

        @Override
        public String toString() {
            return "Updateinfo{" +
                    "content='" + content + '\'' +
                    ", lang=" + lang +
                    '}';
        }
    }
}
