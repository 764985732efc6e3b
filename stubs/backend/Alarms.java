package backend;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hk.garbelix.network.ApiService;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.WebSocket;
import okhttp3.mockwebserver.MockResponse;

/**
 * The alarms of the backend stand-in (part of {@link AppBackend}). A camera of this platform
 * reports an event by its serial number ({@link #report}): the backend keeps it with a picture in
 * storage (and the camera's cloud clip of it, {@link CloudStorage#eventRecorded}), lists its days
 * and pictures (api/cloudalarm/...) and pushes it on the websocket (dev_app_transfer carrying dev_alert_events_report). On the websocket it also relays the app's
 * capability requests (app_dev_transfer) to the camera, which answers with its capabilities, and
 * it can ask the app for a camera's logs ({@link #requestLogs}).
 */
public final class Alarms {

    /** Capabilities of a camera, in the order the app reads them. */
    private static final String[][] DEFAULT_CAPS = {{"human", "on"}, {"flame", "on"}, {"move", "on"},
            {"smoke", "off"}, {"phone", "on"}, {"fire", "off"}, {"trace", "off"},
            {"alarm_time", "00:00-23:59 everyday"}, {"sensitivity", "middle"}, {"buzzer", "off"}, {"light", "off"}};

    private static final class Alarm {
        int id;
        String sn;
        String type;
        long times;
        String key;
    }

    private static final List<Alarm> ALARMS = new ArrayList<>();
    private static final Map<String, Map<String, String>> CAPS = new LinkedHashMap<>();
    private static int nextId = 1;
    private static int nextReq = 1;

    private Alarms() {
    }

    static void install() {
        AppBackend.route("api/cloudalarm/dates", Alarms::dates);
        AppBackend.route("api/cloudalarm/pics/list", Alarms::pictures);
        AppBackend.route("api/cloudalarm/clear_pic", Alarms::clear);
        Socket.onFrame("app_dev_transfer", Alarms::transfer);
    }

    /**
     * The camera with this serial number raised an event ("move", "human", "touchcall", "bird",
     * "squirrel"): kept with its picture, then pushed to every open socket. Returns how many
     * sockets got it.
     */
    public static int report(String sn, String event) {
        Alarm a = new Alarm();
        a.sn = sn;
        a.type = event;
        a.times = Accounts.now();
        a.key = "alarm/" + sn + "/" + format("yyyyMMddHHmmss", a.times) + ".jpg";
        Storage.put(a.key, picture(sn, event, format("yyyy-MM-dd HH:mm:ss", a.times)));
        synchronized (ALARMS) {
            a.id = nextId++;
            ALARMS.add(a);
        }
        CloudStorage.eventRecorded(sn, a.times);
        JsonObject msg = new JsonObject();
        msg.addProperty("msg_id", "dev_alert_events_report");
        msg.addProperty("sn", sn);
        msg.addProperty("event", event);
        msg.addProperty("date", format("yyyy-MM-dd HH:mm:ss", a.times));
        msg.addProperty("path", a.key);
        return Socket.broadcast(transferFrame(sn, msg).toString());
    }

    /** Asks the app for the logs of the camera, to be put under dir; returns how many sockets got it. */
    public static int requestLogs(String sn, String dir) {
        JsonObject body = new JsonObject();
        body.addProperty("sn", sn);
        body.addProperty("dir", dir);
        JsonObject frame = new JsonObject();
        frame.add("headers", headers("app_log_send_by_license"));
        frame.add("body", body);
        return Socket.broadcast(frame.toString());
    }

    /** For each day of the range (yyyyMMdd), whether the serial numbers raised alarms on it. */
    private static MockResponse dates(ApiCall call) throws Exception {
        if (Accounts.byToken(call.token()) == null) return ApiCall.unauthorized();
        String start = call.param("startTime");
        String end = call.param("endTime");
        if (start == null || end == null) return ApiCall.fail(400, "startTime and endTime are required");
        Set<String> sns = sns(call);
        Set<String> alarmDays = new HashSet<>();
        synchronized (ALARMS) {
            for (Alarm a : ALARMS) if (sns.contains(a.sn)) alarmDays.add(format("yyyyMMdd", a.times));
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        List<Map<String, Object>> list = new ArrayList<>();
        for (long day = f.parse(start).getTime(); day <= f.parse(end).getTime(); day += 24L * 3600 * 1000) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("dates", f.format(new Date(day)));
            item.put("isAlarm", alarmDays.contains(f.format(new Date(day))) ? "yes" : "no");
            list.add(item);
        }
        return ApiCall.ok(list);
    }

