/*
 * Groups the per-detector settings for e-bike, face, fence, motion and human detection into one
 * object. It is built from a MotionPropOld, whose motion, human and e-bike beans are carried over.
 * Face and Fence stay null until their setters are called. Each nested bean stores values as
 * strings and parses them on read, with defaults for missing or malformed text.
 */
package com.evlevio.smarthome.viewer.bean.prop;

import com.evlevio.smarthome.viewer.constant.Sensitivity;

public class MotionProp {

    private EBikeBean EBike;
    private FaceBean Face;
    private FenceProp Fence;
    private MotionBean Motion;
    private HumanBean Human;

    /**
     * With a null argument, all five beans stay null. Otherwise only Motion, Human and EBike are
     * taken from the old object's getters; Face and Fence are not read from it.
     */
    public MotionProp(MotionPropOld property) {
        if(property!=null){
            this.Motion = property.getMotion();
            this.Human = property.getHuman();
            this.EBike = property.getEBike();
        }
    }

    public EBikeBean getEBike() {
        return EBike;
    }

    public FaceBean getFace() {
        return Face;
    }

    public FenceProp getFence() {
        return Fence;
    }

    public HumanBean getHuman() {
        return Human;
    }

    public MotionBean getMotion() {
        return Motion;
    }

    public void setEBike(EBikeBean EBike) {
        this.EBike = EBike;
    }

    public void setFace(FaceBean face) {
        Face = face;
    }

    public void setFence(FenceProp fence) {
        Fence = fence;
    }

    public void setHuman(HumanBean Human) {
        this.Human = Human;
    }

    public void setMotion(MotionBean Motion) {
        this.Motion = Motion;
    }

    /**
     * Holds only the sensitivity and on/off status for e-bike detection, defaulting to LOW and
     * "0".
     */
    public static class EBikeBean {

        private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
        private String Status = "0";

        /**
         * The LOW fallback is assigned inside the catch block, so text such as "abc" yields LOW
         * rather than 0.
         */
        public int getSensitive() {
            int sensitive;
            try {
                sensitive = Integer.parseInt(Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
                sensitive = Sensitivity.LOW.intValue();
            }
            return sensitive;
        }

        /**
         * Only "1" reads as enabled.
         */
        public boolean getStatus() {
            return Status.equals("1");
        }

        public void setSensitive(int sensitive) {
            Sensitive = String.valueOf(sensitive);
        }

        public void setStatus(String status) {
            Status = status;
        }
    }

    /**
     * Face-detection settings. The constructor sets Trace and DiscernFlag to empty text and
     * Interval to "30". As a result, getTrace returns false and getDiscernFlag returns 0 until
     * they are set.
     */
    public static class FaceBean {
        private String ActiveTime;
        private String DiscernFlag;
        private String Interval;
        private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
        private String Status = "0";
        private String Trace;

        public FaceBean() {
            Trace = "";
            Interval = "30";
            DiscernFlag = "";
        }

