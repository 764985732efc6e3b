// Part of the SmartCall server stand-in (SmartServer): the cameras themselves, for live view and SD card history. A
// camera answers a peer call (stubs/com/talririo/publicApi/JniPlay) while it is online: its pictures are the camera
// app's test picture (NativeMedia), live or from its card, with how it is turned, zoomed and lit written on them. It
// records to its card all the time from when it is first known (or as long as recorded says): the days with records and each
// day's minutes (27, answered by 28), and playing from a time (12, answered by 13). It keeps up to 8 presets (16226,
// answered by 16227 with the list; 16224 adds, goes to, deletes or renames one, answered by 16225), turns and zooms as
// DP 578 says (refusing to turn past its ends), lights as DP 573 says, and plays or hears the phone's audio (16). Asked
// for its picture (a forward of DP 521, 20224), it puts the picture it sees on the web server (backend.AppBackend,
// smartcall/live_pic) and answers where (20225 with DP 522).
package smartcall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.evlevio.smarthome.viewer.business.impl.NativeMedia;
import com.talririo.publicApi.DP;
import com.talririo.publicApi.MsgPackUtils;
import com.talririo.publicApi.MsgpackMsg;
import com.talririo.smartcall.entity.msg.MsgAudioControl;
import com.talririo.smartcall.entity.msg.MsgHistoryInfo;
import com.talririo.smartcall.entity.msg.req.HistoryBitReq;
import com.talririo.smartcall.entity.msg.req.HistoryBitRsp;
import com.talririo.smartcall.entity.msg.req.IdHistoryReq;
import com.talririo.smartcall.entity.msg.rsp.MIDClientListCidPresetRsp;
import com.talririo.smartcall.entity.msg.rsp.MIDClientSetCidPresetRsp;

