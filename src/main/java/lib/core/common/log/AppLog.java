/*
 * Sends all output to android.util.Log under the single tag "AppLog". Several methods are aliases:
 * log and info write at info level; e, error and logError at error level. json writes at debug
 * level after trying to indent its text.
 */
package lib.core.common.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's log, on android.util.Log under one tag.
 */
public final class AppLog {

    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so callers may pass null
        // without a crash.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /** Logs a JSON text indented; other text as it is. */
    public static void json(String json) {
        // Trimming lets JSON with leading blanks be detected. A null argument becomes "null",
        // which matches neither bracket and is logged as it is.
        String text = String.valueOf(json).trim();
        try {
            if (text.startsWith("{")) {
                // Indents two spaces per level, so {"a":1} is logged as three lines, with "a": 1
                // indented two spaces.
                text = new JSONObject(text).toString(2);
            } else if (text.startsWith("[")) {
                text = new JSONArray(text).toString(2);
            }
        } catch (JSONException e) {
            // not JSON: logged as it is
        }
        // After a parse failure the trimmed text is logged, not the original with its outer
        // blanks.
        Log.d(TAG, text);
    }
}
