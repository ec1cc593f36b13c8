/*
 * Fronts two MQTT connections: connectMqtt and disconnectMqtt drive MqttManager, and connectPush
 * and disconnectPush drive MqttManager2. The setters forward context, account and environment to
 * both PushConfig and MqttConfig. init must run before connecting, because it supplies the context
 * attached to each manager and the configs. Connection events map onto HttpCallback as follows: an
 * error message arrives as onSuccess with code 0 and an empty object, a failed connect as
 * onFailure 1301, and a lost connection as onFailure 1302.
 */
package m.r0.a.push;

import android.content.Context;

import app.client.HttpCallback;
import app.log2.StringUtils;
import app.mqtt.listener.MqttConnectListener;
import app.mqtt.MqttManager;
import app.mqtt.MqttManager2;
import app.mqtt.RTMessageManager;

import org.json.JSONObject;

import org.eclipse.paho.client.mqttv3.IMqttToken;

public class PushManager {
    public static class SingletonHolder {
        public static final PushManager INSTANCE = new PushManager();
    }

    /**
     * Set by init and attached to the manager on every connect call; it is null until init runs.
     */
    public Context appContext;

    public PushManager() {
    }

    public static PushManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void connectMqtt(HttpCallback callback) {
        MqttManager.getInstance().attach(appContext);
        MqttManager.getInstance().connect(new MqttConnectListener() {
            @Override
            public void onErrorMessage(String jsonStr) {
                if (callback != null) {
                    callback.onSuccess(0, jsonStr, new JSONObject());
                }
            }

            @Override
            public void onConnectFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (callback != null) {
                    // Throwable.getMessage() can be null, in which case the callback receives a
                    // null message.
                    callback.onFailure(1301, exception.getMessage());
                }
            }

            @Override
            public void onConnectionLost() {
                if (callback != null) {
                    callback.onFailure(1302, "连接断开");
                }
            }
        });
    }

    public void connectPush(HttpCallback callback) {
        MqttManager2.getInstance().attach(appContext);
        MqttManager2.getInstance().connect(new MqttConnectListener() {
            @Override
            public void onErrorMessage(String jsonStr) {
                if (callback != null) {
                    callback.onSuccess(0, jsonStr, new JSONObject());
                }
            }

            @Override
            public void onConnectFailure(IMqttToken asyncActionToken, Throwable exception) {
                if (callback != null) {
                    callback.onFailure(1301, exception.getMessage());
                }
            }

            @Override
            public void onConnectionLost() {
                if (callback != null) {
                    callback.onFailure(1302, "连接断开");
                }
            }
        });
    }

    public void disconnectMqtt() {
        MqttManager.getInstance().disconnect();
    }

    public void disconnectPush() {
        MqttManager2.getInstance().disconnect();
    }

    public void init(Context context) {
        appContext = context;
        PushConfig.getInstance().setContext(context);
        MqttConfig.getInstance().setContext(context);
    }

    public void setAccount(String userId, String appId) {
        PushConfig.getInstance().setAccount(userId, appId);
        MqttConfig.getInstance().setAccount(userId, appId);
    }

    public boolean isMqttConnected() {
        return MqttManager.getInstance().isConnected();
    }

    public boolean isPushConnected() {
        return MqttManager2.getInstance().isConnected();
    }

    /**
     * True only when the username, password and client id stored in MqttConfig for the current
     * userId all pass the non-empty check. PushConfig's fixed credentials are not consulted.
     */
    public boolean hasCredentials() {
        return StringUtils.isNotEmptyCharSequence(MqttConfig.getInstance().getUsername()) &&
                StringUtils.isNotEmptyCharSequence(MqttConfig.getInstance().getPassword()) &&
                StringUtils.isNotEmptyCharSequence(MqttConfig.getInstance().getClientId());
    }

    /**
     * Both configs switch together; for PushConfig, production means the TCP endpoint.
     */
    public void switchEnvironment(boolean isProduction) {
        PushConfig.getInstance().setEnvironment(isProduction);
        MqttConfig.getInstance().setEnvironment(isProduction);
    }

    public void addMessageListener(HttpCallback callback) {
        RTMessageManager.getInstance().setOtaCallback(callback);
    }

    public void removeMessageListener(HttpCallback callback) {
        RTMessageManager.getInstance().setRtcCallback(callback);
    }

    public void addStateListener(HttpCallback callback) {
        RTMessageManager.getInstance().setVehicleInfoCallback(callback);
    }
}
