package com.evlevio.smarthome.viewer.bean.prop;

/**
 * The EBike (electric bike) section of the motion alarm prop: Status "1" when the detection is on,
 * and its sensitivity, as the device sends them.
 */
public class EBikeNBean {
    private String Status;
    private String Sensitive;
}
