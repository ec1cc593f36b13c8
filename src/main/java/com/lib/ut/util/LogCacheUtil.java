package com.lib.ut.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps a trace of the app's key events (BLE, login, push) in the log files that the settings
 * screen shares.
 */
public final class LogCacheUtil {

    private static final LogCacheUtil INSTANCE = new LogCacheUtil();

    private LogCacheUtil() {
    }

    public static LogCacheUtil getInstance() {
        return INSTANCE;
    }

    /** isError marks the line as an error. */
    public void updateMsg(boolean isError, String msg) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        FileLogHelper.getInstance().append(time + (isError ? " E " : " I ") + msg);
    }
}
