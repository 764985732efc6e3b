/*
 * Wraps one MediaInfoBean, a record of twelve string fields (ids, names, type, body, title,
 * picture URL, push flag, time, version) and one int notice. The outer class holds only that
 * record. Every value is stored and returned unchanged with no checks, and only the Serializable
 * marker ties the two classes together.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class VoiceBean implements Serializable {

    /**
     * The field is named media_info but its accessors are setMediaInfoBean and getMediaInfoBean,
     * so renaming one of them leaves the other as it is.
     */
    private MediaInfoBean media_info;

    public void setMediaInfoBean(MediaInfoBean media_info) {
        this.media_info = media_info;
    }

    public MediaInfoBean getMediaInfoBean() {
        return media_info;
    }

    /**
     * Static nested, so a record can be built on its own and then passed to setMediaInfoBean.
     */
    public static class MediaInfoBean implements Serializable{
        private String AIIoTID;
        /**
         * Its casing (AIIotName, lowercase t) differs from AIIoTID and AIIoTType, and its
         * accessors copy that casing exactly.
         */
        private String AIIotName;
        private String AIIoTType;
        private String body;
        private String DeviceName;
        private String DID;
        private String EventID;
        /**
         * The only primitive in the record: it reads 0 when unset, while every string field reads
         * null.
         */
        private int notice;
        private String PictureURL;
        private String PushFlag;
        private String Time;
        private String title;
        private String Version;

        public void setAIIoTID(String AIIoTID) {
            this.AIIoTID = AIIoTID;
        }

        public String getAIIoTID() {
            return AIIoTID;
        }

        public void setAIIotName(String AIIotName) {
            this.AIIotName = AIIotName;
        }

        public String getAIIotName() {
            return AIIotName;
        }

        public void setAIIoTType(String AIIoTType) {
            this.AIIoTType = AIIoTType;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getAIIoTType() {
            return AIIoTType;
        }

        public String getBody() {
            return body;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public String getDID() {
            return DID;
        }

        public String getEventID() {
            return EventID;
        }

        public int getNotice() {
            return notice;
        }

        public String getPictureURL() {
            return PictureURL;
        }

        public String getPushFlag() {
            return PushFlag;
        }

        public String getTime() {
            return Time;
        }

        public String getTitle() {
            return title;
        }

        public String getVersion() {
            return Version;
        }

        /**
         * The assignment needs no "this.": the parameter is deviceName in lowercase and does not
         * shadow the capitalized field. The same holds for the other capitalized fields.
         */
        public void setDeviceName(String deviceName) {
            DeviceName = deviceName;
        }

        public void setDID(String DID) {
            this.DID = DID;
        }

        public void setEventID(String eventID) {
            EventID = eventID;
        }

        public void setNotice(int notice) {
            this.notice = notice;
        }

        public void setPictureURL(String pictureURL) {
            PictureURL = pictureURL;
        }

        public void setPushFlag(String pushFlag) {
            PushFlag = pushFlag;
        }

        public void setTime(String time) {
            Time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVersion(String version) {
            Version = version;
        }
    }
}
