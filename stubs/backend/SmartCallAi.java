/*
 * Keeps in static maps, shared by every route, the cloud tokens, each account's persons (with
 * their device sets for faces, door and kaoqin), the faces devices saw and each device's
 * attendance rule as JSON. oss/v1/login issues three tokens only for an account whose
 * message-server sessid matches; ai_face and ai_checkin map auth_token back to that account, give
 * 401 otherwise, and dispatch on "action". RegisterFace stores the person at once, then a separate
 * thread waits a second, pushes message 15011 for each cid and records only the accepting ones.
 * Sightings from deviceSawFace feed the face, door and attendance lists.
 */
package backend;

import com.google.gson.JsonObject;
import com.talririo.smartcall.entity.msg.RegisterFacePush;
import com.talririo.smartcall.utils.DeviceParamUtil;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.mockwebserver.MockResponse;
import smartcall.SmartServer;
import smartcall.Store;

/**
 * SmartCall's AI server, beside its web pages (SmartCallWeb): each account's registered faces (persons), the faces its
 * devices saw, who may pass a device's door or check in on it, the door and attendance records and each device's
 * attendance rule, all in memory. The app's face calls post to ai_face, the attendance plug-in's to ai_checkin: JSON
 * with an "action" and, as auth_token, the token of the cloud-storage login (oss/v1/login, with the app's session on
 * the message server). A face registered on devices is sent to them; each answers the app through the message server
 * (15011). A device that sees a face (deviceSawFace) recognises it among the faces registered on it; a person's door
 * records on a device come with the person (ListPersonAccessControlMsg).
 */
public final class SmartCallAi {
    /** "No rule" (ai_checkin) and a refused token. */
    static final int NO_RULE = 10400;

    static final class Person {
        String id;
        String account;
        String name;
        int type;
        long created;
        byte[] face;
        final Set<String> devices = new HashSet<>();
        final Set<String> door = new HashSet<>();
        final Set<String> kaoqin = new HashSet<>();
    }

    /** A face a device saw (a person, or a stranger when personId is ""), and whether it opened the door. */
    static final class Seen {
        String id;
        String cid;
        String personId = "";
        long time;
        boolean doorOpened;
    }

    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, Person> PERSONS = new ConcurrentHashMap<>();
    private static final List<Seen> SEEN = new CopyOnWriteArrayList<>();
    private static final Map<String, JsonObject> RULES = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(100);

    private SmartCallAi() {
    }

