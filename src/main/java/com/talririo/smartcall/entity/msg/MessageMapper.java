package com.talririo.smartcall.entity.msg;

import android.app.Activity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;
import org.msgpack.type.Value;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The payloads of a device's message DPs (msgpack arrays, in the order of their @Index) and the header a message list
 * keeps of each record: its DP id, its version (the time in ms) and its packed value.
 */
public class MessageMapper {

    /** One record of a message DP: id, version (ms) and the packed value. */
    @Message
    public static class DPHeader implements MultiItemEntity {
        @Index(0)
        public int msgId;
        @Index(1)
        public long version;
        @Index(2)
        public byte[] bytes;

        public DPHeader() {
        }

        public DPHeader(int msgId, long version, byte[] bytes) {
            this.msgId = msgId;
            this.version = version;
            this.bytes = bytes;
        }

        /** 1 an alarm with pictures, 2 a text message, 3 an SD card message. */
        @Override
        public int getItemType() {
            switch (msgId) {
                case 401: case 505: case 526: case 544: case 545: case 546: case 556:
                case 558: case 563: case 564: case 565: case 566:
                    return 1;
                case 219: case 527: case 603:
                    return 2;
                default:
                    return 3;
            }
        }

        /** The month of the record, as the list's month header shows it. */
        public String getMonthStr(Activity activity) {
            return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date(version));
        }
    }

    /** A DP id with a version; version -1 stands for all records of the id (as in deletions). */
    @Message
    public static class DPPair {
        @Index(0)
        public int msgId;
        @Index(1)
        public long version;

        public DPPair() {
        }

        public DPPair(int msgId, long version) {
            this.msgId = msgId;
            this.version = version;
        }
    }

    /** The answer to a message list query (20209): the records found. */
    @Message
    public static class QueryDpListRsp {
        @Index(0)
        public int mId;
        @Index(1)
        public String caller = "";
        @Index(2)
        public String callee = "";
        @Index(3)
        public long seq;
        @Index(4)
        public List<DPHeader> resultList = new ArrayList<>();
    }

    /** An alarm (505 and the detection ids): its time (s), a video or pictures, the picture count, the storage region. */
    @Message
    public static class DPAlarm {
        @Index(0)
        public long time;
        @Index(1)
        public int isVideo;
        @Index(2)
        public int fileIndex;
        @Index(3)
        public int ossType;
        @Index(4)
        public int[] objects;
        @Index(5)
        public long rtmp_end_time;
        @Index(6)
        public ArrayList<Map<String, String>> attributes;
    }

    /** A human detection alarm (the ids 544, 563, 564 ...), laid out like DPAlarm. */
    @Message
    public static class HumanDetectAlarm extends DPAlarm {
    }

    /** A device shared with or taken from an account (603). */
    @Message
    public static class DevAccountShare {
        @Index(0)
        public String account = "";
        @Index(1)
        public boolean isShare;
    }

    /** The SD card state of a device (204): present or not and its error code. */
    @Message
    public static class DPSdcardSummary {
        @Index(0)
        public boolean hasSdcard;
        @Index(1)
        public int errCode;
    }

    /** An SD card message (222): present or not and its error. */
    @Message
    public static class NewSdcardMsg {
        @Index(0)
        public boolean hasSdcard;
        @Index(1)
        public int sd_error;
    }

    /** A doorbell call (401): its time (s), answered (1) or not (0) and the storage region of its picture. */
    @Message
    public static class DPIDBellCallMsg {
        @Index(0)
        public int isOk;
        @Index(1)
        public long time;
        @Index(2)
        public int regionType;
    }

    /** A face alarm (526): time (s), storage region and the persons recognised, read from its packed array. */
    public static class DPCameraAIWarmMsg {
        public long time;
        public int regionType;
        public List<Person> persons = new ArrayList<>();

        public static class Person {
            public String name = "";
            public float Temperature;
        }

        /** [time, regionType, [[name, temperature], ...]] */
        public void unpack(Value value) {
            persons.clear();
            if (value == null || !value.isArrayValue()) return;
            Value[] a = value.asArrayValue().getElementArray();
            if (a.length > 0 && a[0].isIntegerValue()) time = a[0].asIntegerValue().getLong();
            if (a.length > 1 && a[1].isIntegerValue()) regionType = a[1].asIntegerValue().getInt();
            if (a.length > 2 && a[2].isArrayValue()) {
                for (Value p : a[2].asArrayValue().getElementArray()) {
                    if (!p.isArrayValue()) continue;
                    Value[] f = p.asArrayValue().getElementArray();
                    Person person = new Person();
                    if (f.length > 0 && f[0].isRawValue()) person.name = f[0].asRawValue().getString();
                    if (f.length > 1 && f[1].isFloatValue()) person.Temperature = f[1].asFloatValue().getFloat();
                    else if (f.length > 1 && f[1].isIntegerValue()) person.Temperature = f[1].asIntegerValue().getInt();
                    persons.add(person);
                }
            }
        }
    }
}
