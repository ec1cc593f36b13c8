/*
 * Appends text lines to one file per day in a "log" folder in the app's external files storage, or
 * in internal storage when that is unavailable; getAllCacheFiles lists the files written so far.
 */
package com.lib.ut.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's log files: one file a day in the app's "log" folder.
 */
public final class FileLogHelper {

    private static final FileLogHelper INSTANCE = new FileLogHelper();

    private FileLogHelper() {
    }

    public static FileLogHelper getInstance() {
        return INSTANCE;
    }

    public File getLogDir() {
        Context app = Utils.getApp();
        File base = app.getExternalFilesDir(null);
        return new File(base != null ? base : app.getFilesDir(), "log");
    }

    /**
     * synchronized keeps lines from concurrent callers in this process from interleaving. The file
     * is opened in append mode, so each call adds to that day's log_yyyyMMdd.txt and the first
     * line of a day creates it.
     */
    public synchronized void append(String line) {
        File dir = getLogDir();
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(dir, "log_" + day + ".txt"), true)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File[] getAllCacheFiles() {
        return getLogDir().listFiles(File::isFile);
    }
}
