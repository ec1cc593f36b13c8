/*
 * Static, app-wide mutable state: readiness and login flags, a token string, and two fetched
 * configuration beans.
 */
package app.config;

import com.pelrolia.ev.model.ConfigsBean;
import com.pelrolia.ev.model.OBSConfigBean;

public class AppConfig {
    public static boolean ready ;

    public static boolean loggedIn ;

    @Deprecated
    public static String token="";

    /**
     * Set by ConfigRepository.fetchObsConfig after a response is decrypted and parsed; null until
     * then.
     */
    public static  OBSConfigBean  obsConfig;

    public static ConfigsBean configs;

}
