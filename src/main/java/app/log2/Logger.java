/*
 * Funnels every public logging call into one private print or toFile path, which writes to
 * android.util.Log when consoleEnabled is on and appends a formatted line to a file when
 * fileEnabled is on and a target path exists. The static flags and the default file path are
 * shared by all callers and read on each call, so a setter takes effect for the next line logged.
 * Console text is the bare message, while file text gets the prefixes chosen by setOptions. Every
 * file write goes through the one synchronized append, which opens, writes and closes the file
 * each time.
 */
package app.log2;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's and the car SDKs' log: each line goes to android.util.Log (while the console is on)
 * and, where a call asks for it, is appended to a log file (while files are on). The default file
 * is set by init or saveToFile; the *ToFile(tag, msg, debug, path) calls write to the path given,
 * and only when debug is true.
 */
public final class Logger {

    /**
     * Used as the console tag whenever a caller passes a null tag, and as the tag of every
     * overload that takes no tag.
     */
    private static final String DEFAULT_TAG = "Logger";

    private static boolean consoleEnabled = true;
    private static boolean fileEnabled = true;
    /**
     * While null, print skips the file even when toFile is true. The path-taking calls use it only
     * through file, and only when that call's path is null or empty.
     */
    private static String logFile;
    /**
     * Applies to every file write, including writes to a path given per call.
     */
    private static String charset = "UTF-8";
    private static boolean showTime = true;
    /**
     * Off by default, unlike the other prefixes.
     */
    private static boolean showThread;
    private static boolean showLevel = true;
    private static boolean showTag = true;
    private static boolean newLine = true;

    private Logger() {
    }

