/*
 * Callback contract for passing control key/value pairs, with a separate authorized variant.
 */
package app.config.callback;

public interface ConfigListener {
    void sendAuthorizedControl(String key, String value);
    void sendControl(String key, String value);
}
