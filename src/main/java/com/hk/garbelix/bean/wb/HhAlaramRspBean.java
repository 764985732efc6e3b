/*
 * Response holder whose body lists alarm pictures, plus a paging marker. Each picture entry
 * derives its object id, time and alarm type from the picture path rather than from the stored
 * fields. The object id strips a fixed prefix, and time and type come from splitting the file name
 * at its single underscore. The setters for those three values still store into fields, which only
 * toString reads.
 */
package com.hk.garbelix.bean.wb;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class HhAlaramRspBean extends HwResponseBase {
    public static final String OBJCECT_PRE="http://cdn.vendor.example/";

    private Body body;
    private String nextMarker;

    public void setBody(Body body) {
        this.body = body;
    }

    public Body getBody() {
        return body;
    }
    public String getNextMarker() {
        return nextMarker;
    }

    public void setNextMarker(String nextMarker) {
        this.nextMarker = nextMarker;
    }
    public static class Body implements Serializable{

        private List<Pic> list;

        public void setList(List<Pic> list) {
            this.list = list;
        }

        public List<Pic> getList() {
            return list;
        }
    }


    public static class Pic implements Serializable{
        private String picture;
        private String objectId;
        private String alarmType;
        private String time;

        public void setObjectId(String object_id) {
            this.objectId = object_id;
        }

        public String getObjectId() {
            // Returns an empty string, not null, when no picture is set. Otherwise every
            // occurrence of the prefix is removed, so a path without the prefix comes back
            // unchanged.
            if (TextUtils.isEmpty(picture)) {
                return "";
            }
            return picture.replace(OBJCECT_PRE,"");
        }

        public void setTime(String time) {
            this.time = time;
        }

        // The file name has the form "<time>_<alarmType>.<ext>"
        public String getTime() {
            // Example: 'a/b/123_fire.jpg' gives the name '123_fire.jpg', which splits into ['123',
            // 'fire.jpg'], so the result is '123'. A path with no '/' is used whole, because
            // lastIndexOf returns -1 and the substring then starts at 0.
            if (!TextUtils.isEmpty(picture)) {
                String name = picture.substring(picture.lastIndexOf("/")+1);
                if (!TextUtils.isEmpty(name)) {
                    String[] arr =name.split("_");
                    // Any other part count returns ''. Two underscores give three parts, and a
                    // name ending in '_' gives one part, because split drops trailing empty
                    // strings.
                    if (arr!=null&&2==arr.length) {
                        return arr[0];
                    }
                }
            }
            return "";
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public String getAlarmType() {
            if (!TextUtils.isEmpty(picture)) {
                String name = picture.substring(picture.lastIndexOf("/")+1);
                if (!TextUtils.isEmpty(name)) {
                    String[] arr =name.split("_");
                    if (arr!=null&&2==arr.length) {
                        // Cuts the second part at its first dot, so 'fire.jpg' gives 'fire'; that
                        // part is expected to contain a dot.
                        return arr[1].substring(0, arr[1].indexOf("."));
                    }
                }
            }
            return "";
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPicture() {
            return picture;
        }

        @Override
        public String toString() {
            return "Pic{" + "picture='" + picture + '\'' + ", alarmType='" + alarmType + '\'' + ", time='" + time + '\'' + ", objectId='" + objectId + '\'' + '}';
        }
    }

}
