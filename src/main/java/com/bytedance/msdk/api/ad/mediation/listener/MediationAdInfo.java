/*
 * Mutable holder for one ad's descriptive data: slot id, title, description, image and icon URLs,
 * request id and timeout. It also holds a string extras map and an object extras map, each with a
 * plain getter and setter. Nothing is initialised, so the strings and maps start as null and
 * timeout starts at 0.
 */
package com.bytedance.msdk.api.ad.mediation.listener;

import java.util.Map;

public class MediationAdInfo {
    private String adSlotId;
    private String title;
    private String description;
    private long timeout;
    private String requestId;
    private Map<String, String> extras;
    private String imageUrl;
    private String iconUrl;
    private Map<String, Object> localExtras;

    public String getAdSlotId() {
        return adSlotId;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    /**
     * Stores the caller's map reference with no copy, so any later change the caller makes to that
     * map shows through getExtras.
     */
    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Map<String, Object> getLocalExtras() {
        return localExtras;
    }

    /**
     * Like setExtras, this keeps the caller's map reference itself, so the holder and the caller
     * share one map.
     */
    public void setLocalExtras(Map<String, Object> localExtras) {
        this.localExtras = localExtras;
    }

}
