/*
 * Downloads one URL to a file on a new thread and reports success or failure to the listener on
 * the main thread. The constructor fixes the listener and URL. Each execute call starts its own
 * thread and download to the given path.
 */
package com.talririo.smartcall.oss;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads one file (the splash ad's picture) to a path in the background; the listener hears whether it worked. */
public class DownLoadFile {
    /**
     * Shared by all instances, so downloads reuse one connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final OnLoadListener listener;
    private final String url;

    public interface OnLoadListener {
        void loadState(boolean result);
    }

    public DownLoadFile(OnLoadListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    public void execute(String path) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean ok = false;
            File file = new File(path);
            file.getParentFile().mkdirs();
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        // Copies in 8 KB chunks until read returns -1; ok becomes true only after
                        // both streams closed without an exception.
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                    ok = true;
                }
            } catch (Exception e) {
                // Removes a partly written file; an unsuccessful status never opens the file at
                // all.
                file.delete();
            }
            // A final copy is needed because the lambda cannot capture ok, which is reassigned.
            boolean result = ok;
            main.post(() -> listener.loadState(result));
        }, "DownLoadFile").start();
    }
}
