/*
 * Downloads a remote HLS playlist, keeps the segments that ResolveM3u8Utils picks for a start and
 * end time, writes a local playlist, fetches each segment into one folder and merges them with
 * FFmpeg into an MP4. getM3u8Content and getM3u8Content2 fetch and parse on the ThreadPoolUtils
 * pool, differing only in the parse method. They then hand the list to downloadM3U8TS, which
 * downloads the segments in order on its own thread and calls sendFfmpegcommond after the last
 * one. Progress and the final MP4 path reach the caller only through CallBackProgress. Each
 * segment path is checked by isInsideFolder before it is written.
 */
package com.hk.garbelix.util.oss;

import android.text.TextUtils;
import android.util.Log;

import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.bean.oss.M3u8Bean;
import com.hk.garbelix.util.MD5Util;
import com.hk.garbelix.util.PathGetter;
import com.hk.garbelix.util.ResolveM3u8Utils;
import com.hk.garbelix.util.ThreadPoolUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegProgress;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * All members are static, and no shown method changes a field, so calls share only the files under
 * the m3u8 folder.
 */
public class M3u8Download {

    /**
     * Subfolder name passed to PathGetter.mkdirs; the local playlist and every segment folder live
     * under it, so getAllTsPath and both download methods must resolve the same base.
     */
    public static final String M3U8_FILE = "m3u8";
    /**
     * Concat-protocol command that copies all streams without re-encoding; the first %s takes the
     * '|'-joined segment paths and the second the output MP4 path. sendFfmpegcommond splits the
     * formatted string on single spaces, so neither path may contain a space.
     */
    public static String FFMPEG_COMMOND_TS_TO_MP4 = "ffmpeg -i concat:%s -c copy %s";
    /**
     * Variant that copies video but re-encodes audio to single-channel AAC and applies the
     * aac_adtstoasc bitstream filter, which turns ADTS-framed AAC from the segments into the form
     * an MP4 container stores.
     */
    public static String FFMPEG_COMMOND_TS_TO_MP4_VERSION_TWO = "ffmpeg -i concat:%s -vcodec copy -acodec aac -ac 1  -absf aac_adtstoasc %s";

