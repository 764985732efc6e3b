/*
 * Photo entry that extends BasePhotoBean with a file size and a file time, both kept as display
 * strings.
 */
package com.hk.garbelix.bean;

public class CaptureBean extends BasePhotoBean {


    private String fileSize;

    private String fileTime;

    /**
     * Also fills the inherited path and modifyTime; time is the long modification stamp, while
     * fileTime is separate text.
     */
    public CaptureBean(String path, String fileSize, String fileTime, long time) {
        this.path = path;
        this.modifyTime = time;
        this.fileSize = fileSize;
        this.fileTime = fileTime;
    }

    public CaptureBean() {
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileTime() {
        return fileTime;
    }
}
