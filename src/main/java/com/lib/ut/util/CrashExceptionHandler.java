/*
 * Installs one shared instance as the default uncaught-exception handler. Each crash is written as
 * a text report (time, thread name, device, Android version and stack trace) and is then passed to
 * the handler that was the default before init. init must run first, because getCrashDir needs the
 * stored application context.
 */
package com.lib.ut.util;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes each uncaught exception to a file in the app's "crash" folder, then hands it on to the
 * handler that was there before.
 */
public final class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashExceptionHandler INSTANCE = new CrashExceptionHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    private CrashExceptionHandler() {
    }

    public static CrashExceptionHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping when already installed keeps a second init from storing this instance as its
        // own previous handler, which would make uncaughtException call itself forever.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public File getCrashDir() {
        File base = context.getExternalFilesDir(null);
        // Falls back to internal storage when getExternalFilesDir returns null because external
        // storage is unavailable.
        return new File(base != null ? base : context.getFilesDir(), "crash");
    }

    public File[] getCrashDirFiles() {
        if (context == null) {
            return null;
        }
        return getCrashDir().listFiles(File::isFile);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        save(thread, ex);
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }

    private void save(Thread thread, Throwable ex) {
        File dir = getCrashDir();
        if (!dir.exists() && !dir.mkdirs()) {
            // If the folder cannot be made, the report is dropped, but the exception is still
            // handed on.
            return;
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        // File names carry the time only to the second, so two crashes in the same second write
        // the same file, and the later one overwrites the earlier.
        try (FileWriter writer = new FileWriter(new File(dir, "crash_" + time + ".txt"))) {
            writer.write("time: " + time + "\nthread: " + thread.getName() + "\ndevice: " + Build.MANUFACTURER + " "
                    + Build.MODEL + "\nandroid: " + Build.VERSION.RELEASE + "\n\n" + trace);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
