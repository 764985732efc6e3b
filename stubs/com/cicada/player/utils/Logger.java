// Stand-in for the Aliyun player's log switch (com.cicada.player), which no registry serves. The stand-in player logs
// nothing, so the switch only keeps its values.
package com.cicada.player.utils;

import android.content.Context;

public final class Logger {
    private static final Logger INSTANCE = new Logger();
    private boolean consoleLog;
    private LogLevel level = LogLevel.AF_LOG_LEVEL_INFO;

    public enum LogLevel {
        AF_LOG_LEVEL_NONE, AF_LOG_LEVEL_ERROR, AF_LOG_LEVEL_WARNING, AF_LOG_LEVEL_INFO, AF_LOG_LEVEL_DEBUG
    }

    private Logger() {
    }

    public static Logger getInstance(Context context) {
        return INSTANCE;
    }

    public void enableConsoleLog(boolean enable) {
        consoleLog = enable;
    }

    public void setLogLevel(LogLevel level) {
        this.level = level;
    }
}
