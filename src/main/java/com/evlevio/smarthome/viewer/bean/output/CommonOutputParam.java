package com.evlevio.smarthome.viewer.bean.output;

/**
 * Output of a switch-like IoT (e.g. the status lamp): CtrlType "1" turns it on, "0" off.
 */
public class CommonOutputParam {

    private String CtrlType;

    public CommonOutputParam(String ctrlType) {
        CtrlType = ctrlType;
    }
}
