package com.evlevio.smarthome.viewer.bean.prop;

/**
 * The EBike section of an alarm policy's prop, carried through unchanged.
 */
public class EBikeNBean {
    private String Sensitive;
    private String Status;
}
