package com.evlevio.smarthome.viewer.bean.prop;

/**
 * A motion prop in the older layout, read only for the sections MotionProp takes over.
 */
public class MotionPropOld {
    private MotionProp.MotionBean Motion;
    private MotionProp.HumanBean Human;
    private MotionProp.EBikeBean EBike;

    public MotionProp.MotionBean getMotion() {
        return Motion;
    }

    public MotionProp.HumanBean getHuman() {
        return Human;
    }

    public MotionProp.EBikeBean getEBike() {
        return EBike;
    }
}
