/*
 * Models a response whose data part holds a nextMarker string and a list of entries, each entry
 * pairing a list of time-slot strings with a videoM3u8 string. It extends HhHttpBase and adds only
 * data. The toString methods chain downward: the outer one prints data, which prints its list, and
 * List.toString calls each entry's toString, so one call renders the whole tree.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;
import java.util.List;

public class VideoListRsp extends HhHttpBase {

    private VideoListDataRsp data;

    public VideoListDataRsp getData() {
        return data;
    }

    public void setData(VideoListDataRsp data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VideoListRsp{" +
                "data=" + data +
                '}';
    }

    public static class VideoListDataRsp implements Serializable {
        private String nextMarker;
        /**
         * May be null if never set; toString then prints "list=null" and getList returns null, so
         * callers that iterate it must check first.
         */
        private List<VideoDataListRsp> list;

        public void setNextMarker(String nextMarker) {
            this.nextMarker = nextMarker;
        }

        public void setList(List<VideoDataListRsp> list) {
            this.list = list;
        }

        public String getNextMarker() {
            return nextMarker;
        }

        public List<VideoDataListRsp> getList() {
            return list;
        }

        @Override
        public String toString() {
            return "VideoListDataRsp{" +
                    "nextMarker='" + nextMarker + '\'' +
                    ", list=" + list +
                    '}';
        }
    }

    public static class VideoDataListRsp implements Serializable {
        private List<String> timeSlot;
        private String videoM3u8;

        public void setTimeSlot(List<String> timeSlot) {
            this.timeSlot = timeSlot;
        }

        public void setVideoM3u8(String videoM3u8) {
            this.videoM3u8 = videoM3u8;
        }

        public List<String> getTimeSlot() {
            return timeSlot;
        }

        public String getVideoM3u8() {
            return videoM3u8;
        }

        /**
         * Prints videoM3u8 before timeSlot, the reverse of field order, e.g.
         * VideoDataListRsp{videoM3u8='a', timeSlot=[x, y]}.
         */
        @Override
        public String toString() {
            return "VideoDataListRsp{" +
                    "videoM3u8='" + videoM3u8 + '\'' +
                    ", timeSlot=" + timeSlot +
                    '}';
        }
    }
}
