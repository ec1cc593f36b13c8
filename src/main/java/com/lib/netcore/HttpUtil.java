package com.lib.netcore;

/**
 * Values for the request headers.
 */
public final class HttpUtil {

    private HttpUtil() {
    }

    /** The platform's default HTTP user agent. */
    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent != null ? agent : "";
    }
}
