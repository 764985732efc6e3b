package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The account, device-list, message, help-centre and feedback routes of the backend stand-in
 * (part of {@link AppBackend}), under api/user/app/.
 */
final class UserApi {

    private static final String P = "api/user/app/";

    private static final List<Map<String, Object>> NOTICES = new ArrayList<>();
    /** The newest app build published (check_number); none until one is published. */
    static volatile int latestAppNumber;
    static volatile String latestAppName;

    private UserApi() {
    }

    static void install() {
        AppBackend.route(P + "v1/register", UserApi::register);
        AppBackend.route(P + "v1/login", UserApi::login);
        AppBackend.route(P + "v1/logout", UserApi::logout);
        AppBackend.route(P + "v1/unregister", UserApi::unregister);
        AppBackend.route(P + "user/account/info", c -> withAccount(c, UserApi::accountInfo));
        AppBackend.route(P + "user/account", c -> withAccount(c, UserApi::saveAccount));
        AppBackend.route(P + "v1/bind/email_phone", c -> withAccount(c, UserApi::bind));
        AppBackend.route(P + "v1/dev_add", c -> withAccount(c, (call, a) -> addDevice(call, a, 0)));
        AppBackend.route(P + "v1/dev_share", c -> withAccount(c, (call, a) -> addDevice(call, a, 1)));
        AppBackend.route(P + "v1/dev_del", c -> withAccount(c, UserApi::deleteDevice));
        AppBackend.route(P + "v1/dev_notify", c -> withAccount(c, UserApi::notifyDevices));
        AppBackend.route(P + "v1/app_protocol", UserApi::protocols);
        AppBackend.route(P + "message_list", c -> withAccount(c, UserApi::messageList));
        AppBackend.route(P + "notification/list", UserApi::notifications);
        AppBackend.route(P + "message_unread", UserApi::unread);
        AppBackend.route(P + "suggest_post", c -> post(c, "suggestions"));
        AppBackend.route(P + "feedback_post", c -> post(c, "feedbacks"));
        AppBackend.route(P + "suggest_list", UserApi::suggestList);
        AppBackend.route(P + "problem_tab", c -> ApiCall.ok(HelpCentre.categories()));
        AppBackend.route(P + "problem_list", UserApi::problemList);
        AppBackend.route(P + "problem_info", UserApi::problemInfo);
        AppBackend.route(P + "get_banner", UserApi::banner);
        AppBackend.route(P + "check_number", UserApi::checkNumber);
        AppBackend.route(P + "app_log", UserApi::appLog);
    }

    interface AccountRoute {
        MockResponse handle(ApiCall call, Accounts.Account account) throws Exception;
    }

