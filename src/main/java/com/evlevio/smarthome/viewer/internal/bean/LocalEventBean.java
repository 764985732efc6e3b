package com.evlevio.smarthome.viewer.internal.bean;

import com.evlevio.smarthome.viewer.bean.config.EventBean;

/**
 * An event on the timeline with the face event nearest before it, whose capture may be shown in
 * its place.
 */
public class LocalEventBean extends EventBean {
    private LocalEventBean faceEvent;

    /** The face event before this one; an empty event (no time, no faces) when there is none. */
    public LocalEventBean getFaceEvent() {
        return faceEvent != null ? faceEvent : new LocalEventBean();
    }

    public void setFaceEvent(LocalEventBean faceEvent) {
        this.faceEvent = faceEvent;
    }
}