    static void install() {
        AppBackend.route("oss/v1/login", SmartCallAi::login);
        AppBackend.route("ai_face", SmartCallAi::face);
        AppBackend.route("ai_face/pic", call -> {
            Person p = PERSONS.get(String.valueOf(call.query("id")));
            return p == null ? ApiCall.status(404, 404, "no such picture")
                    : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(p.face));
        });
        AppBackend.route("ai_checkin", SmartCallAi::checkin);
    }

    /** The account a cloud token was given to, or null. */
    static String accountOf(String token) {
        return token == null ? null : TOKENS.get(token);
    }

    /**
     * The cloud login: for the account whose session the message server gave, the tokens the app's login reads: the
     * cloud's (token), the web services' (total_token) and the Alexa page's (alexa_token).
     */
    private static MockResponse login(ApiCall call) {
        String account = call.param("account");
        for (SmartServer.Session s : SmartServer.sessions()) {
            if (account != null && account.equals(s.account) && s.sessid != null && s.sessid.equals(call.param("sessid"))) {
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("ret", 0);
                for (String name : new String[] {"token", "total_token", "alexa_token"}) {
                    String token = Store.newSessionId();
                    TOKENS.put(token, account);
                    answer.put(name, token);
                }
                return ApiCall.json(200, answer);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ret", 1);
        answer.put("msg", "not logged in");
        return ApiCall.json(200, answer);
    }

    private static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("code", code);
        a.put("msg", msg);
        return a;
    }

    private static MockResponse face(ApiCall call) {
        String account = TOKENS.get(String.valueOf(call.param("auth_token")));
        if (account == null) return ApiCall.json(200, answer(401, "Please log in again"));
        String cid = call.param("cid");
        if (cid != null && !cid.isEmpty() && Store.deviceOf(account, cid) == null
                && !"RegisterFace".equals(call.param("action")) && !"ListDeviceFace".equals(call.param("action"))) {
            return ApiCall.json(200, answer(403, "This device is not on your account"));
        }
        Map<String, Object> a = answer(200, "success");
        switch (String.valueOf(call.param("action"))) {
            case "ListDeviceFace": {
                List<Map<String, Object>> datas = new ArrayList<>();
                for (Store.Device d : Store.devicesOf(account)) {
                    Map<String, Object> f = new LinkedHashMap<>();
                    f.put("cid", d.data.cid);
                    f.put("status", DeviceParamUtil.hasFaceControl(d.data.os) ? 1 : 0);
                    f.put("face_used", persons(account, 0).stream().filter(p -> p.devices.contains(d.data.cid)).count());
                    datas.add(f);
                }
                a.put("datas", datas);
                return ApiCall.json(200, a);
            }
            case "RegisterFace":
                return register(call, account);
            case "ListPerson": {
                int type = call.intParam("person_type", 0);
                List<Person> all = persons(account, type);
                String name = call.param("name");
                if (name != null && !name.isEmpty()) all.removeIf(p -> !p.name.contains(name));
                int offset = call.intParam("offset", 0);
                a.put("data", page(all.subList(Math.min(offset, all.size()), all.size()), call.intParam("limit", 30)));
                a.put("count", persons(account, 0).size());
                a.put("vip_count", persons(account, 1).size());
                a.put("black_count", persons(account, 2).size());
                a.put("white_count", persons(account, 3).size());
                return ApiCall.json(200, a);
            }
            case "ListCameraPerson": {
                boolean door = call.intParam("auth_type", 1) == 1;
                int access = call.intParam("access_type", 0);
                boolean authorised = access == 0 || access == 1 || access == 3;
                List<Person> with = new ArrayList<>();
                List<Person> without = new ArrayList<>();
                for (Person p : persons(account, call.intParam("person_type", 0))) {
                    ((door ? p.door : p.kaoqin).contains(cid) ? with : without).add(p);
                }
                long after = Long.parseLong(call.param("create_time") == null ? "0" : call.param("create_time"));
                List<Person> listed = new ArrayList<>(authorised ? with : without);
                listed.removeIf(p -> p.created <= after);
                a.put("data", page(listed, call.intParam("limit", 30)));
                a.put("authorized_count", with.size());
                a.put("unauthorized_count", without.size());
                return ApiCall.json(200, a);
            }
            case "DelPerson":
                for (String id : ids(call)) {
                    Person p = PERSONS.get(id);
                    if (p != null && p.account.equals(account)) PERSONS.remove(id);
                }
                return ApiCall.json(200, a);
            case "AccessControlAuth": {
                int op = call.intParam("operate_type", 0);
                if (op < 1 || op > 4) return ApiCall.json(200, answer(400, "Unknown operation"));
                for (String id : ids(call)) {
                    Person p = PERSONS.get(id);
                    if (p == null || !p.account.equals(account)) continue;
                    Set<String> service = op <= 2 ? p.door : p.kaoqin;
                    if (op % 2 == 1) service.add(cid);
                    else service.remove(cid);
                }
                return ApiCall.json(200, a);
            }
            case "ListFaceRecord": {
                List<Map<String, Object>> datas = new ArrayList<>();
                for (int i = SEEN.size() - 1; i >= 0; i--) {
                    Seen s = SEEN.get(i);
                    if (!s.cid.equals(cid)) continue;
                    Person p = PERSONS.get(s.personId);
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", s.id);
                    r.put("cid", s.cid);
                    r.put("person_id", s.personId);
                    r.put("person_name", p == null ? "" : p.name);
                    r.put("face_url", p == null ? "" : picture(p));
                    r.put("is_stranger", p == null);
                    r.put("time", s.time / 1000);
                    datas.add(r);
                }
                a.put("datas", datas);
                return ApiCall.json(200, a);
            }
            case "DelFaceRecord": {
                String id = call.param("id");
                boolean stranger = Boolean.parseBoolean(call.param("is_stranger"));
                SEEN.removeIf(s -> s.cid.equals(cid) && (stranger ? s.id.equals(id) : s.personId.equals(id)));
                return ApiCall.json(200, a);
            }
            default:
                return ApiCall.json(200, answer(400, "Unknown action"));
        }
    }

    /** A person with a face and a name, sent to each device chosen; each tells the app whether it took the face. */
    private static MockResponse register(ApiCall call, String account) {
        String name = call.param("person_name");
        String image = call.param("image");
        String cids = call.param("cids");
        if (name == null || name.trim().isEmpty() || image == null || image.isEmpty() || cids == null || cids.isEmpty()) {
            return ApiCall.json(200, answer(400, "A face needs a picture and a name"));
        }
        Person p = new Person();
        p.id = String.valueOf(IDS.incrementAndGet());
        p.account = account;
        p.name = name.trim();
        p.type = call.intParam("person_type", 1);
        p.created = System.currentTimeMillis();
        p.face = Base64.getDecoder().decode(image);
        PERSONS.put(p.id, p);
        new Thread(() -> {
            // each device takes a moment to take the face, after the server has answered the app
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            for (String cid : cids.split(",")) {
                Store.Device d = Store.deviceOf(account, cid);
                RegisterFacePush push = new RegisterFacePush();
                push.msgId = 15011;
                push.cid = cid;
                // an online face device takes the face; any other device can't
                push.result = d != null && d.data.net > 0 && DeviceParamUtil.hasFaceControl(d.data.os) ? 0 : 1;
                if (push.result == 0) p.devices.add(cid);
                SmartServer.push(account, push);
            }
        }, "SmartCallAi-register").start();
        return ApiCall.json(200, answer(200, "success"));
    }

    /** The account's persons of a type (0 all), oldest first. */
    private static List<Person> persons(String account, int type) {
        List<Person> list = new ArrayList<>();
        for (Person p : PERSONS.values()) if (p.account.equals(account) && (type == 0 || p.type == type)) list.add(p);
        list.sort((x, y) -> Long.compare(x.created, y.created));
        return list;
    }

    private static List<Map<String, Object>> page(List<Person> persons, int limit) {
        List<Map<String, Object>> page = new ArrayList<>();
        for (Person p : persons) {
            if (page.size() >= limit) break;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("person_id", p.id);
            m.put("person_name", p.name);
            m.put("face_url", picture(p));
            m.put("person_type", p.type);
            m.put("create_time", p.created);
            page.add(m);
        }
        return page;
    }

    private static String picture(Person p) {
        return System.getProperty(com.hk.garbelix.network.ServerSetting.PROPERTY) + "ai_face/pic?id=" + p.id;
    }

    private static List<String> ids(ApiCall call) {
        List<String> ids = new ArrayList<>();
        String joined = call.param("person_ids");
        if (joined != null) for (String id : joined.split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        return ids;
    }

    /**
     * A face device saw a face: the next face registered on it (in turn, by how often each was seen) or, with none, a
     * stranger; the door opens for one authorised there, and one authorised for attendance checks in. The name seen
     * ("" for a stranger).
     */
    public static String deviceSawFace(String cid) {
        Store.Device d = Store.DEVICES.get(cid);
        Person seen = null;
        long fewest = Long.MAX_VALUE;
        for (Person p : d == null ? new ArrayList<Person>() : persons(d.owner, 0)) {
            if (!p.devices.contains(cid)) continue;
            long n = SEEN.stream().filter(s -> s.personId.equals(p.id) && s.cid.equals(cid)).count();
            if (n < fewest) {
                fewest = n;
                seen = p;
            }
        }
        Seen s = new Seen();
        s.id = String.valueOf(IDS.incrementAndGet());
        s.cid = cid;
        s.time = System.currentTimeMillis();
        if (seen != null) {
            s.personId = seen.id;
            s.doorOpened = seen.door.contains(cid);
        }
        SEEN.add(s);
        return seen == null ? "" : seen.name;
    }

    private static MockResponse checkin(ApiCall call) {
        String account = TOKENS.get(String.valueOf(call.param("auth_token")));
        if (account == null) return ApiCall.json(200, answer(401, "Please log in again"));
        String cid = call.param("cid");
        if (cid != null && Store.deviceOf(account, cid) == null) return ApiCall.json(200, answer(403, "This device is not on your account"));
        Map<String, Object> a = answer(200, "success");
        JsonObject rule = cid == null ? null : RULES.get(cid);
        switch (String.valueOf(call.param("action"))) {
            case "GetCheckinRule":
                if (rule == null) return ApiCall.json(200, answer(NO_RULE, "No attendance rule"));
                for (String k : rule.keySet()) a.put(k, rule.get(k));
                return ApiCall.json(200, a);
            case "SetCheckinRule":
            case "EditCheckinRule": {
                boolean set = "SetCheckinRule".equals(call.param("action"));
                if (set && rule != null) return ApiCall.json(200, answer(400, "The device has a rule already"));
                if (!set && rule == null) return ApiCall.json(200, answer(NO_RULE, "No attendance rule"));
                String name = call.param("name");
                String am = call.param("work_time_am");
                String pm = call.param("work_time_pm");
                if (name == null || name.isEmpty() || !hours(am) || !hours(pm) || call.intParam("work_week", 0) == 0) {
                    return ApiCall.json(200, answer(400, "Fill in the name, the working hours and days"));
                }
                JsonObject r = new JsonObject();
                r.addProperty("name", name);
                String persons = call.param("persons");
                if (persons == null || "none".equals(persons)) persons = rule == null ? "" : rule.get("persons").getAsString();
                r.addProperty("persons", persons);
                r.addProperty("person_count", persons.isEmpty() ? 0 : persons.split(",").length);
                r.addProperty("work_time_am", am);
                r.addProperty("work_time_pm", pm);
                r.addProperty("work_week", call.intParam("work_week", 0));
                r.addProperty("timeZone", call.intParam("timezone", rule == null ? 0 : rule.get("timeZone").getAsInt()));
                RULES.put(cid, r);
                return ApiCall.json(200, answer(200, "The rule is saved"));
            }
            case "DelCheckinRule":
                if (RULES.remove(cid) == null) return ApiCall.json(200, answer(NO_RULE, "No attendance rule"));
                return ApiCall.json(200, answer(200, "The rule is deleted"));
            case "CheckinGeneralDay":
                return ApiCall.json(200, day(a, rule, cid, call.param("day")));
            case "ListAccessControlMsg": {
                LocalDate from = LocalDate.parse(call.param("begin_time"));
                LocalDate to = LocalDate.parse(call.param("end_time"));
                String name = call.param("person_name");
                List<Map<String, Object>> datas = new ArrayList<>();
                for (int i = SEEN.size() - 1; i >= 0; i--) {
                    Seen s = SEEN.get(i);
                    Person p = PERSONS.get(s.personId);
                    LocalDate day = Instant.ofEpochMilli(s.time).atZone(ZoneId.systemDefault()).toLocalDate();
                    if (!s.cid.equals(cid) || day.isBefore(from) || day.isAfter(to)) continue;
                    if (name != null && !name.isEmpty() && (p == null || !p.name.contains(name))) continue;
                    datas.add(record(s));
                }
                return ApiCall.json(200, records(a, datas, call));
            }
            case "ListPersonAccessControlMsg": {
                Person p = PERSONS.get(String.valueOf(call.param("person_id")));
                if (p == null || !p.account.equals(account)) return ApiCall.json(200, answer(404, "No such person"));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("person_id", p.id);
                info.put("person_name", p.name);
                info.put("person_type", p.type);
                info.put("register_url", picture(p));
                info.put("alias", Store.deviceOf(account, cid).data.alias);
                a.put("person_info", info);
                List<Map<String, Object>> datas = new ArrayList<>();
                for (int i = SEEN.size() - 1; i >= 0; i--) {
                    if (SEEN.get(i).cid.equals(cid) && SEEN.get(i).personId.equals(p.id)) datas.add(record(SEEN.get(i)));
                }
                return ApiCall.json(200, records(a, datas, call));
            }
            default:
                return ApiCall.json(200, answer(400, "Unknown action"));
        }
    }

    /** A face the device saw, as the door records list it. */
    private static Map<String, Object> record(Seen s) {
        Person p = PERSONS.get(s.personId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("id", s.id);
        r.put("person_id", s.personId);
        r.put("person_name", p == null ? "" : p.name);
        r.put("person_type", p == null ? 0 : p.type);
        r.put("access_type", s.doorOpened ? 1 : 0);
        r.put("face_url", p == null ? "" : picture(p));
        r.put("time", s.time / 1000);
        return r;
    }

    /** The answer with the count of the records and the page of them the request's offset and limit ask for. */
    private static Map<String, Object> records(Map<String, Object> a, List<Map<String, Object>> datas, ApiCall call) {
        a.put("count", datas.size());
        int offset = call.intParam("offset", 0);
        a.put("datas", datas.subList(Math.min(offset, datas.size()), Math.min(datas.size(), offset + call.intParam("limit", 20))));
        return a;
    }

    /** "HH:mm-HH:mm" with the first before the second. */
    private static boolean hours(String range) {
        if (range == null || !range.matches("\\d\\d:\\d\\d-\\d\\d:\\d\\d")) return false;
        return LocalTime.parse(range.substring(0, 5)).isBefore(LocalTime.parse(range.substring(6)));
    }

    /**
     * A day's attendance on the device by its rule: who came after the morning start, who left before the afternoon
     * end, and who of the rule's persons never checked in (on a working day). A check-in is a face the device saw.
     */
    private static Map<String, Object> day(Map<String, Object> a, JsonObject rule, String cid, String dayText) {
        List<Map<String, Object>> late = new ArrayList<>();
        List<Map<String, Object>> early = new ArrayList<>();
        List<Map<String, Object>> none = new ArrayList<>();
        if (rule != null) {
            LocalDate day = LocalDate.parse(dayText);
            boolean workDay = (rule.get("work_week").getAsInt() >> (day.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue()) & 1) == 1;
            LocalTime start = LocalTime.parse(rule.get("work_time_am").getAsString().substring(0, 5));
            LocalTime end = LocalTime.parse(rule.get("work_time_pm").getAsString().substring(6));
            for (String id : rule.get("persons").getAsString().split(",")) {
                Person p = PERSONS.get(id);
                if (p == null || !p.kaoqin.contains(cid)) continue;
                List<LocalTime> times = new ArrayList<>();
                for (Seen s : SEEN) {
                    if (!s.cid.equals(cid) || !s.personId.equals(id)) continue;
                    java.time.ZonedDateTime t = Instant.ofEpochMilli(s.time).atZone(ZoneId.systemDefault());
                    if (t.toLocalDate().equals(day)) times.add(t.toLocalTime());
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("person_id", p.id);
                info.put("person_name", p.name);
                info.put("face_url", picture(p));
                if (times.isEmpty()) {
                    if (workDay) none.add(info);
                    continue;
                }
                if (times.get(0).isAfter(start)) late.add(info);
                if (times.get(times.size() - 1).isBefore(end)) early.add(info);
            }
        }
        a.put("came_late_datas", late);
        a.put("left_early_datas", early);
        a.put("abnormal_temperature_datas", new ArrayList<>());
        a.put("no_checkin_datas", none);
        return a;
    }
}