    /** Runs the route for the token's account; a missing or stale token gets HTTP 401. */
    private static MockResponse withAccount(ApiCall call, AccountRoute route) throws Exception {
        Accounts.Account account = Accounts.byToken(call.token());
        return account == null ? ApiCall.unauthorized() : route.handle(call, account);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static MockResponse register(ApiCall call) {
        String account = call.param("account");
        if (blank(account)) return ApiCall.fail(400, "account is required");
        if (Accounts.find(account) != null) return ApiCall.fail(1001, "account already registered");
        Accounts.register(account);
        return ApiCall.ok(null);
    }

    private static MockResponse login(ApiCall call) {
        String account = call.param("account");
        String md5 = call.param("passwdMD5");
        if (blank(account) || blank(md5)) return ApiCall.fail(400, "account and passwdMD5 are required");
        String token = Accounts.login(account, md5);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("account", account.trim());
        data.put("expires_in", Accounts.TOKEN_LIFETIME_MS / 1000);
        return ApiCall.ok(data);
    }

    /** Ends the session whether or not the token is still valid. */
    private static MockResponse logout(ApiCall call) {
        Accounts.endSession(call.token());
        return ApiCall.ok(null);
    }

    private static MockResponse unregister(ApiCall call) {
        Accounts.Account account = Accounts.byToken(call.token());
        if (account == null) return ApiCall.unauthorized();
        Accounts.delete(account);
        return ApiCall.ok(null);
    }

    private static MockResponse accountInfo(ApiCall call, Accounts.Account a) {
        String user = call.param("user");
        if (!blank(user) && !user.trim().equals(a.account)) return ApiCall.fail(403, "not your account");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", a.account);
        data.put("nickname", a.nickname);
        data.put("avatar", a.avatar);
        data.put("phone", a.phone);
        data.put("email", a.email);
        data.put("age", a.age);
        data.put("country", a.country);
        data.put("province", a.province);
        data.put("city", a.city);
        return ApiCall.ok(data);
    }

    /** Saves the profile fields the request carries (nickname, age, avatar, address). */
    private static MockResponse saveAccount(ApiCall call, Accounts.Account a) {
        String user = call.param("user");
        if (!blank(user) && !user.trim().equals(a.account)) return ApiCall.fail(403, "not your account");
        JsonObject body = call.json();
        if (body.has("nickname")) {
            String nickname = call.param("nickname");
            if (blank(nickname)) return ApiCall.fail(400, "nickname is empty");
            a.nickname = nickname.trim();
        }
        if (body.has("age")) {
            int age = call.intParam("age", -1);
            if (age <= 0 || age > 150) return ApiCall.fail(400, "age out of range");
            a.age = age;
        }
        if (body.has("avatar")) a.avatar = nonNull(call.param("avatar"));
        if (body.has("country")) {
            a.country = nonNull(call.param("country"));
            a.province = nonNull(call.param("province"));
            a.city = nonNull(call.param("city"));
        }
        // The saved profile, as the app's save calls take a non-null answer.
        return accountInfo(call, a);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /** Binds a phone number or an email to the account; one taken by another account is refused. */
    private static MockResponse bind(ApiCall call, Accounts.Account a) {
        String type = call.param("type");
        String value = call.param("value");
        if (blank(value)) return ApiCall.fail(400, "value is empty");
        value = value.trim();
        boolean email = "email".equals(type);
        if (!email && !"phone".equals(type)) return ApiCall.fail(400, "type must be phone or email");
        if (email ? !value.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !value.matches("\\d{5,15}")) {
            return ApiCall.fail(400, "not a valid " + type);
        }
        Accounts.Account other = Accounts.ownerOf(value);
        if (other != null && other != a) return ApiCall.fail(1003, type + " already bound to another account");
        if (email) a.email = value; else a.phone = value;
        return ApiCall.ok(null);
    }

    private static MockResponse addDevice(ApiCall call, Accounts.Account a, int share) {
        String sn = call.param("sn");
        if (blank(sn)) return ApiCall.fail(400, "sn is required");
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("sn", sn.trim());
        device.put("imei1", nonNull(call.param("imei1")));
        device.put("imei2", nonNull(call.param("imei2")));
        device.put("is_share", share);
        synchronized (a.devices) {
            a.devices.put(sn.trim(), device);
        }
        return ApiCall.ok(null);
    }

    private static MockResponse deleteDevice(ApiCall call, Accounts.Account a) {
        String sn = call.param("sn");
        if (blank(sn)) return ApiCall.fail(400, "sn is required");
        synchronized (a.devices) {
            if (a.devices.remove(sn.trim()) == null) return ApiCall.fail(404, "no such device");
        }
        return ApiCall.ok(null);
    }

    /** Replaces the account's device list with the reported one. */
    private static MockResponse notifyDevices(ApiCall call, Accounts.Account a) {
        JsonElement devs = call.json().get("devs");
        if (devs == null || !devs.isJsonArray()) return ApiCall.fail(400, "devs must be a list");
        Map<String, Map<String, Object>> list = new LinkedHashMap<>();
        for (JsonElement e : devs.getAsJsonArray()) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has("sn")) return ApiCall.fail(400, "each device needs an sn");
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("sn", o.get("sn").getAsString());
            device.put("imei1", o.has("imei1") && !o.get("imei1").isJsonNull() ? o.get("imei1").getAsString() : "");
            device.put("is_share", o.has("is_share") ? o.get("is_share").getAsInt() : 0);
            list.put(o.get("sn").getAsString(), device);
        }
        synchronized (a.devices) {
            a.devices.clear();
            a.devices.putAll(list);
        }
        return ApiCall.ok(null);
    }

