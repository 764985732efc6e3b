package com.evlevio.smarthome.viewer.bean.prop;

/**
 * The Motion section of a device that follows what it detects: the plain settings plus Trace
 * ("1" on). Trace stays out of the JSON until set.
 */
public class MotionTraceBean extends MotionNBean {
    private String Trace;

    public void setTrace(String trace) {
        Trace = trace;
    }
}
