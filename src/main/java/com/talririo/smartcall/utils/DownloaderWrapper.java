/*
 * Downloads a device's cloud video as the fragments listed in an m3u8 playlist, tracks each
 * fragment's progress and joins the fragments into one .mp4 under the external DCIM/Camera folder.
 * downloadVideo asks for the playlist covering 5 before to 30 after a given time, parses it,
 * starts one OkDownload task per fragment through startDownloadCloudVideoTask, waits for each to
 * end, then merges the files with mergeTs. Every fragment is keyed by the tag "cid:begin", and
 * getProgress finds its Progress in the live task, the static videoDBCache or the OkGo download
 * database, in that order. A VideoDownloadItem kept in an ObjectBox box records each request's
 * begin, end and fragment begins; the delete methods clear that record, the tasks, the ERROR
 * records and the merged file together.
 */
package com.talririo.smartcall.utils;

import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ResolveM3u8Utils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.garbelix.util.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.entity.VideoDownloadItem;
import com.talririo.smartcall.entity.VideoDownloadItem_;
import com.talririo.smartcall.oss.CloudAPI;
import com.talririo.smartcall.oss.CloudVideo;
import com.talririo.smartcall.oss.Oss;
import com.hk.hiseex.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.nostra13.universalimageloader.utils.IoUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.reactive.SubscriptionBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloaderWrapper {
    private static final String CLOUD_VIDEO_DOWNLOAD_PATH = PathGetter.getVideoPath();

    /**
     * Created lazily by getVideoDownloadItemBox and stays null until a default BoxStore exists, so
     * every access goes through that method.
     */
    private static Box<VideoDownloadItem> videoDownloadItemBox;

    /**
     * Maps a fragment tag to its Progress so repeat lookups skip the database; entries are dropped
     * whenever a fragment is restarted, found broken or deleted, so a stale Progress is not served
     * again. It is read both from the io thread and the main thread in downloadVideo.
     */
    private static Map<String, Progress> videoDBCache = new ConcurrentHashMap<>(); //okdownload的手动缓存

    public static Map<String, Progress> getVideoDBCache() {
        return videoDBCache;
    }

    private static DownloaderWrapper instance;

    private DownloaderWrapper() {
    }

    /**
     * Double-checked lazy creation; it returns null while no default store is built, which is why
     * most callers test the result for null.
     */
    public static Box<VideoDownloadItem> getVideoDownloadItemBox() {
        if (videoDownloadItemBox == null) {
            synchronized (DownloadManager.class) {
                try {
                    // If no default store exists yet, the field stays null and the next call tries
                    // again.
                    if (videoDownloadItemBox == null && BoxStore.getDefault() != null) {
                        videoDownloadItemBox = BoxStore.getDefault().boxFor(VideoDownloadItem.class);
                    }
                } catch (IllegalStateException noDefaultStore) {
                    // getDefault throws, rather than answers null, until a default store is built
                }
            }
        }
        return videoDownloadItemBox;
    }

    /**
     * Only downloadVideo, shareVideo and the request fields need an instance; every other member
     * is static.
     */
    public static DownloaderWrapper getInstance() {
        if (instance == null) instance = new DownloaderWrapper();
        return instance;
    }

    /**
     * Starts or resumes one task per fragment without recording a VideoDownloadItem, without
     * changing the download folder and without checking for an already finished file. A task in
     * ERROR is removed and requested again, a paused one is restored, and a task in any other
     * state, such as loading or finished, is left alone.
     */
    public static void startDownload(String cid, String videoHttpPrefix, ArrayList<CloudVideo> cList) {
        if (cList == null || cList.size() == 0) {
            DswLog.d("Cloud Video Download Information is NULL,SKIPPED");
            return;
        }
        for (CloudVideo cv : cList) {
            String videoTag = getVideoTag(cid, String.valueOf(cv.begin));
            // Drops the cached Progress so the next getProgress reads the new or restored task
            // instead of the old object.
            videoDBCache.remove(videoTag);
            DownloadTask task = OkDownload.getInstance().getTask(videoTag);
            // An ERROR task is removed first so that a new request can reuse the same tag.
            if (task == null || task.progress.status == Progress.ERROR) {
                if (task != null && task.progress.status == Progress.ERROR) {
                    OkDownload.getInstance().removeTask(videoTag);
                }
                // Fragment urls are relative to the playlist's folder, so the prefix, which ends
                // in '/', is put in front of them.
                OkDownload.request(videoTag, OkGo.get(videoHttpPrefix + cv.url)).save().start();
            } else if (task.progress.status == Progress.PAUSE) {
                OkDownload.restore(task.progress);
            }
        }
    }

    /**
     * 为云端视频的各个片段启动下载任务，并把下载信息存入数据库
     *
     * @param cid        设备id
     * @param selectTime 开始时间、结束时间
     * @param httpUrls   http前缀
     * @param cList      影响列表从每五分钟的m3u8文件获取
     */
    public static void startDownloadCloudVideoTask(final String cid, final long[] selectTime, String httpUrls, final ArrayList<CloudVideo> cList) {
        // An empty or null list returns before anything is stored, so no record exists for such a
        // request.
        if (cList == null || cList.size() == 0) {
            DswLog.d("Cloud Video Download Information is NULL,SKIPPED");
            return;
        }
        // Fragments from this method land in this folder; downloadVideo merges the files their
        // progress names.
        OkDownload.getInstance().setFolder(PathGetter.getTsPath());
        VideoDownloadItem videoDownloadItem = new VideoDownloadItem();
        videoDownloadItem.cid = cid;
        // selectTime needs at least two entries, begin and end; downloadVideo also fills a third
        // with the total duration, which is not stored.
        videoDownloadItem.videoBeginTime = selectTime[0];
        videoDownloadItem.videoEndTime = selectTime[1];
        videoDownloadItem.videoHttpPrefix = httpUrls;
        List<String> videoFragmentTimeStamp = new ArrayList<>();
        for (CloudVideo cv : cList) {
            videoFragmentTimeStamp.add(String.valueOf(cv.begin));
            String videoTag = getVideoTag(cid, String.valueOf(cv.begin));
            videoDBCache.remove(videoTag);
            DownloadTask task = OkDownload.getInstance().getTask(videoTag);
            // A request is made only when getCloudVideoFragmentItemPath finds no finished fragment
            // file; that call also removes the tag's task, database record and cache entry when
            // the file is missing or unfinished. For example a fragment with no task but a FINISH
            // record whose file still exists gets no new request.
            if (task == null || task.progress.status == Progress.ERROR) {
                String videoFragmentPath = getCloudVideoFragmentItemPath(cid, String.valueOf(cv.begin));
                if (TextUtils.isEmpty(videoFragmentPath)) {
                    OkDownload.request(videoTag, OkGo.get(httpUrls + cv.url)).save().start();
                }
            } else if (task.progress.status == Progress.PAUSE) {
                OkDownload.restore(task.progress);
            }
        }
        // Only the begin strings are stored; paths are found again later from the tags through
        // getProgress.
        videoDownloadItem.videoFragments = videoFragmentTimeStamp;
        // Without a box the downloads still run, but no record is kept.
        if (getVideoDownloadItemBox() != null) {
            getVideoDownloadItemBox().put(videoDownloadItem);
        }
    }

    /**
     * For cid "abc" and begin "100" this gives "abc:100"; OkDownload tasks, the OkGo database and
     * videoDBCache all use this key, so each lookup must build it here.
     */
    public static String getVideoTag(String cid, String begin) {
        return cid + ":" + begin;
    }

    /**
     * The extra "preview" part keeps this key apart from the fragment tag for the same cid and
     * begin, e.g. "abc:preview:100" versus "abc:100".
     */
    public static String getPreviewPicturePath(String cid, String begin) {
        return cid + ":" + "preview" + ":" + begin;
    }

    /**
     * 获取某设备所有的视频拼接下载列表
     *
     * @param cid 设备id
     * @return 返回下载信息的集合
     */
    public static List<VideoDownloadItem> getDownloadItems(String cid) {
        // A fresh empty list is returned when the box is unavailable, so callers can iterate
        // without a null check.
        if (getVideoDownloadItemBox() != null) {
            Query<VideoDownloadItem> query = getVideoDownloadItemBox().query()
                    .equal(VideoDownloadItem_.cid, cid)
                    .build();
            return query.find();
        } else {
            return new ArrayList<>();
        }
    }

    public static List<VideoDownloadItem> getDownloadItems() {
        if (getVideoDownloadItemBox() != null) {
            Query<VideoDownloadItem> query = getVideoDownloadItemBox().query()
                    .build();
            return query.find();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 监听某设备所有的视频拼接下载列表
     *
     * @param cid 设备id
     * @return 返回下载信息的集合
     */
    public static SubscriptionBuilder<List<VideoDownloadItem>> subscribeDownloadItems(String cid) {
        // Calls the box without a null check, so the default store must already be built; results
        // arrive only once the caller observes the returned builder.
        Query<VideoDownloadItem> query = getVideoDownloadItemBox().query()
                .equal(VideoDownloadItem_.cid, cid)
                .build();
        return query.subscribe();
    }

    /**
     * 查询SD卡中拼接好的视频文件是否存在
     *
     * @param videoDownloadItem 视频拼接下载的实例
     * @return true是存在，false是不存在
     */
    public static boolean checkIsVideoFileExist(VideoDownloadItem videoDownloadItem) {
        // Looks for the merged file named from the item's cid, begin and end.
        return FileUtils.isFileExist(getCloudVideoDownloadPath(videoDownloadItem));
    }

    /**
     * 删除视频拼接下载信息
     *
     * @param videoDownloadItems 拼接好的视频描述集合
     */
    public static void deleteDownloadItem(List<VideoDownloadItem> videoDownloadItems) {
        // Nothing happens for a null or empty list or a missing box, so tasks and files stay too.
        // Otherwise records go first, then the fragment tasks, then ERROR records and merged
        // files.
        if (videoDownloadItems != null && videoDownloadItems.size() > 0 && getVideoDownloadItemBox() != null) {
            getVideoDownloadItemBox().remove(videoDownloadItems);
            deleteInProgressDownloadTask(videoDownloadItems);
            deleteDownloadVideoFile(videoDownloadItems);
        }
    }

    /**
     * 删除视频拼接下载信息
     *
     * @param videoDownloadItem 单个拼接好的视频描述
     */
    public static void deleteDownloadItem(VideoDownloadItem videoDownloadItem) {
        // Unlike the list form, the tasks and the merged file are removed even when the box is
        // unavailable.
        if (getVideoDownloadItemBox() != null) {
            getVideoDownloadItemBox().remove(videoDownloadItem);
        }
        if (videoDownloadItem.videoFragments != null && videoDownloadItem.videoFragments.size() > 0) {
            for (String begin : videoDownloadItem.videoFragments) {
                OkDownload.getInstance().removeTask(getVideoTag(videoDownloadItem.cid, begin));
                //这里还需要删除okserver手动缓存的Progress引用，待添加
            }
        }
        // Runs after the tasks are gone, so getProgress falls back to videoDBCache or the database
        // to find the ERROR records.
        deleteErrorDownloadItemIfNeeded(videoDownloadItem);
        FileUtils.deleteFile(getCloudVideoDownloadPath(videoDownloadItem));
    }

    /**
     * 删除视频拼接下载信息中各个片段的下载任务
     *
     * @param videoDownloadItems 拼接好的视频描述集合
     */
    private static void deleteInProgressDownloadTask(List<VideoDownloadItem> videoDownloadItems) {
        if (videoDownloadItems == null || videoDownloadItems.size() <= 0) {
            return;
        }
        for (VideoDownloadItem videoDownloadItem : videoDownloadItems) {
            if (videoDownloadItem.videoFragments == null || videoDownloadItem.videoFragments.size() <= 0) {
                continue;
            }
            for (String begin : videoDownloadItem.videoFragments) {
                OkDownload.getInstance().removeTask(getVideoTag(videoDownloadItem.cid, begin));
            }
        }
    }

    /**
     * 删除下载的视频文件以及下载错误的缓存信息
     *
     * @param videoDownloadItems 视频拼接下载的实例
     */
    public static void deleteDownloadVideoFile(List<VideoDownloadItem> videoDownloadItems) {
        // For each item only ERROR fragment records and the merged file are deleted; finished
        // fragment files and their records are kept.
        if (videoDownloadItems == null || videoDownloadItems.size() <= 0) {
            return;
        }
        for (VideoDownloadItem videoDownloadItem : videoDownloadItems) {
            deleteErrorDownloadItemIfNeeded(videoDownloadItem);
            FileUtils.deleteFile(getCloudVideoDownloadPath(videoDownloadItem));
        }
    }

    public static String getCloudVideoDownloadPath(VideoDownloadItem videoDownloadItem) {
        // For cid "abc", begin 100 and end 160 this yields ".../DCIM/Camera/abc-100-160.mp4" under
        // the external storage root.
        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" +videoDownloadItem.cid + "-" +
                videoDownloadItem.videoBeginTime + "-" + videoDownloadItem.videoEndTime + ".mp4";

        FileUtils.makeDirs(path);
        return path;
    }


    /**
     * downloadVideo writes with this form, using the same begin and end (last begin plus last
     * duration) as the stored item, so checkIsVideoFileExist finds the file.
     */
    public static String getCloudVideoDownloadPath(String currentCid, long beginTime, long end){
         String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" +currentCid + "-" +
                         beginTime + "-" + end + ".mp4";
         FileUtils.makeDirs(path);
         return path;
    }

    /**
     * Only fragments whose Progress is ERROR are cleared: the database record and the cached entry
     * go, so getProgress returns null for them unless a task still exists. For fragments in FINISH
     * and ERROR, only the second is touched; live tasks are not removed here.
     */
    public static void deleteErrorDownloadItemIfNeeded(VideoDownloadItem videoDownloadItem) {
        if (videoDownloadItem == null || videoDownloadItem.videoFragments == null || videoDownloadItem.videoFragments.size() == 0) {
            return;
        }
        for (String begin : videoDownloadItem.videoFragments) {
            Progress progress = getProgress(videoDownloadItem.cid, begin);
            if (progress != null && progress.status == Progress.ERROR) {
                DownloadManager.getInstance().delete(progress.tag);
                videoDBCache.remove(progress.tag);
            }
        }
    }

    /**
     * getCloudVideoFragmentItemPath 根据cid和视频开始时间戳去获取本地视频文件路径，只在这里校验一次。后面只判断内存是不是有地址。被删除了这里重新下载。保证下载的视频是可靠的。
     *
     * @param cid       设备id
     * @param beginTime 开始时间(精确到秒)
     */
    public static String getCloudVideoFragmentItemPath(String cid, String beginTime) {

        // A path is returned only for a FINISH Progress whose file exists; any other status, or a
        // missing file, makes removeDownTask clear the task, record and cache entry and the result
        // is null, which tells the caller to request the fragment again.
        Progress progress = getProgress(cid, beginTime);

        if (progress != null) {
            boolean isFileExist = FileUtils.isFileExist(progress.filePath);
            Log.d("GETPATH:", "isFileExist" + ":" + isFileExist + ",filePath:" + progress.filePath);
            if (isFileExist && progress.status == Progress.FINISH) {
                return progress.filePath;
            } else {
                removeDownTask(cid, beginTime);
            }
        } else {
            return null;
        }
        return null;

    }


    /**
     * loadVideoCacheAndCheckFile 检查当前视频文件是否完整，完整就直接放到列表中。如果不完整丢到一个错误列表中，待重新下载
     *
     * @param videoDownloadItem 视频
     */
    public static void loadVideoCacheAndCheckFile(VideoDownloadItem videoDownloadItem) {
        // The two lists are rebuilt from scratch on each call; a null fragment list leaves them
        // and isMergeSuccess as they were.
        if (videoDownloadItem == null || videoDownloadItem.videoFragments == null) {
            return;
        }
        videoDownloadItem.videoFragmentPaths.clear();
        videoDownloadItem.errorFragments.clear();
        videoDownloadItem.isMergeSuccess = FileUtils.isFileExist(getCloudVideoDownloadPath(videoDownloadItem));

        for (String beginTime : videoDownloadItem.videoFragments) {
            Progress progress = getProgress(videoDownloadItem.cid, beginTime);
            if (progress != null) {
                boolean isFileExist = FileUtils.isFileExist(progress.filePath);
                // A fragment counts as broken when its file is missing or its status is ERROR or
                // NONE; a WAITING, LOADING or PAUSE fragment whose file exists lands in
                // videoFragmentPaths.
                if (!isFileExist || progress.status == Progress.ERROR || progress.status == Progress.NONE) {
                    videoDownloadItem.errorFragments.add(beginTime);
                    videoDBCache.remove(progress.tag);//由于progress是持久的数据，需要手动删除本地缓存
                } else {
                    videoDownloadItem.videoFragmentPaths.add(progress.filePath);
                }
            } else {
                // No Progress anywhere also counts as broken, and any cached entry for the tag is
                // dropped.
                videoDownloadItem.errorFragments.add(beginTime);
                videoDBCache.remove(getVideoTag(videoDownloadItem.cid, beginTime));
            }
        }
    }

    /**
     * getProgress 获取单个视频片段的下载进度
     *
     * @param cid       设备id
     * @param beginTime 开始时间(精确到秒)
     */
    public static Progress getProgress(String cid, String beginTime) {
        // Lookup order is live task, then cache, then database. A live task always refreshes the
        // cache; after a restart with no task, the first call reads the database and stores the
        // result, and later calls are served from the cache.
        long start_current = System.currentTimeMillis();
        String videoTag = getVideoTag(cid, beginTime);
        DownloadTask task = OkDownload.getInstance().getTask(videoTag);
        Log.e("GETP:", "point1 cost:" + (System.currentTimeMillis() - start_current) + "ms");
        Progress p = null;
        if (task != null) {
            Log.e("GETP:", "Task Progress:" + task.progress);
            p = task.progress;
        }

        if (p != null) {
            videoDBCache.put(videoTag, p);
        } else {
            p = videoDBCache.get(videoTag);
        }

        if (p != null) {
            return p;
        }

        // A database miss caches nothing, so later calls query the database again.
        p = DownloadManager.getInstance().get(videoTag);
        if (p != null) {
            videoDBCache.put(videoTag, p);
        }

        Log.e("GETP:", "getProgress cost:" + (System.currentTimeMillis() - start_current) + "ms");

        return p;
    }


    /**
     * Clears all three places a fragment's Progress is kept, so the next getProgress for this tag
     * returns null.
     */
    public static void removeDownTask(String cid, String beginTime) {
        String videoTag = getVideoTag(cid, beginTime);
        OkDownload.getInstance().removeTask(videoTag);
        DownloadManager.getInstance().delete(videoTag);
        videoDBCache.remove(videoTag); //这里才设置这个引用是因为，删除的发生一定下载错误重新下载，这时候引用会重新设置.仅限本地调用
    }


    /**
     * 将ts文件列表合并成一个文件
     *
     * @param inPaths 文件路径集合
     * @param outFile 输出文件
     */
    public static int mergeTs(List<String> inPaths, String outFile) {

        // Returns 0 on success and -1 for an empty list or any exception, such as a missing input
        // or a failed write; inPaths must not be null.
        if (inPaths.size() == 0) {
            return -1;
        }

        List<File> in = new ArrayList<File>();
        for (String path : inPaths) {
            in.add(new File(path));
        }

        try {
            File outfile = new File(outFile);
            System.gc();
            // Either branch discards an earlier merged file: a deleted file is created again by
            // the output stream.
            if (outfile.exists()) {
                outfile.delete();
            } else {
                outfile.createNewFile();
            }

            FileOutputStream fileOutputStream = new FileOutputStream(outfile);
            try {
                byte[] buf = new byte[1024 * 4];
                // Plain byte concatenation in list order, so the order of inPaths sets the order
                // of the fragments in the output.
                for (int i = 0; i < in.size(); i++) {
                    File fin = in.get(i);
                    FileInputStream fileInputStream = new FileInputStream(fin);
                    try {
                        int len;
                        while ((len = fileInputStream.read(buf)) != -1) {
                            fileOutputStream.write(buf, 0, len);
                        }
                    } finally {
                        // Each input is closed even when a read fails; a failure part way leaves a
                        // partial output file and yields -1.
                        fileInputStream.close();
                    }
                    fileOutputStream.flush();
                }
            } finally {
                fileOutputStream.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    /**
     * Last request's state, written by downloadVideo on the io thread: begin, end and total
     * duration, the parsed fragments and the url prefix; downloadVideo itself works from its local
     * copies.
     */
    private long[] selectTime = new long[3];
    private ArrayList<CloudVideo> cvs = new ArrayList<CloudVideo>();

    String httpPrefix = "";

    @SuppressLint("CheckResult")
    public void downloadVideo(final android.content.Context context, final String cid, long time, Callback callback) {
        Oss oss = Oss.get();
        // The account sent with the playlist request is the open id for the other login type and
        // the login account otherwise.
        String account = PreferenceUtil.getIsOtherLoginType(context) ?
                PreferenceUtil.getOpenId(context) : PreferenceUtil.getLoginAccount(context);

        final DownloaderWrapper downloaderWrapperRef = this;
        final ArrayList<CloudVideo> callCvs = new ArrayList<CloudVideo>();
        final long[] callSelectTime = new long[3];
        final String[] callPrefix = {downloaderWrapperRef.httpPrefix};
        // For time 1000 the playlist window is 995 to 1030.
        long st = time - 5;
        long et = time + 30;
        DswLog.i("downloadvideo  time: " + st + "end time:" + et);
        CloudAPI.getInstance()
                .getPlayListByDate(cid, account, oss.cloudToken.token, st, et, 0)
                .map(url -> {
                    // The prefix keeps everything up to and including the last '/', e.g.
                    // ".../x/list.m3u8" gives ".../x/"; without a '/' it keeps the previous
                    // httpPrefix, initially "".
                    int end = url.lastIndexOf("/");
                    if (end != -1) {
                        callPrefix[0] = url.substring(0, end + 1);
                        downloaderWrapperRef.httpPrefix = callPrefix[0];
                        DswLog.i("http url prefix:   " + callPrefix[0]);
                    }
                    DswLog.i("download m3u8 from url: " + url);
                    Log.e("PLAY_URL:", url);
                    return url;
                })
                .flatMap(url -> CloudAPI.getInstance().downByUrl(url))
                .map(responseBody -> {
                    // The whole playlist is read into memory and decoded as UTF-8 before parsing.
                    InputStream is = responseBody.byteStream();
                    ByteArrayOutputStream os = new ByteArrayOutputStream();
                    byte[] buf = new byte[2048];
                    int len = 0;
                    try {
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                        }
                    } finally {
                        IoUtils.closeSilently(is);
                    }
                    byte[] bytes = os.toByteArray();
                    String m3u8string = new String(bytes, "UTF-8");

                    callCvs.addAll(ResolveM3u8Utils.parseM3U8String(m3u8string));
                    downloaderWrapperRef.cvs = callCvs;
                    // An empty playlist emits false, and the subscriber then does nothing, with no
                    // toast and no callback.
                    if (callCvs.size() == 0) {
                        return false;
                    } else {
                        long total = 0;

                        for (CloudVideo cv : callCvs) {
                            total += cv.duration;
                        }
                        ArrayList<CloudVideo> list = callCvs;
                        // For fragments beginning at 100 and 110, each 10 long, this gives begin
                        // 100, end 120 and total 20.
                        callSelectTime[0] = list.get(0).begin;
                        callSelectTime[1] = list.get(list.size() - 1).begin + list.get(list.size() - 1).duration;
                        callSelectTime[2] = total;
                        downloaderWrapperRef.selectTime = callSelectTime;
                        // With an empty prefix no task is started, so the wait below fails unless
                        // Progress records for these fragments already exist.
                        if (!"".equals(callPrefix[0])) {
                            startDownloadCloudVideoTask(cid, callSelectTime, callPrefix[0], list);
                        }
                        // The fragments download on their own threads: the merge waits until each has ended,
                        // and fails unless each finished.
                        for (CloudVideo cv : list) {
                            Progress progress = getProgress(cid, String.valueOf(cv.begin));
                            while (progress != null && (progress.status == Progress.WAITING || progress.status == Progress.LOADING)) {
                                Thread.sleep(100);
                            }
                            // A missing or unfinished fragment throws, which sends the chain to
                            // the error handler instead of the merge.
                            if (progress == null || progress.status != Progress.FINISH) {
                                throw new IOException("fragment not downloaded: " + cv.url);
                            }
                        }
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(succ -> {
                    if (succ) {
                        List<String> reads = new ArrayList<String>();
                        for (CloudVideo cv : callCvs) {
                            // Each Progress here was seen as FINISH by the wait loop, and the list
                            // follows playlist order, which becomes the merge order.
                            reads.add(getProgress(cid, String.valueOf(cv.begin)).filePath);
                        }
                        String path = getCloudVideoDownloadPath(cid, callSelectTime[0], callSelectTime[1]);
                        Log.i("DownloadWrapper", "cloudVideoDownloadPath:" + path);
                        // A failed merge shows the no-video message and skips the broadcast and
                        // the callback.
                        if (mergeTs(reads, path) != 0) {
                            ToastUtil.showToast(context, context.getResources().getString(R.string.No_video));
                            return;
                        }
                        // On success the merged path is announced to the system, then passed to
                        // the callback, then a success toast is shown.
                        Utils.sendVideoBroad2System(context, path);

                        if (null != callback) {
                            callback.downloadCallback(succ, path);
                        }

                        ToastUtil.showToast(context, context.getResources().getString(R.string.Down_OK));
                    }
                }, error -> {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.No_video));

                });
    }


    /**
     * As called in downloadVideo, success is always true and path is the merged file.
     */
    public interface Callback {
        void downloadCallback(boolean success, String path);
    }

    public void shareVideo(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("video/*");

        File sendFile = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {//Android 7.0起不能直接分享file://的Uri
            uri = FileUtils.getVedioContentUri(context, sendFile);
        } else {
            uri = Uri.fromFile(sendFile);
        }

        Log.i("Video Share", "start share");

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//允许从非Activity的Context启动
        // Lets the receiving app read the content Uri built for newer platform versions.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
