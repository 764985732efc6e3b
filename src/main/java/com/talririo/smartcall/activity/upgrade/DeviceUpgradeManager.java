/*
 * Keeps, for each device cid, the last firmware answer from the web server and a set of listeners.
 * checkNewVersion builds a form from the device's entry in JFGDevices and posts it on an io
 * thread. It reads the JSON "data" object into a FirmwareRsp, stores the answer, then calls the
 * cid's listeners and the one passed in. The maps are read and changed under the instance lock.
 * Listeners are called outside the lock on the io thread, so a listener that touches views must
 * switch threads itself.
 */
package com.talririo.smartcall.activity.upgrade;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talririo.smartcall.entity.JFGDevices;
import com.talririo.smartcall.entity.msg.MsgCidData;
import com.talririo.smartcall.entity.msg.dp.RobotAddressV2;
import com.talririo.smartcall.oss.Oss;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Which devices have newer firmware: the web server's answer to firmware/v1/check (cid, os, current version) per
 * device, kept until the next check, and the listeners of each device told of every answer.
 */
public class DeviceUpgradeManager {
    private static final DeviceUpgradeManager INSTANCE = new DeviceUpgradeManager();

    /** The server's answer for one device: the newest version, its address and notes. */
    public static class FirmwareRsp {
        public String cid = "";
        public String version = "";
        public String url = "";
        public String description = "";
        public boolean hasNew;
    }

    public interface OnNewFirmwareListener {
        void onNewFirmware(FirmwareRsp rsp, boolean shouldNotify);
    }

    /**
     * Maps a cid to its last answer; each check that succeeds replaces it.
     */
    private final Map<String, FirmwareRsp> answers = new HashMap<>();
    /**
     * Maps a cid to its listeners; a set, so registering the same listener twice keeps one entry.
     */
    private final Map<String, Set<OnNewFirmwareListener>> listeners = new HashMap<>();

    public static DeviceUpgradeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addOnNewFirmwareListener(String cid, OnNewFirmwareListener listener) {
        if (listener == null) return;
        Set<OnNewFirmwareListener> set = listeners.get(cid);
        // The first listener for a cid creates that cid's set.
        if (set == null) listeners.put(cid, set = new HashSet<>());
        set.add(listener);
    }

    public synchronized void removeOnNewFirmwareListener(String cid, OnNewFirmwareListener listener) {
        Set<OnNewFirmwareListener> set = listeners.get(cid);
        if (set != null) set.remove(listener);
    }

    public synchronized boolean hasNewFirmware(String cid) {
        FirmwareRsp rsp = answers.get(cid);
        // False until an answer for the cid has arrived.
        return rsp != null && rsp.hasNew;
    }

    /** Whether the last answer for the device named a newer version than it runs. */
    public boolean isNewCidVersion(String cid) {
        return hasNewFirmware(cid);
    }

    public synchronized FirmwareRsp getFirmware(String cid) {
        return answers.get(cid);
    }

    /** Asks the server about the device's firmware; the listener (and the device's listeners) hear the answer. */
    public void checkNewVersion(String cid, OnNewFirmwareListener listener) {
        MsgCidData dev = JFGDevices.getInstance().getDeviceInfoByCid(cid);
        // An unknown device sends os 0 and an empty version, and a null cid is sent as an empty
        // string.
        FormBody body = new FormBody.Builder().add("cid", cid == null ? "" : cid)
                .add("os", String.valueOf(dev == null ? 0 : dev.os))
                .add("version", dev == null || dev.version == null ? "" : dev.version).build();
        // Any failure, from the network, the body or the JSON, reaches the empty error handler:
        // nothing is stored and no listener is called.
        Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(RobotAddressV2.get().getFinalAddress() + "/firmware/v1/check").post(body).build();
            // The response is closed even when parsing throws.
            try (Response response = Oss.CLIENT.newCall(request).execute()) {
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                // A missing or non-object "data" becomes an empty object, so all three strings end
                // up empty and hasNew is false.
                JsonObject data = json.has("data") && json.get("data").isJsonObject() ? json.getAsJsonObject("data") : new JsonObject();
                FirmwareRsp rsp = new FirmwareRsp();
                rsp.cid = cid;
                rsp.version = data.has("version") ? data.get("version").getAsString() : "";
                rsp.url = data.has("url") ? data.get("url").getAsString() : "";
                rsp.description = data.has("description") ? data.get("description").getAsString() : "";
                // Any non-empty version that differs counts, not only a higher one: a device on
                // "1.0.2" gets true for both "1.0.3" and "1.0.1", and false for "1.0.2".
                rsp.hasNew = !rsp.version.isEmpty() && (dev == null || !rsp.version.equals(dev.version));
                return rsp;
            }
        }).subscribeOn(Schedulers.io()).subscribe(rsp -> {
            Set<OnNewFirmwareListener> heard;
            synchronized (this) {
                answers.put(cid, rsp);
                // The copy is taken under the lock, so listeners can be added or removed while
                // this loop calls them.
                heard = new HashSet<>(listeners.containsKey(cid) ? listeners.get(cid) : new HashSet<>());
            }
            // The passed listener is heard only for this answer and is never registered; because
            // heard is a set, a listener that is also registered is called once.
            if (listener != null) heard.add(listener);
            for (OnNewFirmwareListener l : heard) l.onNewFirmware(rsp, rsp.hasNew);
        }, e -> { });
    }
}
