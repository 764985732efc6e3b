package com.evlevio.smarthome.viewer.bean.prop;

/**
 * The older layout of the motion alarm prop: only the Motion, Human and EBike sections, which
 * MotionProp takes over when the newer layout does not parse.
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
