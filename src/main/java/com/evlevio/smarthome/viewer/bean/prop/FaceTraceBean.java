package com.evlevio.smarthome.viewer.bean.prop;

/**
 * The Face section of the motion alarm prop on a tracking camera: the FaceNBean values and Trace ("1"
 * while the camera follows what it detects).
 */
public class FaceTraceBean extends FaceNBean {
    private String Trace;

    public void setTrace(String trace) {
        Trace = trace;
    }
}
