package com.hk.garbelix.bean;

/**
 * A video file on the phone: its size, date and length as shown in the album.
 */
public class LocalVIdeoBean extends BasePhotoBean {

    private final String fileSize;
    private final String fileTime;
    private final String duration;

    public LocalVIdeoBean(String path, String fileSize, String fileTime, String duration, long time) {
        this.path = path;
        this.modifyTime = time;
        this.fileSize = fileSize;
        this.fileTime = fileTime;
        this.duration = duration;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileTime() {
        return fileTime;
    }

    public String getDuration() {
        return duration;
    }
}
