/*
 * Parcelable form of one device's alarm settings, so they can be passed between screens, with
 * static converters between "HH:mm" text and minutes of the day. The Parcel constructor and
 * writeToParcel must read and write the same fields in the same order and with the same types. Any
 * new field has to go in at the same place in both, or every later field is read shifted.
 */
package com.talririo.smartcall.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device's alarm settings as the settings screens edit them; times are "HH:mm" here and minutes of the day on the
 * wire (parseTime and parse2Time convert).
 */
public class AlarmInfo implements Parcelable {
    public String cid = "";
    public int vid;
    public String timezonestr = "";
    public boolean isEnabled;
    public String startTime = "00:00";
    public String endTime = "23:59";
    public int days;
    public boolean isLedOpen;
    public int sound;
    public int direction;
    public int sound_long;
    public int auto_record;
    public int sensitivity;
    public boolean isNTSC;
    public boolean isMobile;
    public String multi_warn = "";

    /** One alarm period of a device with several. */
    public static class MultiAlarmInfo implements java.io.Serializable {
        public String startTime = "00:00";
        public String endTime = "23:59";
        public String alarmTitle = "";
    }

    /** Minutes of the day as "HH:mm". */
    public static String parse2Time(int minutes) {
        // The hour wraps past a day: 1500 gives 25 % 24 = 1 and 0, so "01:00", and 1439 gives
        // "23:59". Locale.ROOT keeps the digits ASCII whatever the phone's language.
        return String.format(java.util.Locale.ROOT, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    /** "HH:mm" (after any prefix) as minutes of the day; 0 for a text without a time. */
    public static int parseTime(String time) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(time == null ? "" : time);
        // find() looks anywhere in the text, so "Start 7:05" gives 7 * 60 + 5 = 425. The pattern
        // is compiled again on each call.
        return m.find() ? Integer.parseInt(m.group(1)) * 60 + Integer.parseInt(m.group(2)) : 0;
    }

    public AlarmInfo() {
    }

    protected AlarmInfo(Parcel in) {
        cid = in.readString();
        vid = in.readInt();
        timezonestr = in.readString();
        // Booleans travel as one byte each, and any nonzero byte reads as true.
        isEnabled = in.readByte() != 0;
        startTime = in.readString();
        endTime = in.readString();
        days = in.readInt();
        isLedOpen = in.readByte() != 0;
        sound = in.readInt();
        direction = in.readInt();
        sound_long = in.readInt();
        auto_record = in.readInt();
        sensitivity = in.readInt();
        isNTSC = in.readByte() != 0;
        isMobile = in.readByte() != 0;
        multi_warn = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeInt(vid);
        dest.writeString(timezonestr);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(days);
        dest.writeByte((byte) (isLedOpen ? 1 : 0));
        dest.writeInt(sound);
        dest.writeInt(direction);
        dest.writeInt(sound_long);
        dest.writeInt(auto_record);
        dest.writeInt(sensitivity);
        dest.writeByte((byte) (isNTSC ? 1 : 0));
        dest.writeByte((byte) (isMobile ? 1 : 0));
        dest.writeString(multi_warn);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android rebuilds the object through this public static field, which must be named CREATOR.
     */
    public static final Creator<AlarmInfo> CREATOR = new Creator<AlarmInfo>() {
        @Override
        public AlarmInfo createFromParcel(Parcel in) {
            return new AlarmInfo(in);
        }

        @Override
        public AlarmInfo[] newArray(int size) {
            return new AlarmInfo[size];
        }
    };
}
