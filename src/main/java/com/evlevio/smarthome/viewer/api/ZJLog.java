package com.evlevio.smarthome.viewer.api;

import android.util.Log;

import com.evlevio.smarthome.viewer.business.impl.NativeClient;

/**
 * Logging of the SDK: logcat while logging is enabled (setDebugMode), and the SDK's log file
 * through the native client while writing is enabled (setWriteLogMode).
 */
public class ZJLog {

    private static boolean logEnabled = true;
    private static boolean writeLogEnabled = false;

    public static void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public static void enableWriteLog(boolean enable) {
        writeLogEnabled = enable;
    }

    public static void d(String tag, String msg) {
        if (logEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
        write("D/" + tag + ": " + msg);
    }

    public static void i(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
        write("I/" + tag + ": " + msg);
    }

    public static void e(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
        write("E/" + tag + ": " + msg);
    }

    /**
     * Always goes to the log file, whatever the write flag; logcat only while logging is on.
     */
    public static void writeLogToFile(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
        NativeClient.writeLogToFile(tag + ": " + msg);
    }

    private static void write(String line) {
        if (writeLogEnabled) {
            NativeClient.writeLogToFile(line);
        }
    }
}
