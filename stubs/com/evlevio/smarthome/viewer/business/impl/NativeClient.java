// Stand-in for the JNI class of the camera cloud library (libbusiness): not the vendor's code. The
// client's life cycle and settings, its log file, its cache and its time helpers, in plain Java.
package com.evlevio.smarthome.viewer.business.impl;

import android.text.TextUtils;
import android.util.Log;

import com.evlevio.smarthome.viewer.bean.config.TimeBean;
import com.evlevio.smarthome.viewer.constant.ErrorEnum;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NativeClient {

    private static final NativeClient INSTANCE = new NativeClient();
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static String logPath;

    private final NativeCloud cloud = NativeCloud.get();
    private String cachePath;
    private String signAddress;
    private int netWorkType;

    public static NativeClient getInstance() {
        return INSTANCE;
    }

    public static NativeClient a() {
        return INSTANCE;
    }

    /**
     * 0 when the app id and key are given; the client is not started yet.
     */
    public int init(String appId, String appKey) {
        return TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ? ErrorEnum.ERR.intValue() : ErrorEnum.SUCCESS.intValue();
    }

    public void setAuthInfo(String companyId, String appId) {
    }

    public void setOSType(int osType) {
    }

    public void setAppVersion(String version) {
    }

    public void setSignAddress(String address) {
        this.signAddress = address;
    }

    /** From here requests go out. */
    public void start() {
        cloud.started = true;
    }

    public void destroy() {
        cloud.started = false;
    }

    public void setNetWorkType(int netType) {
        this.netWorkType = netType;
    }

    public void setBackgroundToFront(int flag) {
    }

    public void setDebugMode(boolean debug) {
    }

    public void setCachePath(String path) {
        this.cachePath = path;
        if (path != null) {
            cloud.fileDir = new File(path);
        }
    }

    public void setLogPath(String path) {
        logPath = path;
        writeLogToFile("log started");
    }

    /** Appends a line to the SDK log file (log/sdk.log in the log path, where the app collects its logs); logcat when none is set. */
    public static synchronized void writeLogToFile(String line) {
        if (TextUtils.isEmpty(logPath)) {
            Log.i("ZJViewerSdk", String.valueOf(line));
            return;
        }
        File dir = new File(logPath, "log");
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "sdk.log"), true)) {
            writer.write(new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).format(new Date()) + " " + line + "\n");
        } catch (IOException e) {
            Log.e("ZJViewerSdk", "log write failed: " + e.getMessage());
        }
    }

    public static void writeLog(String line) {
        writeLogToFile(line);
    }

    private long cacheSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? cacheSize(f) : f.length();
            }
        }
        return size;
    }

    /** Answers the size of the cache folder in KB. */
    public int getLocalCacheSize() {
        int id = cloud.newRequestId();
        long size = cachePath == null ? 0 : cacheSize(new File(cachePath));
        NativeInternal.getInstance().reply(id, "onGetDiskCacheSize", (int) (size / 1024));
        return id;
    }

    /** Empties the cache folder. */
    public int cleanLocalCache(int cacheType) {
        int id = cloud.newRequestId();
        File[] files = cachePath == null ? null : new File(cachePath).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
        NativeInternal.getInstance().reply(id, "onSuccess");
        return id;
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time; 0 when it does not parse. */
    public long dateToStamp(String time) {
        try {
            return new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public String stampToDate(long stamp) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).format(new Date(stamp));
    }

    /** Fills the bean with the parts of a "yyyy-MM-dd HH:mm:ss" time. */
    public void parseTime(String time, TimeBean bean) {
        if (bean == null) {
            return;
        }
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH).parse(time));
            bean.setYear(c.get(Calendar.YEAR));
            bean.setMonth(c.get(Calendar.MONTH) + 1);
            bean.setDay(c.get(Calendar.DAY_OF_MONTH));
            bean.setHour(c.get(Calendar.HOUR_OF_DAY));
            bean.setMinute(c.get(Calendar.MINUTE));
            bean.setSecond(c.get(Calendar.SECOND));
        } catch (ParseException | NullPointerException e) {
            Log.w("NativeClient", "bad time: " + time);
        }
    }
}
