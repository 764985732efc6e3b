/*
 * Holds a device's record settings as the strings the device uses, with plain getters and setters.
 */
package com.evlevio.smarthome.viewer.bean.prop;

/**
 * Record settings of a device: full-time recording, the stream and loop recording ("1" on).
 */
public class RecordProp {

    private String RecordFull;
    private String StreamID;
    private String RecordLoop;

    public String getRecordFull() {
        return RecordFull;
    }

    /**
     * The parameter has the field's name, so this. is what makes the assignment reach the field;
     * without it, the setter would assign the parameter to itself.
     */
    public void setRecordFull(String RecordFull) {
        this.RecordFull = RecordFull;
    }

    public String getStreamID() {
        return StreamID;
    }

    public void setStreamID(String StreamID) {
        this.StreamID = StreamID;
    }

    public String getRecordLoop() {
        return RecordLoop;
    }

    public void setRecordLoop(String RecordLoop) {
        this.RecordLoop = RecordLoop;
    }

}