    /** Console output follows debug; the default file is dir + fileName. */
    public static void init(boolean debug, String dir, String fileName) {
        consoleEnabled = debug;
        // Plain concatenation, so dir must end with a separator: "/logs/" + "a.log" gives
        // "/logs/a.log", but "/logs" gives "/logsa.log". fileEnabled is left as it was.
        logFile = dir + fileName;
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public static void setFileEnabled(boolean enabled) {
        fileEnabled = enabled;
    }

    /** What each file line shows before the message, and whether it ends with a line break. */
    public static void setOptions(boolean time, boolean thread, boolean level, boolean tag, boolean lineBreak) {
        // These flags shape only file lines; console output always gets the bare message.
        showTime = time;
        showThread = thread;
        showLevel = level;
        showTag = tag;
        newLine = lineBreak;
    }

    /** The default file, null until init or saveToFile. */
    public static String getLogFile() {
        return logFile;
    }

    /** Sets the default file and the charset it is written in. */
    public static void saveToFile(String file, String fileCharset) {
        logFile = file;
        // OutputStreamWriter reports a charset name that Java does not know as an IOException,
        // which append catches, so the file lines are dropped with a warning.
        charset = fileCharset;
    }

    // ---- console, with an optional line in the default file ----

    public static void v(String tag, String msg) {
        // Each overload from here on only picks a level, a tag (DEFAULT_TAG when it takes none)
        // and whether the line also goes to the default file; an overload with no toFile argument
        // never writes a file.
        print(Log.VERBOSE, tag, msg, null, false);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null, false);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg, null, false);
    }

    public static void w(String msg) {
        print(Log.WARN, DEFAULT_TAG, msg, null, false);
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg, null, false);
    }

    public static void w(String tag, String msg, boolean toFile) {
        print(Log.WARN, tag, msg, null, toFile);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg, null, false);
    }

    public static void e(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t, false);
    }

    public static void verbose(String msg) {
        print(Log.VERBOSE, DEFAULT_TAG, msg, null, false);
    }

    public static void verbose(String tag, String msg) {
        print(Log.VERBOSE, tag, msg, null, false);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg, null, false);
    }

    public static void debug(String tag, String msg) {
        print(Log.DEBUG, tag, msg, null, false);
    }

    public static void debug(String tag, String msg, boolean toFile) {
        print(Log.DEBUG, tag, msg, null, toFile);
    }

    public static void info(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg, null, false);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg, null, false);
    }

    public static void info(String tag, String msg, boolean toFile) {
        print(Log.INFO, tag, msg, null, toFile);
    }

    public static void warn(String msg) {
        print(Log.WARN, DEFAULT_TAG, msg, null, false);
    }

    public static void warn(String tag, String msg) {
        print(Log.WARN, tag, msg, null, false);
    }

    public static void warn(String tag, String msg, boolean toFile) {
        print(Log.WARN, tag, msg, null, toFile);
    }

    public static void error(String msg) {
        print(Log.ERROR, DEFAULT_TAG, msg, null, false);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg, null, false);
    }

    public static void error(String tag, String msg, boolean toFile) {
        print(Log.ERROR, tag, msg, null, toFile);
    }

    public static void error(String tag, String msg, Throwable t) {
        print(Log.ERROR, tag, msg, t, false);
    }

    public static void log(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg, null, false);
    }

    public static void log(String msg, boolean toFile) {
        print(Log.INFO, DEFAULT_TAG, msg, null, toFile);
    }

    public static void log(String tag, String msg, boolean toFile) {
        print(Log.INFO, tag, msg, null, toFile);
    }

    public static void write(String msg, boolean toFile) {
        print(Log.INFO, DEFAULT_TAG, msg, null, toFile);
    }

    public static void write(String tag, String msg, boolean toFile) {
        print(Log.INFO, tag, msg, null, toFile);
    }

    public static void logError(String msg) {
        print(Log.ERROR, DEFAULT_TAG, msg, null, false);
    }

    public static void logError(String msg, boolean toFile) {
        print(Log.ERROR, DEFAULT_TAG, msg, null, toFile);
    }

    public static void logWarn(String msg, boolean toFile) {
        print(Log.WARN, DEFAULT_TAG, msg, null, toFile);
    }

    public static void logDevice(String msg, boolean toFile) {
        print(Log.INFO, DEFAULT_TAG, msg, null, toFile);
    }

    public static void logWithTag(String tag, String msg) {
        print(Log.INFO, tag, msg, null, false);
    }

    public static void warning(String tag, String msg) {
        print(Log.WARN, tag, msg, null, false);
    }

    public static void trace(String msg) {
        print(Log.VERBOSE, DEFAULT_TAG, msg, null, false);
    }

    public static void trace(String tag, String msg) {
        print(Log.VERBOSE, tag, msg, null, false);
    }

    public static void detail(String tag, String msg, boolean toFile) {
        print(Log.DEBUG, tag, msg, null, toFile);
    }

    public static void note(String tag, String msg, boolean toFile) {
        print(Log.INFO, tag, msg, null, toFile);
    }

    public static void notice(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg, null, false);
    }

    public static void notice(String msg, boolean toFile) {
        print(Log.INFO, DEFAULT_TAG, msg, null, toFile);
    }

    public static void alert(String msg, boolean toFile) {
        print(Log.ERROR, DEFAULT_TAG, msg, null, toFile);
    }

    public static void record(String msg, boolean toFile) {
        print(Log.INFO, DEFAULT_TAG, msg, null, toFile);
    }

    public static void print(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg, null, false);
    }

    public static void timing(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg, null, false);
    }

    public static void printCallStack() {
        // The new Throwable captures the caller's stack at this point; its text, including this
        // method's own frame, is logged at DEBUG as one message.
        print(Log.DEBUG, DEFAULT_TAG, Log.getStackTraceString(new Throwable("call stack")), null, false);
    }

    /**
     * With three arguments, toFile chooses the default file, unlike the four-argument infoToFile
     * below, which writes to the path it is given.
     */
    public static void infoToFile(String tag, String msg, boolean toFile) {
        print(Log.INFO, tag, msg, null, toFile);
    }

    public static void errorToFile(String tag, String msg, boolean toFile) {
        print(Log.ERROR, tag, msg, null, toFile);
    }

    // ---- into the file at path, when debug is on ----

    public static void writeToFile(String msg, boolean debug, String path) {
        // These wrappers differ only in tag and level; each passes debug and path to toFile
        // unchanged.
        toFile(Log.INFO, DEFAULT_TAG, msg, debug, path);
    }

    public static void logToFile(String msg, boolean debug, String path) {
        toFile(Log.INFO, DEFAULT_TAG, msg, debug, path);
    }

    public static void logToFile(String tag, String msg, boolean debug, String path) {
        toFile(Log.INFO, tag, msg, debug, path);
    }

    public static void infoToFile(String tag, String msg, boolean debug, String path) {
        toFile(Log.INFO, tag, msg, debug, path);
    }

    public static void debugToFile(String tag, String msg, boolean debug, String path) {
        toFile(Log.DEBUG, tag, msg, debug, path);
    }

    public static void recordToFile(String tag, String msg, boolean debug, String path) {
        toFile(Log.INFO, tag, msg, debug, path);
    }

    /** An empty path means the default file; append false starts the file anew. */
    public static void file(String tag, String msg, boolean debug, String path, boolean append) {
        // With debug false nothing is logged at all, not even to the console.
        if (!debug) {
            return;
        }
        // This console copy never goes to the default file; the file write below is decided on its
        // own.
        print(Log.INFO, tag, msg, null, false);
        // Example: a path of "" or null with logFile "/logs/a.log" writes there; if logFile is
        // also null, the file step is skipped.
        String target = path == null || path.isEmpty() ? logFile : path;
        if (fileEnabled && target != null) {
            // Always written as INFO; append false truncates the target, so it then holds only
            // this line.
            append(target, line(Log.INFO, tag, msg), append);
        }
    }

    private static void toFile(int level, String tag, String msg, boolean debug, String path) {
        if (!debug) {
            return;
        }
        print(level, tag, msg, null, false);
        // A null path means console only, because the default file is not used as a fallback here.
        if (fileEnabled && path != null) {
            append(path, line(level, tag, msg), true);
        }
    }

    private static void print(int level, String tag, String msg, Throwable t, boolean toFile) {
        // String.valueOf turns a null msg into "null". With a throwable, the stack trace follows
        // on new lines and goes to the file as well.
        String text = t == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(t);
        if (consoleEnabled) {
            // Log.println needs a tag, so a null tag becomes DEFAULT_TAG here, while the file line
            // below leaves a null tag out.
            Log.println(level, tag == null ? DEFAULT_TAG : tag, text);
        }
        if (toFile && fileEnabled && logFile != null) {
            append(logFile, line(level, tag, text), true);
        }
    }

    /**
     * Builds the line as time, thread, level, tag, then message, each only while its flag is on.
     * With the default flags, an INFO line from tag "Net" is the timestamp, a space, "I Net: ",
     * the message and a line break.
     */
    private static String line(int level, String tag, String msg) {
        StringBuilder sb = new StringBuilder();
        if (showTime) {
            // A new formatter on each call means no SimpleDateFormat instance is shared between
            // threads; Locale.US keeps the digits ASCII.
            sb.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())).append(' ');
        }
        if (showThread) {
            sb.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        if (showLevel) {
            // Android's levels run from VERBOSE = 2 to ERROR = 6, so level - 2 indexes "VDIWE":
            // WARN 5 gives index 3, which is 'W'. ASSERT 7 is clamped to 4 and prints 'E'.
            sb.append("VDIWE".charAt(Math.max(0, Math.min(4, level - Log.VERBOSE)))).append(' ');
        }
        if (showTag && tag != null) {
            sb.append(tag).append(": ");
        }
        sb.append(msg);
        if (newLine) {
            sb.append('\n');
        }
        return sb.toString();
    }

    /**
     * Synchronized on the Logger class, so lines written through this method by different threads
     * never interleave.
     */
    private static synchronized void append(String path, String text, boolean append) {
        File file = new File(path);
        File dir = file.getParentFile();
        // Missing parent directories are created first, so the first write to a new path can
        // succeed.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The stream is opened and closed for each line, so nothing stays open between calls and
        // close flushes the line before the call returns.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), charset)) {
            writer.write(text);
        } catch (IOException e) {
            // Goes straight to Log.w rather than through print, so a failing write cannot lead to
            // another file write. This warning ignores consoleEnabled.
            Log.w(DEFAULT_TAG, "cannot write " + path, e);
        }
    }
}
