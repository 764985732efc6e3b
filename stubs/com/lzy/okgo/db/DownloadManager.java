// Stand-in for OkGo/OkServer (com.lzy.okgo, com.lzy.okserver), an HTTP and download library SmartCall uses that no
// registry serves as a plain jar: DownloadManager over OkHttp, doing the real requests and downloads.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for OkGo's download table: the progress of each saved download, by tag, kept in memory. */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Map<String, Progress> table = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public Progress get(String tag) {
        return table.get(tag);
    }

    public void replace(Progress progress) {
        table.put(progress.tag, progress);
    }

    public void delete(String tag) {
        table.remove(tag);
    }

    public List<Progress> getAll() {
        return new ArrayList<>(table.values());
    }
}