    /** The alarms of the serial numbers on one day (yyyyMMdd), newest first, a page at a time. */
    private static MockResponse pictures(ApiCall call) {
        if (Accounts.byToken(call.token()) == null) return ApiCall.unauthorized();
        String day = call.param("dates");
        int pageIndex = Math.max(1, call.intParam("pageIndex", 1));
        int pageSize = Math.max(1, call.intParam("pageSize", 10));
        Set<String> sns = sns(call);
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (ALARMS) {
            for (Alarm a : ALARMS) {
                if (!sns.contains(a.sn) || !format("yyyyMMdd", a.times).equals(day)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", a.id);
                item.put("sn", a.sn);
                item.put("type", a.type);
                item.put("dates", day);
                item.put("times", a.times);
                item.put("image_path", ApiService.Companion.getOSS_ENDPOINTS_URL() + a.key);
                item.put("answered", false);
                all.add(0, item);
            }
        }
        int from = Math.min(all.size(), (pageIndex - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", all.size());
        data.put("pageIndex", pageIndex);
        data.put("pageSize", pageSize);
        data.put("lastIndex", to);
        data.put("list", new ArrayList<>(all.subList(from, to)));
        return ApiCall.ok(data);
    }

    /** Deletes every alarm picture of the camera. */
    private static MockResponse clear(ApiCall call) {
        if (Accounts.byToken(call.token()) == null) return ApiCall.unauthorized();
        String sn = call.param("sn");
        if (sn == null || sn.trim().isEmpty()) return ApiCall.fail(400, "sn is required");
        synchronized (ALARMS) {
            ALARMS.removeIf(a -> {
                if (!a.sn.equals(sn.trim())) return false;
                Storage.put(a.key, null);
                return true;
            });
        }
        return ApiCall.ok(null);
    }

    /**
     * A request of the app for the camera (body.msg is the request as JSON text): the camera
     * answers its capabilities, or sets those given and confirms.
     */
    private static String transfer(WebSocket socket, JsonObject frame) {
        JsonObject body = frame.getAsJsonObject("body");
        if (body == null || !body.has("sn") || !body.has("msg")) return null;
        String sn = body.get("sn").getAsString();
        JsonObject request = JsonParser.parseString(body.get("msg").getAsString()).getAsJsonObject();
        String msgId = request.has("msg_id") ? request.get("msg_id").getAsString() : "";
        Map<String, String> caps;
        synchronized (CAPS) {
            caps = CAPS.computeIfAbsent(sn, k -> {
                Map<String, String> m = new LinkedHashMap<>();
                for (String[] c : DEFAULT_CAPS) m.put(c[0], c[1]);
                return m;
            });
        }
        JsonObject answer = new JsonObject();
        if ("capacity_inquire_req".equals(msgId)) {
            answer.addProperty("msg_id", "capacity_inquire_rsp");
            JsonArray list = new JsonArray();
            synchronized (CAPS) {
                for (Map.Entry<String, String> e : caps.entrySet()) {
                    JsonObject item = new JsonObject();
                    item.addProperty(e.getKey(), e.getValue());
                    list.add(item);
                }
            }
            answer.add("caps", list);
        } else if ("capacity_set_req".equals(msgId) && request.has("pars")) {
            synchronized (CAPS) {
                for (JsonElement par : request.getAsJsonArray("pars")) {
                    for (Map.Entry<String, JsonElement> e : par.getAsJsonObject().entrySet()) {
                        if (caps.containsKey(e.getKey())) caps.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
            answer.addProperty("msg_id", "capacity_set_rsp");
            answer.addProperty("result", 0);
        } else {
            return null;
        }
        if (request.has("session_id")) answer.add("session_id", request.get("session_id"));
        return transferFrame(sn, answer).toString();
    }

    private static Set<String> sns(ApiCall call) {
        Set<String> sns = new HashSet<>();
        JsonElement list = call.json().get("sns");
        if (list != null && list.isJsonArray()) {
            for (JsonElement sn : list.getAsJsonArray()) sns.add(sn.getAsString());
        }
        return sns;
    }

    /** A frame from the camera to the app: body.msg carries the camera's message as JSON text. */
    private static JsonObject transferFrame(String sn, JsonObject msg) {
        JsonObject body = new JsonObject();
        body.addProperty("sn", sn);
        body.addProperty("msg", msg.toString());
        JsonObject frame = new JsonObject();
        frame.add("headers", headers("dev_app_transfer"));
        frame.add("body", body);
        return frame;
    }

    private static JsonObject headers(String id) {
        JsonObject headers = new JsonObject();
        headers.addProperty("id", id);
        synchronized (ALARMS) {
            headers.addProperty("req_id", String.valueOf(nextReq++));
        }
        headers.addProperty("time", Accounts.now() / 1000);
        return headers;
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }

    /** The camera's picture of the event: a dark frame with the event and time written on it. */
    private static byte[] picture(String sn, String event, String time) {
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF455A64);
        Paint paint = new Paint();
        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(20);
        canvas.drawText(sn + " " + event, 16, 80, paint);
        canvas.drawText(time, 16, 110, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
