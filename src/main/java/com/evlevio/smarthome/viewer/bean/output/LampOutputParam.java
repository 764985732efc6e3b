package com.evlevio.smarthome.viewer.bean.output;

/**
 * Param of a lamp output of an alarm policy: on ("1") or off, and how long it stays on.
 */
public class LampOutputParam {
    private String CtrlType;
    private String Duration;

    public String getCtrlType() {
        return CtrlType;
    }

    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }
}
