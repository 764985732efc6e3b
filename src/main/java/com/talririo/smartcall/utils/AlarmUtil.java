/*
 * Turns a JSON array of device alarm entries into AlarmInfo.MultiAlarmInfo objects, each with
 * parsed start and end times and a title.
 */
package com.talririo.smartcall.utils;

import com.talririo.smartcall.entity.AlarmInfo;
import com.talririo.smartcall.entity.msg.MsgDeviceConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AlarmUtil {


    /**
     * Minutes in one day, 1440, the same unit that parseTime2mins returns.
     */
    private int wholeDay = 24*60;
    /**
     * Turns "HH:mm" into minutes after midnight, e.g. "07:30" gives 7*60+30 = 450. A string with
     * no colon throws ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    private int parseTime2mins(String time){

        return Integer.parseInt(time.split(":")[0]) * 60 + Integer.parseInt(time.split(":")[1]);


    }

    /**
     * Null or empty input returns an empty list. Malformed JSON lets Gson's exception pass up to
     * the caller.
     */
    public static ArrayList<AlarmInfo.MultiAlarmInfo> MultiAlarmInfofromGson(String json) {

        ArrayList<AlarmInfo.MultiAlarmInfo> alarmInfos = new ArrayList<>();

        if (json == null || json.equals("")) {
            return alarmInfos;
        }
        Gson gson = new Gson();
        // Gson builds an ArrayList for a List type token, so assigning the result to ArrayList
        // works.
        ArrayList<MsgDeviceConfig.MultiAlarm> multiAlarms = gson.fromJson(json, new TypeToken<List<MsgDeviceConfig.MultiAlarm>>() {
        }.getType());

        if (multiAlarms != null && multiAlarms.size() > 0) {
            for (MsgDeviceConfig.MultiAlarm alarm : multiAlarms) {
                AlarmInfo.MultiAlarmInfo info = new AlarmInfo.MultiAlarmInfo();
                info.startTime = AlarmInfo.parse2Time(alarm.warn_begin_time);
                info.endTime = AlarmInfo.parse2Time(alarm.warn_end_time);
                info.alarmTitle = alarm.warn_alias;
                alarmInfos.add(info);
            }
        }
        return alarmInfos;
    }

    /**
     * Returns null rather than an empty list, and a null list throws here.
     */
    public ArrayList<AlarmInfo.MultiAlarmInfo> revertAlarmInfo(ArrayList<AlarmInfo.MultiAlarmInfo> list) {
        if (list.size() > 0)
            return list;
        return null;
    }


}
