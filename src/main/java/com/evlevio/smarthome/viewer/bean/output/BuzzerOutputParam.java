/*
 * Holds buzzer output settings as strings and gives some of them back as typed values. The
 * constructor seeds four of the fields, while delay time and sound type start null. The boolean
 * and int views are worked out from the stored strings on every read, so the getters and setters
 * can be mixed freely.
 */
package com.evlevio.smarthome.viewer.bean.output;

public class BuzzerOutputParam {

    private String CtrlType;//短音，长音
    private String AlarmType;//报警类别
    private String SoundName;//声音id
    private String LoopCnt;//播放次数
    private String SoundType;//声音类型
    private String DelayTime;//延时时间

    /**
     * Defaults: control type "1", so getCtrlType() returns true, an empty sound name, and a loop
     * count of one.
     */
    public BuzzerOutputParam() {

        CtrlType = "1";
        AlarmType = "1000";
        SoundName = "";
        LoopCnt = "1";
    }

    public String getAlarmType() {
        return AlarmType;
    }

    /**
     * True only for the exact string "1". "0", null or any other text gives false.
     */
    public boolean getCtrlType() {
        return "1".equals(CtrlType);
    }

    public String getDelayTime() {
        return DelayTime;
    }

    /**
     * Parses on every call. A null or non-numeric count prints a stack trace and reads as 0.
     */
    public int getLoopCnt() {
        int val = 0;
        try {
            val = Integer.parseInt(LoopCnt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public String getSoundName() {
        return SoundName;
    }

    /**
     * SoundType has no default, so before any setter runs, parseInt(null) throws and this returns
     * 0.
     */
    public int getSoundType() {
        int val = 0;
        try {
            val = Integer.parseInt(SoundType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public void setAlarmType(String alarmType) {
        AlarmType = alarmType;
    }

    public void setCtrlType(boolean ctrlType) {
        CtrlType = ctrlType ? "1" : "0";
    }

    public void setCtrlType(String ctrlType) {
        CtrlType = ctrlType;
    }

    public void setDelayTime(String delayTime) {
        DelayTime = delayTime;
    }

    public void setLoopCnt(String loopCnt) {
        LoopCnt = loopCnt;
    }

    public void setSoundName(String soundName) {
        SoundName = soundName;
    }

    public void setSoundType(int soundType) {
        SoundType = String.valueOf(soundType);
    }

    public void setSoundType(String soundType) {
        SoundType = soundType;
    }

    @Override
    public String toString() {
        return "BuzzerOutputParam{" +
                "CtrlType='" + CtrlType + '\'' +
                ", AlarmType='" + AlarmType + '\'' +
                ", SoundName='" + SoundName + '\'' +
                ", LoopCnt='" + LoopCnt + '\'' +
                ", SoundType='" + SoundType + '\'' +
                '}';
    }
}
