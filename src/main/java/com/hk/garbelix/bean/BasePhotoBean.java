/*
 * Serializable base for photo entries holding a file path and a modification time; the fields are
 * protected so subclasses such as CaptureBean assign them directly.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;

public class BasePhotoBean implements Serializable {
    protected long modifyTime;
    protected String path;

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
