package com.evlevio.smarthome.viewer.bean.config;

/**
 * AI abilities of a device.
 */
public class AIInfoBean {

    private boolean supportAIFace;

    public boolean isSupportAIFace() {
        return supportAIFace;
    }

    public void setSupportAIFace(boolean supportAIFace) {
        this.supportAIFace = supportAIFace;
    }

    private boolean timerbuzzer;

    /** Whether the timed buzzer of the AI package is on. */
    public boolean isTimerbuzzer() {
        return timerbuzzer;
    }
}
