// Stand-in for OkGo/OkServer (com.lzy.okgo, com.lzy.okserver), an HTTP and download library SmartCall uses that no
// registry serves as a plain jar: OkDownload over OkHttp, doing the real requests and downloads.
package com.lzy.okserver;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for OkServer's download queue: tasks by tag, downloading into one folder. */
public class OkDownload {
    private static final OkDownload INSTANCE = new OkDownload();
    private final Map<String, DownloadTask> tasks = new LinkedHashMap<>();
    private String folder;

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    public static DownloadTask request(String tag, GetRequest request) {
        synchronized (INSTANCE) {
            DownloadTask task = INSTANCE.tasks.get(tag);
            if (task == null) {
                Progress progress = new Progress();
                progress.tag = tag;
                progress.url = request.getUrl();
                progress.folder = INSTANCE.folder;
                task = new DownloadTask(progress);
                INSTANCE.tasks.put(tag, task);
            }
            return task;
        }
    }

    /** The task of a saved download, started again. */
    public static DownloadTask restore(Progress progress) {
        synchronized (INSTANCE) {
            DownloadTask task = INSTANCE.tasks.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                INSTANCE.tasks.put(progress.tag, task);
            }
            return task.start();
        }
    }

    public synchronized DownloadTask getTask(String tag) {
        return tasks.get(tag);
    }

    public synchronized void removeTask(String tag) {
        DownloadTask task = tasks.remove(tag);
        if (task != null) task.remove();
        DownloadManager.getInstance().delete(tag);
    }

    public synchronized Map<String, DownloadTask> getTaskMap() {
        return new LinkedHashMap<>(tasks);
    }

    public synchronized OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }
}
