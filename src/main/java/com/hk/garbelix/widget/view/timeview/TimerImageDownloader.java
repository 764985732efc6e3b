/*
 * Downloads a batch of timeline images one at a time through a per-device image instance, storing
 * each downloaded file name in a caller-supplied map keyed by the image time with seconds set to
 * 00. startDownload resets the shared index, counters and map, cancels outstanding tasks and bumps
 * a generation counter, then starts a worker thread if none is set. The worker issues one request
 * and busy-waits until that request's callback runs isDownloadComplete. isDownloadComplete
 * advances the index, reports percentage progress and either lets the worker continue or stops it
 * once the countdown reaches zero.
 */
package com.hk.garbelix.widget.view.timeview;

import com.evlevio.smarthome.viewer.api.ITask;
import com.evlevio.smarthome.viewer.api.IZJViewerImage;
import com.evlevio.smarthome.viewer.api.ZJLog;
import com.evlevio.smarthome.viewer.api.ZJViewerSdk;
import com.evlevio.smarthome.viewer.bean.config.ImageBean;
import com.evlevio.smarthome.viewer.callback.IImageLocalCallback;
import com.evlevio.smarthome.viewer.util.ZJUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TimerImageDownloader {

    private String TAG = "TimerImageDownloader";

    private Thread thread;
    private int totalSize, index;
    private final Object lock = new Object();
    private Map<String, String> timeImageMap;
    private DownloadCallback downloadCallback;
    private List<ImageBean> timelineIconList;
    private IZJViewerImage viewerImage;
    List<ITask> imgTaskList = new ArrayList<>();

    public interface DownloadCallback {
        void onDownloadComplete(int currentIndex);
    }

    private boolean pause = true;
    /**
     * Turn flag between worker and callbacks: the worker sets it false before each request, and
     * isDownloadComplete sets it true again to allow the next request.
     */
    private boolean lastDownloadSuccess = true;
    /**
     * Each request captures this value, so callbacks from a batch replaced by a later
     * startDownload return early; volatile makes the new value visible across threads.
     */
    private volatile int generation;


    public TimerImageDownloader(String devId) {
        timelineIconList = new ArrayList<>();
        viewerImage = ZJViewerSdk.getInstance().newImageInstance(devId);
    }

    /**
     * Cancels pending requests and starts downloading the given images one by one.
     */
    public void startDownload(List<ImageBean> timelineIconList, Map<String, String> timeImageMap, DownloadCallback downloadCallback) {
        // Empty or null input returns at once, leaving the previous batch's state and worker
        // untouched.
        if (timelineIconList == null || timelineIconList.size() == 0) return;
        if (timeImageMap == null) return;
        if (downloadCallback == null) return;
        this.timelineIconList = timelineIconList;
        this.timeImageMap = timeImageMap;
        this.downloadCallback = downloadCallback;
        // Incremented before the old tasks are cancelled, so any of their callbacks that still
        // arrive are ignored.
        generation++;

        synchronized (imgTaskList) {
            if (imgTaskList != null && imgTaskList.size() > 0) {
                for (ITask task : imgTaskList) {
                    task.cancelRequest();
                }
                imgTaskList.clear();
            }
        }
        totalSize = timelineIconList.size();
        // The caller's map is emptied, so it only ever holds entries from the current batch.
        timeImageMap.clear();
        index = 0;ZJLog.e(TAG,"downloadImage: start ---------------------------- totalSize: "+ totalSize+",index:"+index);

        lastDownloadSuccess = true;
        // A new worker is created only when thread is null; a worker that is still set keeps
        // looping and reads the reset index and list on its next iteration.
        initThread();
    }

    public void pauseThread() {
    }

    public void resumeThread() {
    }


    /**
     * Interrupting ends the worker either at the loop check or by making its sleep throw
     * InterruptedException.
     */
    private void stop() {
        ZJLog.i(TAG, "stop");
        if (thread != null && thread.isAlive()) {
            thread.interrupt();
            thread = null;
        }
    }

    public void destroy() {
        try {
            ZJLog.i(TAG, "destroy");
            stop();
            // Tasks are cancelled here without holding the imgTaskList lock.
            if (imgTaskList != null && imgTaskList.size() > 0) {
                for (ITask task : imgTaskList) {
                    task.cancelRequest();
                }
                imgTaskList.clear();
            }
            if (timelineIconList != null) {
                // This clears the list object passed to startDownload, since only its reference
                // was stored.
                timelineIconList.clear();
            }
            totalSize = 0;
            index = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initThread() {
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (!Thread.currentThread().isInterrupted()) {
                            // Polls in 5 ms steps until the previous request's callback has run.
                            if (!lastDownloadSuccess) {
                                Thread.sleep(5);
                                continue;
                            } else {
                                lastDownloadSuccess = false;
                            }
                            if (index >= timelineIconList.size()) {
                                isDownloadComplete();
                                return;
                            }

                            // Captured before the request so the callbacks can tell whether a
                            // newer batch has started.
                            final int runGeneration = generation;
                            final ImageBean imageBean = timelineIconList.get(index);
                            ZJLog.e(TAG, "downloadImage request index: " + index + "  imageName = " + imageBean.getImageName() + " timelineIconListSize = " + timelineIconList.size());
                            ITask task = viewerImage.downloadLocalImage(imageBean.getImageName(), new IImageLocalCallback() {
                                @Override
                                public void onSuccess(String filename) {
                                    if (runGeneration != generation) return;
                                    String imageTime = "";
                                    if (ZJUtil.isRtl()) {
                                        try {
                                            // The first 17 characters cover date, hours, minutes
                                            // and the colon, so a time ending ":42" becomes one
                                            // ending ":00"; if the string is shorter, the
                                            // exception is caught and imageTime stays empty.
                                            imageTime = imageBean.getImageTime().substring(0, 17) + "00";
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        imageTime = ZJUtil.dateString2dateString(imageBean.getImageTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:00");
                                    }
                                    // Images falling in the same minute share a key, so the later
                                    // one replaces the earlier.
                                    timeImageMap.put(imageTime, filename);

                                    ZJLog.e(TAG, "downloadImage onSuccess index: " + index + ",filename:" + filename);
                                    isDownloadComplete();
                                }

                                @Override
                                public void onError(int error) {
                                    if (runGeneration != generation) return;
                                    ZJLog.e(TAG, "downloadImage onError index: " + index + ",errorCode:" + error);
                                    // Errors advance the index like successes do, so a failed
                                    // image is skipped rather than retried.
                                    isDownloadComplete();
                                }
                            });
                            // Shares the lock with startDownload's cancellation loop so adding and
                            // cancelling tasks don't interleave.
                            synchronized (imgTaskList) {
                                imgTaskList.add(task);
                            }
                        }
                        ZJLog.e(TAG, "stop download thread");
                    } catch (Exception e) {
                        // Only calls stop if this thread is still the registered worker, so a
                        // newer worker thread isn't interrupted.
                        if (thread == Thread.currentThread()) stop();
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
            thread.setName("TimerDownloader");
        }
    }


    /**
     * Runs on the callback's thread or, at the end of the list, on the worker.
     */
    private void isDownloadComplete() {
        totalSize--;
        index++;
        // The callback receives a percentage, not an index: after 3 of 8 images, 3 / 8.0 * 100 =
        // 37.5, truncated to 37.
        int progress = (int) ((index / (float) timelineIconList.size()) * 100);
        downloadCallback.onDownloadComplete(progress);

        // totalSize counts down from the list size; at zero the worker is stopped instead of being
        // given another turn.
        if( totalSize <= 0 ){
            stop();
            ZJLog.e(TAG,"downloadImage: complete! ######################## index:"+ index+",totalSize:"+ totalSize);
        }else {
            lastDownloadSuccess = true;
        }
    }

    /**
     * Blocks the calling thread on lock until notified; an interrupt ends the wait.
     */
    private void onPause() {
        synchronized (lock) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
