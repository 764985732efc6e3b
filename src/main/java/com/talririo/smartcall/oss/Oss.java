package com.talririo.smartcall.oss;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.Utils;
import com.talririo.smartcall.base.MyApp;
import com.talririo.smartcall.entity.msg.dp.RobotAddressV2;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The session with the cloud-storage (OSS) web server: a login with the app's session gives the tokens its pages and
 * calls take; a device's service state and its activation; each answer on the main thread.
 */
public class Oss {
    private static final Oss INSTANCE = new Oss();
    public static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, CloudStatus> statusCache = new HashMap<>();

    public volatile CloudToken cloudToken;
    public volatile CloudToken totalToken;
    public volatile CloudToken alexaToken;
    public volatile CloudInfo cloudInfo;
    public volatile String sessionStr;

    /** The account the cloud server knows the user by. */
    public static class CloudInfo {
        public String account;
    }

    /** One day of a device's cloud video: whether it holds any, by its index back from today. */
    public static class VideoDay {
        public boolean exist;
        public int index;
        public long time;
    }

    public interface LoginCallback<T> {
        void onLogin(T token);
    }

    public interface ResultCallback2<T> {
        void onResult(boolean ok, T result, String msg);
    }

    public static Oss get() {
        return INSTANCE;
    }

    public static Oss getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return cloudToken != null;
    }

    public boolean hasNetWord() {
        return Utils.isNetworkConnected(MyApp.getContext());
    }

    /** Logs in with the app's session (callback, if any, gets the token or null). */
    public void login(LoginCallback<CloudToken> callback) {
        String session = PreferenceUtil.getSessionId(MyApp.getContext());
        String account = PreferenceUtil.getLoginAccount(MyApp.getContext());
        call("login", new FormBody.Builder().add("sessid", session).add("account", account).build(), json -> {
            if (json != null && json.get("ret").getAsInt() == 0) {
                cloudToken = new CloudToken(json.get("token").getAsString());
                totalToken = new CloudToken(json.has("total_token") ? json.get("total_token").getAsString() : "");
                alexaToken = new CloudToken(json.has("alexa_token") ? json.get("alexa_token").getAsString() : "");
                cloudInfo = new CloudInfo();
                cloudInfo.account = account;
                sessionStr = session;
            }
            if (callback != null) callback.onLogin(json != null && json.get("ret").getAsInt() == 0 ? cloudToken : null);
        });
    }

    /** Forgets the login (logging out of the app). */
    public void exit() {
        cloudToken = null;
        totalToken = null;
        alexaToken = null;
        cloudInfo = null;
        sessionStr = null;
        synchronized (statusCache) {
            statusCache.clear();
        }
    }

    /** The device's cloud service, from the server (a blank one, never opened, when it cannot tell). */
    public void getOssStatus(String cid, ResultCallback2<CloudStatus> callback) {
        call("get_service_status_json", form(cid).build(), json -> {
            if (json == null || json.get("ret").getAsInt() != 0) {
                callback.onResult(false, new CloudStatus(), text(json, "msg"));
                return;
            }
            CloudStatus status = new CloudStatus();
            status.service_status = json.get("service_status").getAsInt();
            status.expire_time = json.get("expire_time").getAsLong();
            synchronized (statusCache) {
                statusCache.put(cid, status);
            }
            callback.onResult(true, status, "");
        });
    }

    /** Opens the free service a device comes with. */
    public void activityOssStatus(String cid, ResultCallback2<String> callback) {
        call("activate", form(cid).build(), json -> callback.onResult(json != null && json.get("ret").getAsInt() == 0,
                text(json, "msg"), json == null ? "" : String.valueOf(json.get("ret"))));
    }

    /** Tells the server the device's new name. */
    public void setAlias(String alias, String cid) {
        call("set_alias", form(cid).add("alias", alias).build(), json -> { });
    }

    /** Tells the server which of the device's cloud pages the user opened. */
    public void setClick(String cid, String page) {
        call("click", form(cid).add("page", page).build(), json -> { });
    }

    /** Whether the device's service, as last fetched, must be paid for (not open). */
    public boolean isOssNeedPayFromCache(String cid) {
        synchronized (statusCache) {
            CloudStatus status = statusCache.get(cid);
            return status != null && status.service_status != 2;
        }
    }

    private FormBody.Builder form(String cid) {
        return new FormBody.Builder().add("sn", cid == null ? "" : cid).add("token", cloudToken == null ? "" : cloudToken.token);
    }

    private static String text(JsonObject json, String key) {
        if (json == null || !json.has(key) || json.get(key).isJsonNull()) return "";
        return json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : json.get(key).toString();
    }

    private interface JsonAnswer {
        void on(JsonObject json);
    }

    /** POSTs to the cloud server's call and hands its JSON answer (null on failure) to the main thread. */
    private void call(String name, FormBody body, JsonAnswer answer) {
        String url = RobotAddressV2.get().getFinalAddress() + "/oss/v1/" + name;
        new Thread(() -> {
            JsonObject json = null;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            } catch (Exception e) {
                json = null;
            }
            JsonObject result = json;
            main.post(() -> answer.on(result));
        }, "Oss-" + name).start();
    }
}
