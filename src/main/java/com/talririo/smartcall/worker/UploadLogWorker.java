/*
 * Uploads every file in the app's log directory as one multipart form POST to the given address,
 * then logs the response code.
 */
package com.talririo.smartcall.worker;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.base.MyApp;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends the app's log files to the address the server asked for (msg 120). */
public class UploadLogWorker implements Runnable {
    private final String url;

    public UploadLogWorker(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("app", "smartcall");
        // listFiles returns null when the directory is missing, and the form then carries only the
        // app field.
        File[] logs = new File(MyApp.getContext().getFilesDir(), "log").listFiles();
        if (logs != null) {
            for (File log : logs) body.addFormDataPart("file", log.getName(), RequestBody.create(log, MediaType.parse("text/plain")));
        }
        // execute blocks until the response arrives, so run must not be called on the main thread;
        // try-with-resources closes the response, and failures are only logged.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            DswLog.i("log upload: " + response.code());
        } catch (Exception e) {
            DswLog.w("log upload failed: " + e);
        }
    }
}
