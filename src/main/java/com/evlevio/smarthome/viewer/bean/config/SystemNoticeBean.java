/*
 * Holds a server notice's title, content and time as strings.
 */
package com.evlevio.smarthome.viewer.bean.config;

/**
 * A system notice from the server.
 */
public class SystemNoticeBean {

    private String title;
    private String content;
    /**
     * The time is a string; no format is enforced or parsed here.
     */
    private String time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
