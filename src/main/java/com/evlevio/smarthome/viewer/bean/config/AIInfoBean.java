package com.evlevio.smarthome.viewer.bean.config;

/**
 * AI abilities of a device.
 */
public class AIInfoBean {

    private boolean supportAIFace;

    private boolean timerbuzzer;

    public boolean isSupportAIFace() {
        return supportAIFace;
    }

    public void setSupportAIFace(boolean supportAIFace) {
        this.supportAIFace = supportAIFace;
    }

    /** The buzzer sounds on the AI timer events. */
    public boolean isTimerbuzzer() {
        return timerbuzzer;
    }
}
