/*
 * Records whether a paid service for one event id is open, together with its purchase time as
 * text. Equality and hash use eventId alone, so buyTime and the open flag are ignored. For
 * example, (5, true) equals (5, false), and a HashSet keeps only whichever was added first.
 */
package com.hk.garbelix.bean;

import java.io.Serializable;
import java.util.Objects;

public class EventServiceTypeBean implements Serializable {

    private int eventId = 0;

    private boolean isOpen = false;//0没有开通并购买   1 开通并购买


    private String buyTime = "";

    public EventServiceTypeBean() {
    }


    public EventServiceTypeBean(int eventId, boolean isOpen) {
        this.eventId = eventId;
        this.isOpen = isOpen;
    }


    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once. Null and objects of other types fail the instanceof
        // check and are unequal.
        if (this == o) return true;
        if (!(o instanceof EventServiceTypeBean)) return false;
        EventServiceTypeBean that = (EventServiceTypeBean) o;
        return eventId == that.eventId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(eventId);
    }
}
