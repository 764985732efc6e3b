// Part of the SmartCall server stand-in (SmartServer): what a device reports when it raises an alarm. The record is
// kept as the server keeps a device's message DPs (DpHandlers.report), by the DP id of its kind, and the app reads it
// from the device's message lists (20200, 20208). A face device's face alarm (526) also tells the AI server whom it
// saw (backend.SmartCallAi).
package smartcall;

import com.talririo.publicApi.MsgPackUtils;
import com.talririo.smartcall.entity.msg.MessageMapper;

import org.msgpack.MessagePack;
import org.msgpack.packer.Packer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class MessageHandlers {

    /** The last alarm's time: each alarm is at least a millisecond after the one before (a record per version). */
    private static final java.util.concurrent.atomic.AtomicLong LAST = new java.util.concurrent.atomic.AtomicLong();

    private MessageHandlers() {
    }

    /** The DP id of an alarm kind: motion 505, person 544, intrusion 558, vehicle 545, face 526; -1 for others. */
    public static int dpOf(String kind) {
        switch (kind) {
            case "move": case "motion": return 505;
            case "human": case "person": return 544;
            case "outline": case "intrusion": return 558;
            case "car": case "vehicle": return 545;
            case "face": return 526;
            default: return -1;
        }
    }

    /** The device raises an alarm of the kind now; returns the record's version (ms). */
    public static long raise(String cid, String kind) throws IOException {
        int dp = dpOf(kind);
        if (dp < 0) throw new IllegalArgumentException("unknown alarm kind " + kind);
        long now = LAST.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis()));
        byte[] value;
        if (dp == 526) {
            String name = backend.SmartCallAi.deviceSawFace(cid);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Packer p = new MessagePack().createPacker(out);
            // [time, region, [[name, temperature], ...]]: a stranger has no name
            p.writeArrayBegin(3).write(now / 1000).write(0).writeArrayBegin(1);
            p.writeArrayBegin(2).write(name).write(36.5f).writeArrayEnd();
            p.writeArrayEnd().writeArrayEnd();
            value = out.toByteArray();
        } else {
            MessageMapper.DPAlarm alarm = dp == 505 ? new MessageMapper.DPAlarm() : new MessageMapper.HumanDetectAlarm();
            alarm.time = now / 1000;
            alarm.fileIndex = 1;
            alarm.objects = new int[0];
            alarm.attributes = new java.util.ArrayList<>();
            // an intrusion: the person who crossed the region, as the device's model describes one (its own words)
            if (dp == 558) alarm.attributes.add(java.util.Collections.singletonMap("gender", "\u7537\u6027"));
            value = MsgPackUtils.pack(alarm);
        }
        // a device with a cloud plan uploads the alarm's clip
        backend.CloudStorage.eventRecorded(cid, now);
        return DpHandlers.report(cid, dp, now, value);
    }
}
