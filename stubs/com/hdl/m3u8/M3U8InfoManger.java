// Stand-in for the M3U8 manager library (com.hdl.m3u8), which no registry serves: only what the app calls.
package com.hdl.m3u8;

import android.os.Handler;
import android.os.Looper;

import com.hdl.m3u8.bean.M3U8;
import com.hdl.m3u8.bean.OnM3U8InfoListener;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Downloads a playlist over http and parses it off the main thread. */
public class M3U8InfoManger {

    private static final M3U8InfoManger INSTANCE = new M3U8InfoManger();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static M3U8InfoManger getInstance() {
        return INSTANCE;
    }

    public void getM3U8Info(String url, OnM3U8InfoListener listener) {
        listener.onStart();
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                M3U8 m3u8 = M3U8.parse(body.string());
                main.post(() -> listener.onSuccess(m3u8));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }, "m3u8-info").start();
    }
}
