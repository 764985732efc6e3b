package com.hk.garbelix.bean;

/**
 * Local video file entry. fileSize, fileTime and duration are stored as preformatted strings.
 */
public class LocalVIdeoBean extends BasePhotoBean {

    private String fileSize;

    private String fileTime;

    private String duration;

    /**
     * time goes into the inherited modifyTime, and path into the inherited path.
     */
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
