/*
 * Holds a mutable status record made of an integer code, a message and an enabled flag, filled
 * either by the three-argument constructor or by the setters, and read back through getters.
 */
package com.hihonor.adsdk.base.common;

public class StatusInfo {
    private int code;

    private String message;

    private boolean enabled;

    /**
     * Leaves code at 0, message null and enabled false until the setters are called.
     */
    public StatusInfo() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getMessage() {
        return message;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public StatusInfo(boolean enabled, int code, String message) {
        this.enabled = enabled;
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
