/*
 * Holds the common data of an analytics event: identifiers, name, type, content and timestamp as
 * strings, plus a duration that starts at zero. Subclasses inherit the accessors. addToGroup sorts
 * events into lists keyed by an array name inside a map the caller supplies. copyTo transfers the
 * identifying fields from one event to another.
 */
package com.hihonor.hianalytics.hnha;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseEvent {
    protected String appId;
    protected String content;
    protected String deviceId;
    protected long duration = 0;
    protected String eventName;
    protected String eventType;
    protected String sessionId;
    protected String timestamp;
    protected String userId;

    /**
     * Creates a list the first time a name is seen and always writes the list back, so a new
     * bucket gets registered. For example, two calls with name "a" on an empty map leave {"a":
     * [first, second]} in call order.
     */
    public static void addToGroup(Map<String, List<BaseEvent>> eventGroups, BaseEvent event, String arrayName) {
        List<BaseEvent> eventList = eventGroups.get(arrayName);
        if (eventList == null) {
            eventList = new ArrayList<>();
        }
        eventList.add(event);
        eventGroups.put(arrayName, eventList);
    }

    public String getEventName() {
        return this.eventName;
    }

    /**
     * Copies eight fields through the setters, so any subclass overrides of those setters run.
     * Duration is not among them, so the target keeps its own value. A null target is ignored.
     */
    public void copyTo(BaseEvent another) {
        if (another != null) {
            another.setEventType(getEventType());
            another.setTimestamp(getTimestamp());
            another.setContent(getContent());
            another.setSessionId(getSessionId());
            another.setAppId(getAppId());
            another.setEventName(getEventName());
            another.setUserId(getUserId());
            another.setDeviceId(getDeviceId());
        }
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return this.eventType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return this.content;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return this.timestamp;
    }
}
