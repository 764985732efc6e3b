/*
 * Finds a short clip of cloud recording around an event time and starts downloading it. It asks
 * CloudAPI for a playlist URL for the window, downloads that m3u8 text and parses it into
 * segments. The segment span and total length are handed to DownloaderWrapper. Network and parsing
 * run on the IO scheduler. On the main thread the download screen is opened, or a no-video toast
 * is shown if any step throws.
 */
package com.talririo.smartcall.activity.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talririo.publicApi.DswLog;
import com.talririo.smartcall.activity.cloud.CloudVideoDownloadActivity;
import com.talririo.smartcall.oss.CloudAPI;
import com.talririo.smartcall.oss.CloudVideo;
import com.talririo.smartcall.oss.Oss;
import com.talririo.smartcall.utils.DownloaderWrapper;
import com.hk.garbelix.util.PreferenceUtil;
import com.hk.garbelix.util.ResolveM3u8Utils;
import com.hk.garbelix.util.ToastUtil;
import com.hk.hiseex.R;
import com.nostra13.universalimageloader.utils.IoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class CloudDownloadutils {
    public static CloudDownloadutils instance;
    private String httpPrefix = "";

    /**
     * Lazily created shared instance without locking.
     */
    public static CloudDownloadutils getInstance() {
        if (instance == null) instance = new CloudDownloadutils();
        return instance;
    }

    @SuppressLint("CheckResult")
    public void downloadVideo(Context context, String cid, long time) {
        Oss oss = Oss.get();
        String account = "";
            // Accounts from another login type are identified by their open id; regular logins by
            // their login account.
            if (PreferenceUtil.getIsOtherLoginType(context)) {
                account = PreferenceUtil.getOpenId(context);
            } else {
                account = PreferenceUtil.getLoginAccount(context);
            }
        // The window runs from 5 before to 30 after the event, in the same units as `time`; for
        // time 1000 the request covers 995 to 1030.
        long st = time - 5;
        long et = time + 30;
        DswLog.i("downloadvideo  time: " + st + "end time:" + et);
        // A one-element array so the lambdas below can write the prefix and later steps can read
        // it.
        final String[] prefix = new String[]{""};
        CloudAPI.getInstance().getPlayListByDate(cid, account, oss.cloudToken.token, st, et, 0)
                .map(m3u8Url -> {
                    // The prefix keeps everything up to and including the last '/':
                    // "a/b/list.m3u8" gives "a/b/", and segment names are later resolved against
                    // it.
                    int index = m3u8Url.lastIndexOf("/");
                    if (index != -1) {
                        prefix[0] = m3u8Url.substring(0, index + 1);
                        httpPrefix = prefix[0];
                        DswLog.i("http url prefix:   " + prefix[0]);
                    }
                    DswLog.i("download m3u8 from url: " + m3u8Url);
                    Log.e("PLAY_URL:",m3u8Url);

                    return m3u8Url;
                })
                .flatMap(m3u8Url -> CloudAPI.getInstance().downByUrl(m3u8Url))
                .map(body -> {
                    InputStream inputStream = body.byteStream();
                    ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
                    byte[] buffer = new byte[2048];
                    int len;
                    try {
                        while ((len = inputStream.read(buffer)) != -1) {
                            outSteam.write(buffer, 0, len);
                        }
                    } finally {
                        IoUtils.closeSilently(inputStream);
                    }
                    byte[] data = outSteam.toByteArray();
                    String fromUrl = new String(data, "UTF-8");
                    // fromUrl is the downloaded m3u8 playlist text
                    ArrayList<CloudVideo> cvs = ResolveM3u8Utils.parseM3U8String(fromUrl);
                    // An empty playlist ends with false: no download, no navigation and no toast.
                    if(cvs.size()==0){
                        return false;
                    }
                    long totalDuration = 0;
                    for (CloudVideo cv : cvs) {
                        totalDuration += cv.duration;
                    }
                    // Holds first segment start, last segment end and summed durations. Segments
                    // (begin 10, duration 4) and (begin 14, duration 6) give [10, 20, 10].
                    long[] selectTime = new long[3];
                    selectTime[0] = (long) cvs.get(0).begin;
                    selectTime[1] = (long) (cvs.get(cvs.size() - 1).begin + cvs.get(cvs.size() - 1).duration);
                    selectTime[2] = totalDuration;
                    // The download task is started only when a URL prefix was found.
                    if (!"".equals(prefix[0])) {
                        DownloaderWrapper.startDownloadCloudVideoTask(cid, selectTime, prefix[0], cvs);
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result) {
                        context.startActivity(new Intent(context, CloudVideoDownloadActivity.class)
                                .putExtra("cid", cid)
                                .putExtra("from",1));
                    }
                }, throwable -> {
                    // Any failure in the chain, network or parsing, shows the same no-video
                    // message.
                    ToastUtil.showToast(context,context.getResources().getString(R.string.No_video));
                });
    }

}
