/*
 * Holds record output settings as strings: a control flag read as a boolean, a duration read as an
 * int, and a stream id.
 */
package com.evlevio.smarthome.viewer.bean.output;

public class RecordOutputParam {

    private String CtrlType;//开始，停止
    private String Duration;//时长
    private String StreamID;//码流ID

    public boolean getCtrlType() {
        return "1".equals(CtrlType);
    }

    /**
     * Falls back to 30, not 0, when Duration is null or not numeric.
     */
    public int getDuration() {
        int val = 30;
        try {
            val = Integer.parseInt(Duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public String getStreamID() {
        return StreamID;
    }

    public void setCtrlType(boolean ctrlType) {
        CtrlType = ctrlType ? "1" : "0";
    }

    public void setDuration(int duration) {
        Duration = String.valueOf(duration);
    }

    public void setStreamID(String streamID) {
        StreamID = streamID;
    }
}