import org.msgpack.annotation.Index;
import org.msgpack.annotation.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveHandlers {
    /** The camera cannot turn or zoom further that way. */
    public static final int ERR_LIMIT = 174;
    /** No such preset, or no room for another. */
    public static final int ERR_PRESET = 175;
    public static final int MAX_PRESETS = 8;
    /** How far the camera turns for each rocker command (degrees), and its ends. */
    static final int STEP = 15;
    static final int PAN_END = 170;
    static final int TILT_LOW = -30;
    static final int TILT_HIGH = 30;
    static final int ZOOM_MAX = 4;
    /** Answers to playing the card from a time (13): it plays, all is played, no record there. */
    static final int PLAYS = 0;
    static final int PLAYED_ALL = 1;
    static final int NO_RECORD = 2;
    private static final long DAY = 86_400_000L;

    private static final class Preset {
        String name;
        int pan;
        int tilt;
        String imageUrl;
    }

    /** What a camera is doing. */
    public static final class Camera {
        final String cid;
        volatile long since = System.currentTimeMillis();
        public volatile int pan;
        public volatile int tilt;
        public volatile int zoom = 1;
        public volatile boolean speaker;
        public volatile boolean mic;
        /** Where its card's video plays from (ms since 1970), since when (ms). */
        volatile long playFrom = -1;
        volatile long playStarted;
        /** Its link to the phone; a new number ends the calls on the old one. */
        volatile int link;
        final TreeMap<Integer, Preset> presets = new TreeMap<>();

        Camera(String cid) {
            this.cid = cid;
        }
    }

    /** The preset list request (16226), read here as the app's bean has no empty constructor. */
    @Message
    public static class PresetListReq extends MsgpackMsg.MsgHeader {
        @Index(3)
        public int seq;
        @Index(4)
        public String cid;
    }

    /** The preset request (16224): what to do with which preset. */
    @Message
    public static class PresetReq extends PresetListReq {
        @Index(5)
        public int type;
        @Index(6)
        public int index;
        @Index(7)
        public String name;
    }

    private static final Map<String, Camera> CAMERAS = new ConcurrentHashMap<>();
    /** The last picture each camera put on the web server (JPEG). */
    private static final Map<String, byte[]> PICTURES = new ConcurrentHashMap<>();

    private LiveHandlers() {
    }

    static void install() {
        SmartServer.route(16, LiveHandlers::audio);
        SmartServer.route(12, LiveHandlers::playFrom);
        SmartServer.route(27, LiveHandlers::recordDays);
        SmartServer.route(16226, LiveHandlers::presetList);
        SmartServer.route(16224, LiveHandlers::setPreset);
        DpHandlers.act(578, LiveHandlers::rocker);
        backend.AppBackend.route("smartcall/live_pic", call -> {
            byte[] jpeg = PICTURES.get(String.valueOf(call.query("cid")));
            return jpeg == null ? new okhttp3.mockwebserver.MockResponse().setResponseCode(404)
                    : new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(jpeg));
        });
    }

    /** A forward of DP 521 to an online camera: it puts the picture it sees now on the web server and answers its address. */
    static boolean picture(SmartServer.Request r, DP.RebootDp req, Store.Device d) throws Exception {
        if (d.data.net <= 0 || req.list == null || req.list.isEmpty() || req.list.get(0).id != 521) return false;
        Call seen = new Call(camera(d.data.cid), d, false);
        PICTURES.put(d.data.cid, NativeMedia.jpeg(seen.next(), 80));
        com.talririo.smartcall.activity.video.setting.AreaCheckActivity.LivePicUrlMsg pic =
                new com.talririo.smartcall.activity.video.setting.AreaCheckActivity.LivePicUrlMsg();
        pic.time = seen.time();
        pic.url = backend.AppBackend.start() + "smartcall/live_pic?cid=" + d.data.cid;
        MsgpackMsg.MsgForwardDP done = new MsgpackMsg.MsgForwardDP();
        done.msgId = 20225;
        done.caller = d.data.cid;
        done.callee = req.caller;
        done.seq = req.seq;
        done.action = req.action;
        done.list = new ArrayList<>();
        done.list.add(new DP.DPMsg(522, System.currentTimeMillis(), MsgPackUtils.pack(pic)));
        r.send(done);
        return true;
    }

    public static Camera camera(String cid) {
        return CAMERAS.computeIfAbsent(cid, Camera::new);
    }

    /** The camera has an SD card that has recorded for that many days (from then on, all the time). */
    public static void recorded(String cid, int days) {
        Store.Device d = Store.DEVICES.get(cid);
        if (d == null) throw new IllegalArgumentException("no device " + cid);
        d.data.sdcard = 1;
        camera(cid).since = System.currentTimeMillis() - days * DAY;
    }

    /** The camera's link to the phones drops once: the calls it was in end. */
    public static void drop(String cid) {
        camera(cid).link++;
    }

    /** A peer call to the camera, live or of its card; null when it is not online. */
    public static Call call(String cid, boolean history) {
        Store.Device d = cid == null ? null : Store.DEVICES.get(cid);
        return d == null || d.data.net <= 0 ? null : new Call(camera(cid), d, history);
    }

    /** One call of the app to a camera: its pictures one after another. */
    public static final class Call {
        public final int width = 640;
        public final int height = 360;
        private final Camera camera;
        private final Store.Device device;
        private final boolean history;
        private final int link;
        private long time;

        Call(Camera camera, Store.Device device, boolean history) {
            this.camera = camera;
            this.device = device;
            this.history = history;
            this.link = camera.link;
        }

        /** The time of the last picture (s since 1970). */
        public long time() {
            return time / 1000;
        }

        /** The camera's next picture; null once its link dropped. */
        public Bitmap next() {
            if (camera.link != link) return null;
            long now = System.currentTimeMillis();
            time = !history ? now : camera.playFrom < 0 ? camera.since : camera.playFrom + now - camera.playStarted;
            Bitmap b = NativeMedia.picture(camera.cid, history ? NativeMedia.KIND_RECORD : NativeMedia.KIND_LIVE, msOfDay(time));
            Canvas c = new Canvas(b);
            Paint p = new Paint();
            p.setAntiAlias(true);
            p.setTextSize(22);
            p.setColor(Color.BLACK);
            c.drawRect(0, 0, b.getWidth(), 34, p);
            p.setColor(Color.WHITE);
            String state = history ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time)
                    : String.format(Locale.US, "PAN %d  TILT %d  ZOOM %dx%s%s%s", camera.pan, camera.tilt, camera.zoom,
                    light(device) ? "  LIGHT ON" : "", camera.mic ? "  HEARS THE PHONE" : "", camera.speaker ? "  SOUND ON" : "");
            c.drawText(state, 10, 25, p);
            return b;
        }
    }

    private static long msOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60 + c.get(Calendar.SECOND)) * 1000;
    }

    /** DP 573: the light, 1 on. */
    private static boolean light(Store.Device d) {
        DP.MapArray v = Store.dpValues(d, 573, 0, false, 1);
        try {
            return !v.isEmpty() && MsgPackUtils.unpackInt(v.get(0).value) == 1;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    private static Store.Device device(SmartServer.Request r, String cid) {
        return r.session.account == null ? null : Store.deviceOf(r.session.account, cid);
    }

    private static void audio(SmartServer.Request r) throws Exception {
        MsgAudioControl req = r.as(MsgAudioControl.class);
        if (device(r, req.cid) == null) return;
        Camera c = camera(req.cid);
        c.speaker = req.speaker;
        c.mic = req.mic;
    }

    /** DP 578: type 4 turns a step the way val says (degrees: 0 right, 90 up; -1 stops), 3 turns back, 1 zooms in, 2 focuses. */
    private static int rocker(Store.Device d, DP.DPMsg m) throws Exception {
        DP.RockerControl rc = MsgPackUtils.unpack(m.value, DP.RockerControl.class);
        Camera c = camera(d.data.cid);
        if (rc.type == 3) {
            c.pan = 0;
            c.tilt = 0;
            c.zoom = 1;
        } else if (rc.type == 1) {
            if (c.zoom >= ZOOM_MAX) return ERR_LIMIT;
            c.zoom++;
        } else if (rc.type == 4 && rc.val >= 0) {
            int pan = c.pan + (int) Math.round(STEP * Math.cos(Math.toRadians(rc.val)));
            int tilt = c.tilt + (int) Math.round(STEP * Math.sin(Math.toRadians(rc.val)));
            if (Math.abs(pan) > PAN_END || tilt < TILT_LOW || tilt > TILT_HIGH) return ERR_LIMIT;
            c.pan = pan;
            c.tilt = tilt;
        }
        return 0;
    }

    private static void presetList(SmartServer.Request r) throws Exception {
        PresetListReq req = r.as(PresetListReq.class);
        MIDClientListCidPresetRsp rsp = new MIDClientListCidPresetRsp();
        rsp.cid = req.cid;
        rsp.presetlist = new ArrayList<>();
        if (device(r, req.cid) == null) {
            rsp.ret = DpHandlers.ERR_NOT_YOURS;
        } else {
            Camera c = camera(req.cid);
            synchronized (c.presets) {
                for (Map.Entry<Integer, Preset> e : c.presets.entrySet()) rsp.presetlist.add(item(e.getKey(), e.getValue()));
            }
        }
        r.reply(rsp);
    }

    private static MIDClientListCidPresetRsp.PresetItem item(int index, Preset p) {
        MIDClientListCidPresetRsp.PresetItem item = new MIDClientListCidPresetRsp.PresetItem();
        item.index = index;
        item.name = p.name;
        item.imageUrl = p.imageUrl;
        return item;
    }

    /** Adds (the picture it sees now as the preset's), goes to, deletes or renames a preset. */
    private static void setPreset(SmartServer.Request r) throws Exception {
        PresetReq req = r.as(PresetReq.class);
        MIDClientSetCidPresetRsp rsp = new MIDClientSetCidPresetRsp();
        rsp.cid = req.cid;
        rsp.type = req.type;
        rsp.index = req.index;
        rsp.name = req.name;
        Store.Device d = device(r, req.cid);
        if (d == null) {
            rsp.ret = DpHandlers.ERR_NOT_YOURS;
            r.reply(rsp);
            return;
        }
        Camera c = camera(req.cid);
        synchronized (c.presets) {
            Preset p = c.presets.get(req.index);
            if (req.type == MIDClientSetCidPresetRsp.ADD_PRESET) {
                if (p != null || c.presets.size() >= MAX_PRESETS) {
                    rsp.ret = ERR_PRESET;
                } else {
                    p = new Preset();
                    p.name = req.name;
                    p.pan = c.pan;
                    p.tilt = c.tilt;
                    Bitmap seen = Bitmap.createScaledBitmap(new Call(c, d, false).next(), 160, 90, true);
                    p.imageUrl = "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(NativeMedia.jpeg(seen, 60));
                    c.presets.put(req.index, p);
                }
            } else if (p == null) {
                rsp.ret = ERR_PRESET;
            } else if (req.type == MIDClientSetCidPresetRsp.SHIFT_PRESET) {
                c.pan = p.pan;
                c.tilt = p.tilt;
            } else if (req.type == MIDClientSetCidPresetRsp.DELETE_PRESET) {
                c.presets.remove(req.index);
            } else if (req.type == MIDClientSetCidPresetRsp.RENAME_PRESET) {
                p.name = req.name;
            }
            if (p != null) rsp.imageUrl = p.imageUrl;
        }
        r.reply(rsp);
    }

    /** The days (way 1: their midnights in the phone's zone, direction s east of UTC) or each day's minutes (way 0) with records. */
    private static void recordDays(SmartServer.Request r) throws Exception {
        HistoryBitReq req = r.as(HistoryBitReq.class);
        HistoryBitRsp rsp = new HistoryBitRsp();
        rsp.way = req.way;
        rsp.dataMap = new HashMap<>();
        if (device(r, req.cid) == null) {
            rsp.ret = DpHandlers.ERR_NOT_YOURS;
            r.reply(rsp);
            return;
        }
        long since = camera(req.cid).since;
        long now = System.currentTimeMillis();
        long zone = req.way == 1 ? req.direction * 1000L : 0;
        // the day that holds timeBegin (way 1) or ends at it (way 0), then the days before it
        long first = req.way == 1 ? Math.floorDiv(req.timeBegin * 1000L + zone, DAY) * DAY - zone : req.timeBegin * 1000L - DAY;
        for (int i = 0; i < req.count; i++) {
            long start = first - i * DAY;
            long from = Math.max(start, since);
            long to = Math.min(start + DAY, now);
            if (from >= to) continue;
            byte[] bits = null;
            if (req.way == 0) {
                bits = new byte[180];
                for (long minute = (from - start) / 60000; minute * 60000 < to - start; minute++) {
                    bits[(int) (minute / 8)] |= 1 << (minute % 8);
                }
            }
            rsp.dataMap.put((int) (start / 1000), bits);
        }
        r.reply(rsp);
    }

    /** Plays the card from a time (s): err 0 and the time, or why not. */
    private static void playFrom(SmartServer.Request r) throws Exception {
        IdHistoryReq req = r.as(IdHistoryReq.class);
        MsgHistoryInfo rsp = new MsgHistoryInfo();
        rsp.time = req.time;
        if (device(r, req.cid) == null) {
            rsp.err = NO_RECORD;
        } else {
            Camera c = camera(req.cid);
            long at = req.time * 1000L;
            long now = System.currentTimeMillis();
            // a time up to a minute before the first recorded minute (as the days' minutes tell it) plays from the first
            // record (the app's time ruler is that coarse)
            rsp.err = at < c.since / 60000 * 60000 - 60000 ? NO_RECORD : at >= now ? PLAYED_ALL : PLAYS;
            if (rsp.err == PLAYS) {
                c.playFrom = Math.max(at, c.since);
                c.playStarted = now;
            }
        }
        r.reply(rsp);
    }
}
