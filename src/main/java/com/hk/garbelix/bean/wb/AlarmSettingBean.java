/*
 * Holds a list of alarm capability entries, each a flat set of string-valued settings. The outer
 * type only wraps the list, and the nested type only stores and returns what it is given. No value
 * is parsed, checked or defaulted, so switches, levels and times all travel as text and their
 * meaning is left to the code that reads them.
 */
package com.hk.garbelix.bean.wb;

import java.io.Serializable;
import java.util.List;

public class AlarmSettingBean implements Serializable{

    /**
     * Stays null until setCaps is called, so callers of getCaps must handle null as well as an
     * empty list; the list is kept by reference, so later changes to it show through.
     */
    private List<AlarmCapsBean> caps;

    public void setCaps(List<AlarmCapsBean> caps) {
        this.caps = caps;
    }

    public List<AlarmCapsBean> getCaps() {
        return caps;
    }

    /**
     * Static nested, so entries can be built without an AlarmSettingBean instance, and it
     * implements Serializable so that list contents can be serialized with the outer object.
     */
    public static class AlarmCapsBean implements Serializable {

        private String phone;
        private String alarm_time;
        private String buzzer;
        private String fire;
        private String flame;
        private String human;
        private String light;
        private String move;
        /**
         * Kept as a String like every other setting here, so no range or format is enforced on it.
         */
        private String sensitivity;
        private String smoke;
        private String trace;

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAlarm_time(String alarm_time) {
            this.alarm_time = alarm_time;
        }

        public void setBuzzer(String buzzer) {
            this.buzzer = buzzer;
        }

        public void setFire(String fire) {
            this.fire = fire;
        }

        public void setFlame(String flame) {
            this.flame = flame;
        }

        public void setHuman(String human) {
            this.human = human;
        }

        public void setLight(String light) {
            this.light = light;
        }

        public void setMove(String move) {
            this.move = move;
        }

        public void setSensitivity(String sensitivity) {
            this.sensitivity = sensitivity;
        }

        public void setSmoke(String smoke) {
            this.smoke = smoke;
        }

        public void setTrace(String trace) {
            this.trace = trace;
        }

        public String getPhone() {
            return phone;
        }

        public String getAlarm_time() {
            return alarm_time;
        }

        public String getBuzzer() {
            return buzzer;
        }

        public String getFire() {
            return fire;
        }

        public String getFlame() {
            return flame;
        }

        public String getHuman() {
            return human;
        }

        public String getLight() {
            return light;
        }

        public String getMove() {
            return move;
        }

        public String getSensitivity() {
            return sensitivity;
        }

        public String getSmoke() {
            return smoke;
        }

        public String getTrace() {
            return trace;
        }
    }

}
