package com.evlevio.smarthome.viewer.bean.prop;

/**
 * The Human section of the motion alarm prop on a tracking camera: the HumanNBean values and Trace ("1"
 * while the camera follows what it detects).
 */
public class HumanTraceBean extends HumanNBean {
    private String Trace;

    public void setTrace(String trace) {
        Trace = trace;
    }
}