    /** The policies in force; each names the page that holds it. */
    private static MockResponse protocols(ApiCall call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] p : new String[][]{{"User Agreement", "user_en.html"}, {"Privacy Policy", "privace_en.html"}}) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", p[0]);
            m.put("url", "file:///android_asset/" + p[1]);
            list.add(m);
        }
        return ApiCall.ok(list);
    }

    /** One page of the user's messages, newest first; the page is marked read. */
    private static MockResponse messageList(ApiCall call, Accounts.Account a) {
        int index = Math.max(1, call.intParam("pageIndex", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        List<Map<String, Object>> page = new ArrayList<>();
        synchronized (a.messages) {
            for (int i = a.messages.size() - 1 - (index - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
                Map<String, Object> m = new LinkedHashMap<>(a.messages.get(i));
                a.messages.get(i).put("read", true);
                m.remove("read");
                page.add(m);
            }
        }
        return ApiCall.ok(page);
    }

    /** Adds a message to the user's list (used by other areas' routes, e.g. after a payment). */
    static void addMessage(Accounts.Account a, String text) {
        synchronized (a.messages) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.messages.size() + 1);
            m.put("context", text);
            m.put("created_at", stamp());
            m.put("read", false);
            a.messages.add(m);
        }
    }

    private static Accounts.Account user(ApiCall call) {
        Accounts.Account byToken = Accounts.byToken(call.token());
        return byToken != null ? byToken : Accounts.find(call.param("user_id"));
    }

    /** System notices posted to every user since the account was created. */
    private static MockResponse notifications(ApiCall call) {
        Accounts.Account a = user(call);
        if (a == null) return ApiCall.fail(404, "unknown user");
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (NOTICES) {
            for (Map<String, Object> n : NOTICES) {
                if ((Long) n.get("time") >= a.createdAt) {
                    Map<String, Object> copy = new LinkedHashMap<>(n);
                    copy.remove("time");
                    copy.put("receive_accounts", a.account);
                    list.add(copy);
                }
            }
        }
        return ApiCall.ok(list);
    }

    /** Posts a system notice to all users. */
    static void postNotice(String title, String content) {
        synchronized (NOTICES) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", String.valueOf(NOTICES.size() + 1));
            n.put("name", title);
            n.put("title", title);
            n.put("content", content);
            n.put("push_count", 1);
            n.put("strategy", 0);
            n.put("status", 1);
            n.put("operator", "system");
            n.put("created_at", stamp());
            n.put("time", Accounts.now());
            NOTICES.add(n);
        }
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(Accounts.now()));
    }

    /** The number of the user's messages not yet read. */
    private static MockResponse unread(ApiCall call) {
        Accounts.Account a = user(call);
        if (a == null) return ApiCall.fail(404, "unknown user");
        int count = 0;
        synchronized (a.messages) {
            for (Map<String, Object> m : a.messages) if (!Boolean.TRUE.equals(m.get("read"))) count++;
        }
        return ApiCall.ok(count);
    }

    private static MockResponse suggestList(ApiCall call) {
        Accounts.Account a = user(call);
        if (a == null) return ApiCall.fail(404, "unknown user");
        synchronized (a.suggestions) {
            return ApiCall.ok(new ArrayList<>(a.suggestions));
        }
    }

    /** Stores a suggestion or a feedback ticket; the text must not be blank. */
    private static MockResponse post(ApiCall call, String kind) {
        Accounts.Account a = user(call);
        if (a == null) return ApiCall.fail(404, "unknown user");
        String text = call.param("context");
        if (blank(text)) return ApiCall.fail(400, "content is empty");
        List<Map<String, Object>> list = "suggestions".equals(kind) ? a.suggestions : a.feedbacks;
        Map<String, Object> entry = new LinkedHashMap<>();
        synchronized (list) {
            entry.put("id", list.size() + 1);
            entry.put("context", text.trim());
            entry.put("created_at", stamp());
            for (String field : new String[]{"images", "video", "logs", "sn"}) {
                JsonElement e = call.json().get(field);
                if (e != null && !e.isJsonNull()) entry.put(field, e instanceof JsonArray ? ApiCall.GSON.fromJson(e, List.class) : e.getAsString());
            }
            list.add(entry);
        }
        return ApiCall.ok(entry.get("id"));
    }

    private static MockResponse problemList(ApiCall call) {
        int classId = call.intParam("class_id", -1);
        boolean hotOnly = call.intParam("is_hot", 0) == 1;
        if (HelpCentre.category(classId) == null) return ApiCall.fail(404, "no such category");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", HelpCentre.problems(classId, hotOnly));
        return ApiCall.ok(data);
    }

    private static MockResponse problemInfo(ApiCall call) {
        String html = HelpCentre.answer(call.intParam("id", -1));
        return html == null ? ApiCall.fail(404, "no such problem") : ApiCall.ok(html);
    }

    /** The banners of the requested place on screen. */
    private static MockResponse banner(ApiCall call) {
        int location = call.intParam("location", -1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("location", location);
        data.put("image", HelpCentre.banners(location));
        return ApiCall.ok(data);
    }

    /** Records a log that the app put into storage; the object must be there. */
    private static MockResponse appLog(ApiCall call) {
        Accounts.Account a = user(call);
        if (a == null) return ApiCall.fail(404, "unknown user");
        String url = call.param("log_url");
        if (blank(url)) return ApiCall.fail(400, "log_url is required");
        if (Storage.object(Storage.BUCKET + "/" + url) == null && Storage.object(url) == null) {
            return ApiCall.fail(404, "no such log object");
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        synchronized (a.logs) {
            entry.put("id", a.logs.size() + 1);
            entry.put("sn", nonNull(call.param("sn")));
            entry.put("log_url", url.trim());
            entry.put("app_type", call.intParam("app_type", 0));
            entry.put("created_at", stamp());
            a.logs.add(entry);
        }
        return ApiCall.ok(entry.get("id"));
    }

    /** The newest build of the app type asked for. */
    private static MockResponse checkNumber(ApiCall call) {
        if (call.intParam("app_type", -1) != 1) return ApiCall.fail(404, "no such app type");
        if (latestAppName == null) return ApiCall.ok(null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("name", latestAppName);
        data.put("number", latestAppNumber);
        return ApiCall.ok(data);
    }
}
