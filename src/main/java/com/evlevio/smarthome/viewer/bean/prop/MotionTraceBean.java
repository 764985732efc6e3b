package com.evlevio.smarthome.viewer.bean.prop;

/**
 * The Motion section of the motion alarm prop on a tracking camera: the MotionNBean values and Trace ("1"
 * while the camera follows what it detects).
 */
public class MotionTraceBean extends MotionNBean {
    private String Trace;

    public void setTrace(String trace) {
        Trace = trace;
    }
}
