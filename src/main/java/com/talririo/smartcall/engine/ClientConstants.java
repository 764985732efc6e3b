package com.talririo.smartcall.engine;

/** Keys of the extras the settings screens pass each other. */
public class ClientConstants {
    public static final String ALARMINFO = "alarm_info";
    public static final String SELECT_INDEX = "SELECT_INDEX";
    public static final String SELECT_SENS_INDEX = "select_sens_index";
    public static final String ALARM_WEEKS = "alarm_weeks";
}