    /**
     * 远端的m3u8文件
     *
     * @param host
     * @param url
     */
    public static void getM3u8Content(String host, String url, long startTime, long endTime, CallBackProgress callBackProgress) {
        // Returns at once; the fetch, parse and local playlist write run on the pool, and the
        // segment downloads then move to the thread that downloadM3U8TS starts.
        LogExtKt.loge("打印下載的信息 host: " + host + "\nurl: " + url, "elranor_LOG");
        LogExtKt.loge("时间信息： " + startTime + " endtime: " + endTime, "elranor_LOG");
        // Runs on the pool; a failure before the segments download is printed and reported as
        // callBack(0, 0, null).
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL m3u8Url = new URL(url);
                    // The whole playlist is read into memory, each line ending in a newline, using
                    // the platform default charset, and given to the parser as one string.
                    StringBuilder builder = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(m3u8Url.openStream()))) {
                        String line = "";

                        while ((line = reader.readLine()) != null) {
                            builder.append(line).append("\n");
                        }
                    }
                    // downloadM3U8TS and download later expect each bean's filePath to contain a
                    // '/' and its url to be fetchable over HTTP.
                    ArrayList<M3u8Bean> m3u8FileList = ResolveM3u8Utils.parseM3U8String(new String(builder.toString()), startTime, endTime, host);
                    if (!m3u8FileList.isEmpty()) {
                        for (M3u8Bean bean : m3u8FileList) {
                            LogExtKt.loge("下载任务列表： " + bean.toString(), "elranor_LOG");
                        }
                    }
                    /**获取本地保存的m3u8的文件路径*/
                    String localPath = PathGetter.mkdirs(MyApp.myApp.getApplicationContext(), M3U8_FILE) + File.separator + ResolveM3u8Utils.REMOTE_M3U8;
                    //创建文件
                    PathGetter.createFile(localPath);
                    /**创建本地的m3u8文件*/
                    ResolveM3u8Utils.createRemoteM3U8(m3u8FileList, localPath);
                    //下载ts文件
                    downloadM3U8TS(m3u8FileList, localPath, callBackProgress);
                    // Logged once downloadM3U8TS has started its thread, so it marks the hand-off,
                    // not the end of the segment downloads.
                    Log.e("info", "=====================download end ");
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBackProgress != null) {
                        callBackProgress.callBack(0, 0, null);
                    }
                }
            }
        });


    }

    /**
     * 远端的m3u8文件
     *
     * @param host
     * @param url
     */
    public static void getM3u8Content2(String host, String url, long startTime, long endTime, CallBackProgress callBackProgress) {
        // Same flow as getM3u8Content, except that the playlist text goes through
        // parseM3U8String2; a failure before the segments download is likewise reported as
        // callBack(0, 0, null).
        LogExtKt.loge("打印下載的信息 host: " + host + "\nurl: " + url, "elranor_LOG");
        LogExtKt.loge("时间信息： " + startTime + " endtime: " + endTime, "elranor_LOG");
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL m3u8Url = new URL(url);
                    StringBuilder builder = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(
                            new InputStreamReader(m3u8Url.openStream()))) {
                        String line = "";

                        while ((line = reader.readLine()) != null) {
                            builder.append(line).append("\n");
                        }
                    }
                    ArrayList<M3u8Bean> m3u8FileList = ResolveM3u8Utils.parseM3U8String2(new String(builder.toString()), startTime, endTime, host);
                    if (!m3u8FileList.isEmpty()) {
                        for (M3u8Bean bean : m3u8FileList) {
                            LogExtKt.loge("下载任务列表： " + bean.toString(), "elranor_LOG");
                        }
                    }
                    /**获取本地保存的m3u8的文件路径*/
                    String localPath = PathGetter.mkdirs(MyApp.myApp.getApplicationContext(), M3U8_FILE) + File.separator + ResolveM3u8Utils.REMOTE_M3U8;
                    //创建文件
                    PathGetter.createFile(localPath);
                    /**创建本地的m3u8文件*/
                    ResolveM3u8Utils.createRemoteM3U8(m3u8FileList, localPath);
                    //下载ts文件
                    downloadM3U8TS(m3u8FileList, localPath, callBackProgress);
                    // As in getM3u8Content, this is logged at the hand-off to the download thread.
                    Log.e("info", "=====================download end ");
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBackProgress != null) {
                        callBackProgress.callBack(0, 0, null);
                    }
                }
            }
        });


    }


    /**
     * Reports the segment total with current 0 on the calling thread, then downloads the segments
     * one after another on a new thread and merges them when the count reaches the list size. An
     * empty list returns without any callback.
     */
    public static void downloadM3U8TS(final ArrayList<M3u8Bean> m3u8BeanArrayList, String localPath, final CallBackProgress callBackProgress) {
        LogExtKt.loge("downloadM3U8TS： 下载列表： " + m3u8BeanArrayList.toString(), "elranor_LOG");
        if (m3u8BeanArrayList == null || m3u8BeanArrayList.size() == 0)
            return;
        if (callBackProgress != null) {
            callBackProgress.callBack(m3u8BeanArrayList.size(), 0, "");
        }
        // Each download call blocks until its file is written or fails, so segments are fetched
        // strictly in list order.
        new Thread(new Runnable() {
            @Override
            public void run() {

                int downloadCount = 0;
                int status = 0;
                /**获取相同的segment name*/
                String segment = MD5Util.lowerCaseMD5(m3u8BeanArrayList.get(0).filePath);
                for (M3u8Bean m3u8Bean : m3u8BeanArrayList) {
                    LogExtKt.loge("m3u8Bean: " + m3u8Bean.toString(), "elranor_LOG");
                    status = download(m3u8Bean, segment);
                    // download returns only 0 or -1, so a failed segment also advances the count
                    // and the merge runs once every bean has been tried. Example with three beans:
                    // callBack(3, 0, "") before the thread, then (3, 1, "") and (3, 2, ""), then
                    // the merge and (3, 3, mp4Path).
                    if (status == 0 || status == -1) {
                        downloadCount++;
                        // Every progress report and the merge itself sit inside this check, so
                        // with a null callBackProgress the segments download but no MP4 is
                        // produced.
                        if (callBackProgress != null) {
                            if (downloadCount != m3u8BeanArrayList.size()) {
                                callBackProgress.callBack(m3u8BeanArrayList.size(), downloadCount, "");
                            } else {

                                // The millisecond timestamp prefix gives each merge its own MP4
                                // name in the video folder.
                                String mp4Path = PathGetter.getHiseexCloudVideo(MyApp.myApp.getApplicationContext()) + File.separator + System.currentTimeMillis() + "_" + ResolveM3u8Utils.REMOTE_MP4;
                                String allPath = getAllTsPath(m3u8BeanArrayList, segment);
                                LogExtKt.loge("当前任务下载完成 segment: " + segment + "\nmp4_Path: " + mp4Path + "\nallTsPath: " + allPath, "elranor_LOG");
                                // Only this last call carries the mp4 path; every earlier progress
                                // call passes "". It is made once the merge has succeeded; a failed
                                // merge reports callBack(0, 0, null).
                                if (sendFfmpegcommond(allPath, mp4Path, callBackProgress)) {
                                    callBackProgress.callBack(m3u8BeanArrayList.size(), downloadCount, mp4Path);
                                }
                            }
                        }
                    }
                }


            }
        }).start();

    }


    /**
     * Joins the m3u8 folder plus each filePath with '|', the separator FFmpeg's concat protocol
     * expects, then drops the trailing '|'; an empty list makes deleteCharAt(-1) throw.
     */
    private static String getAllTsPath(ArrayList<M3u8Bean> m3u8BeanArrayList) {
        StringBuilder tsBuilder = new StringBuilder();
        for (M3u8Bean m3u8Bean : m3u8BeanArrayList) {
            String path = PathGetter.mkdirs(MyApp.myApp.getApplicationContext(), M3U8_FILE) + File.separator + m3u8Bean.filePath;
            tsBuilder.append(path).append("|");
        }
        return tsBuilder.deleteCharAt(tsBuilder.length() - 1).toString();
    }

    /**
     * Rebuilds the paths that download(M3u8Bean, String) writes: for filePath "a/seg1.ts?k=v" the
     * entry is <m3u8 folder>/<segment>/seg1.ts. List order becomes concat order, and a filePath
     * without '/' throws ArrayIndexOutOfBoundsException.
     */
    private static String getAllTsPath(ArrayList<M3u8Bean> m3u8BeanArrayList, String segment) {
        StringBuilder tsBuilder = new StringBuilder();
        for (M3u8Bean m3u8Bean : m3u8BeanArrayList) {
            // second path part without the query string
            String[] tempString = m3u8Bean.filePath.split("/");
            String suffix = tempString[1].split("\\?")[0];
            String path = PathGetter.mkdirs(MyApp.myApp.getApplicationContext(), M3U8_FILE) + File.separator + segment + File.separator + suffix;
            tsBuilder.append(path).append("|");
        }
        return tsBuilder.deleteCharAt(tsBuilder.length() - 1).toString();
    }

    /**
     * Waits for the merge; true once it completed, false after reporting its failure to
     * callBackProgress as callBack(0, 0, null).
     */
    public static boolean sendFfmpegcommond(String allPath, String mp4_path, CallBackProgress callBackProgress) {
        String command = String.format(FFMPEG_COMMOND_TS_TO_MP4, allPath, mp4_path);
        // Splitting on single spaces yields the argument array RxFFmpeg expects, one token per
        // argument.
        String[] cmds = command.split(" ");
        // A one-element array lets the anonymous subscriber set the result, since a captured local
        // boolean must be effectively final.
        final boolean[] merged = {false};
        // blockingSubscribe holds the calling thread here until onComplete or onError, so the
        // return below reads the final value.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmds)
                .blockingSubscribe(new Subscriber<RxFFmpegProgress>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        Log.e("info", "======================RxFFmpegInvoke onSubscribe");
                        // Unbounded demand, so every progress event is delivered and the stream is
                        // never held back by backpressure.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(RxFFmpegProgress progress) {
                        Log.e("info", "======================RxFFmpegInvoke onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("info", "======================RxFFmpegInvoke onError");
                        if (callBackProgress != null) {
                            callBackProgress.callBack(0, 0, null);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e("info", "======================RxFFmpegInvoke onComplete");
                        merged[0] = true;
                    }
                });
        return merged[0];
    }


    /**
     * Writes the bean straight to <m3u8 folder>/<filePath> in 4096-byte chunks; returns 0 on
     * success, or -1 for an empty filePath, a path outside that folder, or any exception while
     * fetching or writing.
     */
    public static int download(M3u8Bean m3u8BeanArrayList) {
        if (TextUtils.isEmpty(m3u8BeanArrayList.filePath)) {
            return -1;
        }
        String baseFolderPath = PathGetter.mkdirs(MyApp.myApp.getApplicationContext(), M3U8_FILE);
        String filePath = baseFolderPath + File.separator + m3u8BeanArrayList.filePath;
        Log.e("success-->", "========================come in" + filePath + " " + m3u8BeanArrayList.url);
        // Refuses names such as "../x.ts" that resolve outside the base folder before anything is
        // created on disk.
        if (!isInsideFolder(baseFolderPath, filePath)) {
            return -1;
        }
        PathGetter.createFile(filePath);
        PathGetter.mkdirs(filePath);
        InputStream inputStream = null;
        OutputStream outputStream = null;
        HttpURLConnection connection = null;
        try {
            URL localURL = new URL(m3u8BeanArrayList.url);
            connection = (HttpURLConnection) localURL.openConnection();
            inputStream = connection.getInputStream();
            outputStream = new FileOutputStream(filePath);
            byte[] bytes = new byte[4096];
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, len);

            }
            outputStream.flush();
            Log.e("success-->", "come in");
        } catch (Exception e) {
            Log.e("success-->", "========================come in " + e.getMessage() + " " + e.getCause());
            e.printStackTrace();
            return -1;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return 0;
    }


    /**
     * Writes the segment to <m3u8 folder>/<segment>/<name> in 1024-byte chunks; returns 0 on
     * success, or -1 for an empty filePath, a path escaping the segment folder, or any fetch or
     * write error.
     */
    public static int download(M3u8Bean m3u8BeanArrayList, String segment) {
        LogExtKt.loge("单个ts文件的下载地址： " + m3u8BeanArrayList.url, "elranor_LOG");
        if (TextUtils.isEmpty(m3u8BeanArrayList.filePath)) {
            return -1;
        }

        // second path part without the query string
        String[] tempString = m3u8BeanArrayList.filePath.split("/");
        // Example: "cam/00012.ts?sign=x" splits into "cam" and "00012.ts?sign=x", leaving suffix
        // "00012.ts"; filePath must therefore contain at least one '/'.
        String[] nameAndQuery = tempString[1].split("\\?");
        String suffix = nameAndQuery[0];
        LogExtKt.loge("suffix: " + suffix, "elranor_LOG");
        String localFolderPath = PathGetter.mkdirs(MyApp.myApp.getApplicationContext(), M3U8_FILE) + File.separator + segment;
        String localFilePath = PathGetter.mkdirs(MyApp.myApp.getApplicationContext(), M3U8_FILE) + File.separator + segment + File.separator + suffix;
        LogExtKt.loge("最终下载的文件地址： " + localFilePath, "elranor_LOG");
        // Checked against the segment folder, so a suffix such as ".." that resolves to a parent
        // is refused.
        if (!isInsideFolder(localFolderPath, localFilePath)) {
            return -1;
        }
        //创建文件
        PathGetter.createFile(localFilePath);
        //创建文件夹
        PathGetter.mkdirs(localFolderPath);
        OutputStream outputStream = null;
        InputStream inputStream = null;
        HttpURLConnection connection = null;
        try {
            URL localURL = new URL(m3u8BeanArrayList.url);
            connection = (HttpURLConnection) localURL.openConnection();
            inputStream = connection.getInputStream();
            outputStream = new FileOutputStream(localFilePath);
            byte[] bytes = new byte[1024];
            int len;
            while ((len = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, len);
            }
            outputStream.flush();
            // These closes repeat on success; the finally block closes them again on any path.
            inputStream.close();
            outputStream.close();
            connection.disconnect();
            LogExtKt.loge("文件下载完成", "elranor_LOG");
        } catch (Exception e) {
            Log.e("success-->", "========================come in " + e.getMessage() + " " + e.getCause());
            e.printStackTrace();
            return -1;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    LogExtKt.loge("下载任务异常： " + e.toString(), "elranor_LOG");
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }


        return 0;
    }

    /**
     * Compares canonical paths, which resolve "." and ".." and symbolic links. Appending the
     * separator stops a sibling such as "/m3u8x/a.ts" from passing for base "/m3u8", and the
     * folder itself never passes. An IOException while resolving counts as outside.
     */
    private static boolean isInsideFolder(String folderPath, String filePath) {
        try {
            String base = new File(folderPath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface CallBackParse {
        public void callBack(List m3u8Beans, int count);
    }

    /**
     * current runs from 0 to m3u8FilesSize; url stays "" until the merge step. A null url with a
     * size of 0 means the playlist could not be fetched or read, and nothing was downloaded, or
     * the downloaded segments could not be merged.
     */
    public interface CallBackProgress {
        public void callBack(int m3u8FilesSize, int current, String url);
    }

}
