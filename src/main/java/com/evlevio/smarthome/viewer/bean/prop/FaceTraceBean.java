package com.evlevio.smarthome.viewer.bean.prop;

/**
 * The Face section of a device that follows what it detects: the plain settings plus Trace
 * ("1" on). Trace stays out of the JSON until set.
 */
public class FaceTraceBean extends FaceNBean {
    private String Trace;

    public void setTrace(String trace) {
        Trace = trace;
    }
}
