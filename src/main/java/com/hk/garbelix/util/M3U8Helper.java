/*
 * Fetches M3U8 playlists over HTTP on a worker pool and parses each one into segment beans,
 * collected in one shared list. It then writes a combined playlist file and downloads its TS
 * segments through M3u8Download. There are two flows. In the first, setUrl and then
 * downloadM3U8(url, type) or downloadM3U82 chain a start playlist and an end playlist. In the
 * second, setMap, setMapDate and setDeviceId and then start() fetch one signed playlist per map
 * entry in parallel. Workers only post message codes to a main-looper handler, and that handler
 * alone calls download().
 */
package com.hk.garbelix.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.elranor.base.ext.util.LogExtKt;
import com.hk.garbelix.MyApp;
import com.hk.garbelix.adddvice.DeviceInfoUtil;
import com.hk.garbelix.bean.oss.M3u8Bean;
import com.hk.garbelix.util.oss.M3u8Download;
import com.hk.garbelix.util.oss.OssHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class M3U8Helper {

    private String startUrl;
    private String endUrl;
    private String host;
    private String host_2;
    private String deviceId;
    private long startTime;
    private long endTime;
    //运行在主线程中，用来更新UI
    private Handler mMainHandler;
    private Handler mHandler;
    /**
     * Completed fetches in the start() flow, changed only on the main looper.
     */
    private int count;
    private M3u8Download.CallBackProgress callBack;
    /**
     * Shared by every worker: start() clears it, fetches append to it, and download() reads it
     * once fetching is done.
     */
    private ArrayList<M3u8Bean> m3u8BeanArrayList = new ArrayList<>();
    /**
     * Each key is used three ways: to look up the date to sign in mapDate, as input to getHost,
     * and in the total that count must reach.
     */
    private Map<String, List<EventBean>> map;
    private Map<String, String> mapDate;
    private Context context;

    public M3U8Helper(Context context) {
        this.context = context;
        initHanlder();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMapDate(Map<String, String> mapDate) {
        this.mapDate = mapDate;
    }

    public void setCallBack(M3u8Download.CallBackProgress callBack) {
        this.callBack = callBack;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setTwoHost(String host_2) {
        this.host_2 = host_2;
    }

    private void initHanlder() {
        mMainHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1000:
                        // Reached after a type 0 fetch. host is rebuilt from deviceId and endUrl,
                        // using endUrl's first eight characters, and then the end playlist is
                        // fetched as type 1, which ends in case 1001.
                        host = String.format(Constant.BaseURL.OSS_HOST, deviceId, endUrl.substring(0, 8), endUrl);
                        downloadM3U8(endUrl, 1);
                        break;

                    case 1001:
                        // Reached after a type 1 fetch, so the two-playlist flow downloads after
                        // its second fetch.
                        download();
                        break;

                    case 1002:
                        // Runs on the main looper, so completions are counted one at a time.
                        // Download starts only once every map entry has reported. A failed fetch
                        // reports too, so only the fetched segments download. An empty map never
                        // reaches this case either.
                        count++;
                        Log.e("info", "===================" + count + " " + map.size());
                        // 所有 M3u8 文件都解析完成后再开始下载
                        if (count == map.size()) {
                            // download() is queued as a new main-thread task rather than run
                            // inside this message; the emitted item is ignored.
                            Observable.just("").observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(s -> download());
                        }
                        break;
                }
                return false;
            }
        });
    }

    private void download() {
        // Runs on the main looper. The combined playlist must be written before downloadM3U8TS
        // gets its path. Any failure is only printed.
        String downPath = PathGetter.mkdirs(MyApp.myApp.getApplicationContext(), "m3u8") + File.separator + ResolveM3u8Utils.REMOTE_M3U8;
        PathGetter.createFile(downPath);
        try {
            ResolveM3u8Utils.createRemoteM3U8(m3u8BeanArrayList, downPath);

            M3u8Download.downloadM3U8TS(m3u8BeanArrayList, downPath, callBack);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setUrl(String startUrl, String endUrl, long startTime, long endTime) {
        this.startUrl = startUrl;
        this.endUrl = endUrl;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void downloadM3U8(final String url, final int type) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on a pool thread. Lines are rejoined with "\n", so the parser sees one
                    // newline style. Type 0 parses with host and leads to 1000; any other type
                    // parses with host_2 and leads to 1001. On an exception no message is sent, so
                    // the chain stops.
                    URL m3u8Url = new URL(url);

                    StringBuilder strB = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(m3u8Url.openStream()))) {
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            strB.append(line).append("\n");
                        }
                    }

                    if (type == 0) {
                        m3u8BeanArrayList.addAll(ResolveM3u8Utils.parseM3U8String(strB.toString(), startTime, endTime,host));
                        mMainHandler.sendEmptyMessage(1000);
                    } else {
                        m3u8BeanArrayList.addAll(ResolveM3u8Utils.parseM3U8String(strB.toString(), startTime, endTime,host_2));
                        mMainHandler.sendEmptyMessage(1001);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void downloadM3U82(final String url, final int type) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same fetch and message flow as downloadM3U8(url, type); only the parser
                    // differs.
                    URL m3u8Url = new URL(url);
                    StringBuilder strB = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(m3u8Url.openStream()))) {
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            strB.append(line).append("\n");
                        }
                    }
                    if (type == 0) {
                        m3u8BeanArrayList.addAll(ResolveM3u8Utils.parseM3U8String2(strB.toString(), startTime, endTime,host));
                        mMainHandler.sendEmptyMessage(1000);
                    } else {
                        m3u8BeanArrayList.addAll(ResolveM3u8Utils.parseM3U8String2(strB.toString(), startTime, endTime,host_2));
                        mMainHandler.sendEmptyMessage(1001);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onDetroy() {
        // Only queued messages are dropped; fetches already running still finish and can post
        // again.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public void setMap(Map<String, List<EventBean>> map) {
        this.map = map;
    }

    public void start() {
        // count must start at zero so that the count == map.size check in case 1002 fires once
        // every fetch of this run has reported.
        count = 0;
        m3u8BeanArrayList.clear();
        // Without both maps nothing is fetched and download() never runs.
        if (map != null && mapDate != null) {
            Iterator<Map.Entry<String, List<EventBean>>> it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, List<EventBean>> entry = it.next();
                String url = entry.getKey();
                List<EventBean> means = entry.getValue();
                String date = mapDate.get(url);
                // The signed URL comes from the entry's date; the key only picks the host.
                String tempSign = OssHelper.getInstance().getSigner(PreferenceUtil.getBucketname(), date, PreferenceUtil.getExpireation());
                LogExtKt.loge("当前需要下载的M3u8文件地址 tempSign1： " + tempSign, "elranor_LOG");
                this.downloadM3U8(tempSign, means, getHost(url));
            }
        }
    }

    private String getHost(String date){
        // For key "abcdefgh01" the middle part is "abcdefgh". A key shorter than eight characters
        // throws StringIndexOutOfBoundsException, which start() does not catch.
        return String.format(Constant.BaseURL.OSS_NEW_DOWNLOAD_HOST, DeviceInfoUtil.getInstance().getLicense(deviceId), date.substring(0, 8), date);
    }

    public void downloadM3U8(final String url, final List<EventBean> eventBeans, final String host) {
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    URL m3u8Url = new URL(url);

                    StringBuilder strB = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(m3u8Url.openStream()))) {
                        String line = null;
                        while ((line = reader.readLine()) != null) {
                            strB.append(line).append("\n");
                        }
                    }
                    // Pool workers run at once, so appends are serialized on the list itself.
                    synchronized (m3u8BeanArrayList) {
                        m3u8BeanArrayList.addAll(ResolveM3u8Utils.parseM3U8String(strB.toString(), eventBeans, host));
                    }
                    mMainHandler.sendEmptyMessage(1002);
                } catch (Exception e) {
                    e.printStackTrace();
                    mMainHandler.sendEmptyMessage(1002);
                }
            }
        });
    }
}
