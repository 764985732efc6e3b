/*
 * Fetches the splash ad on a background thread and reports it to each registered listener on the
 * main thread: load() parses the answer's data object into a SmartAdItem, then calls onReceiveAd
 * if it has a picture URL, or onEmptyAd when the answer failed, was empty or could not be parsed.
 */
package com.talririo.smartcall.activity;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talririo.smartcall.entity.msg.dp.RobotAddressV2;

import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the web server for the splash ad (GET /ad/v1/splash): its observers hear the ad, or that there is none (an
 * empty answer or no answer).
 */
public class SmartAdHelper {
    /**
     * Copy-on-write, so each callback round loops over a snapshot: a listener removed during a
     * round still hears that round, and adding or removing never disturbs the loop.
     */
    private final CopyOnWriteArrayList<SmartAdListener> observers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** The ad: its picture, the page it links to and when it ends (s since 1970). */
    public static class SmartAdItem {
        public String PicUrl;
        public String PicHrefUrl;
        public long EndTime;

        @Override
        public String toString() {
            return "SmartAdItem{PicUrl='" + PicUrl + "', PicHrefUrl='" + PicHrefUrl + "', EndTime=" + EndTime + "}";
        }
    }

    public interface SmartAdListener {
        void onReceiveAd(SmartAdItem item);

        void onEmptyAd();
    }

    public void addObserver(SmartAdListener listener) {
        // A listener added twice is kept once, so it hears each load once.
        observers.addIfAbsent(listener);
    }

    public void removeObserver(SmartAdListener listener) {
        observers.remove(listener);
    }

    public void load() {
        // The lang parameter is the locale's language code, for example "en" for an English
        // locale.
        String url = RobotAddressV2.get().getFinalAddress() + "/ad/v1/splash?lang=" + Locale.getDefault().getLanguage();
        new Thread(() -> {
            SmartAdItem item = null;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // A data field that is missing, null or not an object leaves item null, which
                    // listeners hear as no ad.
                    if (json.has("data") && json.get("data").isJsonObject()) item = new Gson().fromJson(json.get("data"), SmartAdItem.class);
                }
            } catch (Exception e) {
                item = null;
            }
            // A final copy, because item is reassigned and the lambda can only capture an
            // effectively final local.
            SmartAdItem ad = item;
            main.post(() -> {
                for (SmartAdListener l : observers) {
                    if (ad != null && ad.PicUrl != null && !ad.PicUrl.isEmpty()) l.onReceiveAd(ad);
                    else l.onEmptyAd();
                }
            });
        }, "SmartAdHelper").start();
    }
}
