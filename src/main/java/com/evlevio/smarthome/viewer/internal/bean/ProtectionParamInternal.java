/*
 * Plain holder for a protection parameter string and the current mode number. The setters store
 * values as given without checking.
 */
package com.evlevio.smarthome.viewer.internal.bean;

public class ProtectionParamInternal {

    private String param;
    private int curMode;

    public int getCurMode() {
        return curMode;
    }

    public String getParam() {
        return param;
    }

    public void setCurMode(int curMode) {
        this.curMode = curMode;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
