// Stand-in for OkGo/OkServer (com.lzy.okgo, com.lzy.okserver), an HTTP and download library SmartCall uses that no
// registry serves as a plain jar: DownloadTask over OkHttp, doing the real requests and downloads.
package com.lzy.okserver.download;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Stand-in for OkServer's download task: fetches its URL with OkHttp into the folder, updating its progress. */
public class DownloadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final Progress progress;
    private volatile Thread worker;

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    /** Keeps the progress in the download table. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    /**
     * Unlike OkServer, which runs its tasks on its own download thread pool, each start here
     * spawns a new daemon thread.
     */
    public synchronized DownloadTask start() {
        if (worker != null || progress.status == Progress.FINISH) return this;
        progress.status = Progress.WAITING;
        Thread t = new Thread(this::download, "DownloadTask-" + progress.tag);
        t.setDaemon(true);
        worker = t;
        t.start();
        return this;
    }

    public synchronized void pause() {
        if (worker != null) worker.interrupt();
        worker = null;
        if (progress.status != Progress.FINISH) progress.status = Progress.PAUSE;
    }

    public void remove() {
        pause();
        if (progress.filePath != null) new File(progress.filePath).delete();
    }

    private void download() {
        progress.status = Progress.LOADING;
        String name = progress.url.substring(progress.url.lastIndexOf('/') + 1).replaceAll("[?#].*", "");
        File dir = new File(progress.folder == null ? System.getProperty("java.io.tmpdir") : progress.folder);
        dir.mkdirs();
        File file = new File(dir, name.isEmpty() ? progress.tag : name);
        progress.fileName = file.getName();
        progress.filePath = file.getAbsolutePath();
        // Unlike OkServer, which resumes a paused download with a Range request from the size
        // already saved, this stub always requests the whole file and writes it over from the
        // first byte.
        try (Response response = CLIENT.newCall(new Request.Builder().url(progress.url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new java.io.IOException("HTTP " + response.code());
            progress.totalSize = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (Thread.currentThread().isInterrupted()) return;
                    out.write(buf, 0, n);
                    progress.currentSize += n;
                    if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1f / progress.totalSize;
                }
            }
            progress.fraction = 1f;
            progress.status = Progress.FINISH;
        } catch (Exception e) {
            progress.exception = e;
            progress.status = Progress.ERROR;
        } finally {
            synchronized (this) {
                worker = null;
            }
            DownloadManager.getInstance().replace(progress);
        }
    }
}
