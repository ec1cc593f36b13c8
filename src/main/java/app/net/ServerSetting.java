package app.net;

/**
 * The one setting that points the app at its servers. When the system property {@code ev.server}
 * (e.g. {@code http://127.0.0.1:18080}) is set, every HTTP base URL takes its scheme, host and port
 * from it and keeps its path; {@code ev.mqtt} (e.g. {@code tcp://127.0.0.1:11883}) does the same for
 * the MQTT brokers. Unset, the code's own URLs stand.
 */
public final class ServerSetting {

    private ServerSetting() {
    }

    /** An HTTP URL, on the {@code ev.server} host when that is set. */
    public static String url(String url) {
        return onHost(url, System.getProperty("ev.server"));
    }

    /** An MQTT broker URI, on the {@code ev.mqtt} broker when that is set. */
    public static String mqtt(String uri) {
        return onHost(uri, System.getProperty("ev.mqtt"));
    }

    static String onHost(String url, String server) {
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        int path = url.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        String host = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return path < 0 ? host : host + url.substring(path);
    }
}
