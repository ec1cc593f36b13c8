/*
 * Logging hooks with empty bodies: every call does nothing, whatever its arguments.
 */
package app.pool;

public final class DebugLog {

    public static void trace() {
    }

    public static void log(String text, Object arg1, Object arg2, Object arg3) {
    }

    public static void log(String format, Object args) {
    }


    public static void log(String msg) {
    }


}