        public int getActiveTime() {
            int activeTime = 0;
            try {
                activeTime = Integer.parseInt(ActiveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return activeTime;
        }

        /**
         * An empty DiscernFlag makes parseInt throw, so 0 is returned; FaceNBean instead defaults
         * this flag to "1".
         */
        public int getDiscernFlag() {
            int discernFlag = 0;
            try {
                discernFlag = Integer.parseInt(DiscernFlag);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return discernFlag;
        }

        public String getInterval() {
            return Interval;
        }

        /**
         * Falls back to LOW when Sensitive cannot be parsed.
         */
        public int getSensitive() {
            int sensitive = Sensitivity.LOW.intValue();
            try {
                sensitive = Integer.parseInt(Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sensitive;
        }

        public boolean getStatus() {
            return Status.equals("1");
        }

        /**
         * Trace starts as "", so this is false until setTrace stores "1".
         */
        public boolean getTrace() {
            return Trace.equals("1");
        }

        public void setActiveTime(int activeTime) {
            ActiveTime = String.valueOf(activeTime);
        }

        /**
         * The parameter is named Interval, but the value is written to DiscernFlag.
         */
        public void setDiscernFlag(int Interval) {
            DiscernFlag = String.valueOf(Interval);
        }

        public void setInterval(int interval) {
            this.Interval = String.valueOf(interval);
        }

        public void setSensitive(int sensitive) {
            Sensitive = String.valueOf(sensitive);
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setTrace(String trace) {
            Trace = trace;
        }
    }

    /**
     * Human-detection settings with interval "30", LOW sensitivity, status "0" and empty Trace as
     * defaults.
     */
    public static class HumanBean {
        private String ActiveTime;
        private String Interval;
        private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
        private String Status = "0";
        private String Trace;

        public HumanBean() {
            Trace = "";
            Interval = "30";
        }

        /**
         * Returns 0 while ActiveTime is null or not numeric.
         */
        public int getActiveTime() {
            int activeTime = 0;
            try {
                activeTime = Integer.parseInt(ActiveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return activeTime;
        }

        /**
         * Gives the raw Trace text, whereas getTrace reduces it to a "1" check.
         */
        public String getHumanTrace() {
            return Trace;
        }

        public String getInterval() {
            return Interval;
        }

        /**
         * Unparseable Sensitive text yields LOW.
         */
        public int getSensitive() {
            int sensitive = Sensitivity.LOW.intValue();
            try {
                sensitive = Integer.parseInt(Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sensitive;
        }

        public boolean getStatus() {
            return Status.equals("1");
        }

        /**
         * An empty or "0" Trace gives false.
         */
        public boolean getTrace() {
            return Trace.equals("1");
        }

        public void setActiveTime(int activeTime) {
            ActiveTime = String.valueOf(activeTime);
        }

        public void setInterval(int interval) {
            this.Interval = String.valueOf(interval);
        }

        public void setSensitive(int sensitive) {
            Sensitive = String.valueOf(sensitive);
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setTrace(String trace) {
            Trace = trace;
        }
    }

    /**
     * Motion-detection settings with the same defaults as HumanBean. Unlike the face and human
     * beans, it exposes Interval as a parsed int.
     */
    public static class MotionBean {
        private String ActiveTime;
        private String Interval;
        private String Sensitive = String.valueOf(Sensitivity.LOW.intValue());
        private String Status = "0";
        private String Trace;

        public MotionBean() {
            Trace = "";
            Interval = "30";
        }

        public int getActiveTime() {
            int activeTime = 0;
            try {
                activeTime = Integer.parseInt(ActiveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return activeTime;
        }

        /**
         * Starts at 30, so unparseable Interval text yields 30 instead of 0.
         */
        public int getInterval() {
            int interval = 30;
            try {
                interval = Integer.parseInt(Interval);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return interval;
        }

        /**
         * Raw Trace text, as opposed to the boolean from getTrace.
         */
        public String getMotionTrace() {
            return Trace;
        }

        /**
         * Falls back to LOW on bad text.
         */
        public int getSensitive() {
            int sensitive = Sensitivity.LOW.intValue();
            try {
                sensitive = Integer.parseInt(Sensitive);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sensitive;
        }

        public boolean getStatus() {
            return Status.equals("1");
        }

        /**
         * True only when Trace is "1".
         */
        public boolean getTrace() {
            return Trace.equals("1");
        }

        public void setActiveTime(int activeTime) {
            ActiveTime = String.valueOf(activeTime);
        }

        public void setInterval(int interval) {
            this.Interval = String.valueOf(interval);
        }

        public void setSensitive(int sensitive) {
            Sensitive = String.valueOf(sensitive);
        }

        public void setStatus(String status) {
            Status = status;
        }

        public void setTrace(String trace) {
            Trace = trace;
        }
    }
}
