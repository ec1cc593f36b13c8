/*
 * Holds the per-user settings of one MQTT connection: a server URL, credentials kept in the "mqtt"
 * SharedPreferences file, and six user-specific topics. setContext and setAccount must be called
 * before the getters, because credential keys and topic names are built from userId and reading
 * stored values needs the context. saveCredentials writes the three credentials under userId plus
 * "_username", "_password" and "_clientid", and the matching getters read them back for the
 * current userId.
 */
package m.r0.a.push;

import android.content.Context;

import app.log2.DeviceUtil;
import app.log2.Logger;
import app.log2.SharedPreferencesUtils;
import app.net.ServerSetting;

import org.json.JSONObject;

public class MqttConfig {
    public String prodServerUrl;
    public String testServerUrl;

    public Context context;
    public String serverUrl;
    public String userId;

    public static class SingletonHolder {
        public static final MqttConfig INSTANCE = new MqttConfig();
    }

    /**
     * Starts on the test URL; setEnvironment switches between the two later.
     */
    public MqttConfig() {
        prodServerUrl = ServerSetting.mqtt("tcp://203.0.113.20:8082");
        testServerUrl = ServerSetting.mqtt("tcp://cas-emq.example:8082");
        serverUrl = testServerUrl;
    }

    public static MqttConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getClientId() {
        // Returns null when no context is set and "" when nothing was saved for this user; for
        // example, userId "u1" reads key "u1_clientid".
        String clientId = null;
        if (context != null) {
            String key = this.userId + "_" + "clientid";
            clientId = SharedPreferencesUtils.getInstanceNamed(context, "mqtt")
                    .getStringWithDefault(key, "");
        }
        return clientId;
    }

    public String getDeviceId() {

        String deviceId = DeviceUtil.getDeviceId(context);
        return deviceId;
    }

    public String getServerUrl() {
        return this.serverUrl;
    }

    public String getPassword() {
        String password = null;
        if (context != null) {
            String key = this.userId + "_" + "password";
            password = SharedPreferencesUtils.getInstanceNamed(context, "mqtt")
                    .getStringWithDefault(key, "");
        }
        return password;
    }


    /**
     * One QoS level of 0 per topic, so this array and getTopics have equal length and matching
     * positions.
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

        // All six topics share the prefix "down/single/phone/<userId>/". A null userId is
        // concatenated as "null", giving e.g. "down/single/phone/null/emergency".
        String[] topics = new String[]{
                getOtaResultTopic(),
                getUnemergencyTopic(),
                getEmergencyTopic(),
                getUpkeepTopic(),
                getVulnerableTopic(),
                getCheckupResultTopic()
        };

        return topics;
    }

    public String getCheckupResultTopic() {
        return "down/single/phone/" + this.userId + "/checkupResult";
    }

    public String getEmergencyTopic() {
        return "down/single/phone/" + this.userId + "/emergency";
    }

    public String getOtaResultTopic() {
        return "down/single/phone/" + this.userId + "/otaResult";
    }

    public String getUnemergencyTopic() {
        return "down/single/phone/" + this.userId + "/unemergency";
    }

    public String getUpkeepTopic() {
        return "down/single/phone/" + this.userId + "/upkeep";
    }

    public String getVulnerableTopic() {
        return "down/single/phone/" + this.userId + "/vulnerable";
    }


    public String getUsername() {
        String username = null;
        if (context != null) {
            String key = this.userId + "_" + "username";
            username = SharedPreferencesUtils.getInstanceNamed(context, "mqtt")
                    .getStringWithDefault(key, "");
        }
        return username;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Writes under the userId argument, not the field, so credentials can be stored for a user
     * other than the current one. Missing keys are stored as "" because optString defaults to an
     * empty string, and nothing is saved without a context.
     */
    public void saveCredentials(String userId, JSONObject credentials) {
        if (credentials == null) {
            Logger.w("RTMqttAddress2", "mqtt账户为空", true);
            return;
        }
        String username = credentials.optString("username");
        String password = credentials.optString("password");
        String clientid = credentials.optString("clientid");
        if (context != null) {
            String usernameKey = userId + "_" + "username";
            SharedPreferencesUtils.getInstanceNamed(context, "mqtt")
                    .putString(usernameKey, username);

            String passwordKey = userId + "_" + "password";
            SharedPreferencesUtils.getInstanceNamed(context, "mqtt")
                    .putString(passwordKey, password);

            String clientidKey = userId + "_" + "clientid";
            SharedPreferencesUtils.getInstanceNamed(context, "mqtt")
                    .putString(clientidKey, clientid);
        }
    }

    public void setEnvironment(boolean isProduction) {
        serverUrl = isProduction ? prodServerUrl : testServerUrl;
    }

    /**
     * Only userId is kept; appId is not stored.
     */
    public void setAccount(String userId, String appId) {
        this.userId = userId;
    }
}
