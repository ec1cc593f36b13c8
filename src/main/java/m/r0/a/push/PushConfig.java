/*
 * Holds the settings of a second MQTT connection: fixed server URLs and credentials for a TCP and
 * an SSL endpoint, plus the client id and two per-user topics. The active URL, username and
 * password start on the SSL set, and setEnvironment switches all three together.
 */
package m.r0.a.push;

import android.content.Context;

import app.log2.DeviceUtil;
import app.net.ServerSetting;

public class PushConfig {
    public String tcpServerUrl;
    public String sslServerUrl;
    public String tcpUsername;
    public String sslUsername;
    public String tcpPassword;
    public String sslPassword;

    public Context context;
    public String serverUrl;
    public String username;
    public String password;
    public String appId;
    public String userId;

    public static class SingletonHolder {
        public static final PushConfig INSTANCE = new PushConfig();
    }

    public PushConfig() {
        tcpServerUrl = ServerSetting.mqtt("tcp://203.0.113.10:10079");
        sslServerUrl = ServerSetting.mqtt("ssl://pushmsg.example:87");

        tcpUsername = "MQTT_USERNAME_PLACEHOLDER";
        sslUsername = "MQTT_USERNAME_PLACEHOLDER";

        tcpPassword = "MQTT_PASSWORD_PLACEHOLDER";
        sslPassword = "MQTT_PASSWORD_PLACEHOLDER";

        serverUrl = sslServerUrl;
        username = sslUsername;
        password = sslPassword;
    }

    public static PushConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Joins userId, appId and the device id with underscores, e.g. "u1_a1_<deviceId>", so
     * setAccount and setContext must run first.
     */
    public String getClientId() {

        String deviceId = DeviceUtil.getDeviceId(context);
        String clientId = this.userId + "_" + this.appId + "_" + deviceId;
        return clientId;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public String getPassword() {
        return this.password;
    }


    /**
     * Every QoS level is 0, one per topic from getTopics.
     */
    public int[] getQosLevels() {
        String[] topics = getTopics();
        int[] levels = new int[topics.length];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = 0;
        }
        return levels;
    }

    public String[] getTopics() {

        // Two topics, each a fixed prefix followed by userId, e.g. "down/rct/phone/u1".
        String[] topics = new String[]{getTopic("down/rct/phone/"), getTopic("down/vehicleInfo/phone/")};

        return topics;
    }

    public String getTopic(String topicHeader) {
        return topicHeader + this.userId;
    }

    public String getUsername() {
        return this.username;
    }

    public void setContext(Context context) {

        this.context = context;
    }

    /**
     * Production selects the TCP endpoint and its credentials, and any other value selects the SSL
     * set, which keeps URL, username and password consistent.
     */
    public void setEnvironment(boolean isProduction) {
        serverUrl = isProduction ? tcpServerUrl : sslServerUrl;
        username = isProduction ? tcpUsername : sslUsername;
        password = isProduction ? tcpPassword : sslPassword;
    }

    public void setAccount(String userId, String appId) {
        this.appId = appId;
        this.userId = userId;
    }
}
