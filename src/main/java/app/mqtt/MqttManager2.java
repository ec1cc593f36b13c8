/*
 * Keeps one process-wide MQTT connection through the Paho Android client, built from MqttConfig
 * credentials, and routes each incoming message to RTMessageManager. connect() tears down any old
 * client, then connectNow() builds one lazily with initClient() and starts an asynchronous connect
 * whose results arrive in connectCallback and mqttCallback. A successful first connect turns on
 * the offline send buffer and subscribes the configured topics. Failures and lost connections
 * start a single-thread timer that retries connectNow() with a growing pause. The subscriptions
 * map, reconnectSleepTime and reconnectExecutor are shared by these callbacks, the timer thread
 * and callers, and each is reset on disconnect or success.
 */
package app.mqtt;

import android.os.Handler;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.client.HttpCallback;
import app.config2.ConfigStore;
import app.log2.Logger;
import app.log2.StringUtils;
import m.r0.a.push.MqttConfig;
import app.mqtt.listener.MqttConnectListener;
import app.network.SslUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.json.JSONObject;

import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttManager2 extends ContextBoundManager {
    public boolean connecting;
    public MqttAndroidClient client;              //paho的mqtt客户端
    public MqttConnectOptions connectOptions;
    public HttpCallback resultListener;
    public MqttConnectListener connectListener;
    /**
     * Keyed by Arrays.toString of the topic array, e.g. {"a","b"} gives "[a, b]". An entry is
     * added only after a successful subscribe, and the map is replaced by an empty one on
     * disconnect or connection loss so the next subscribe is not skipped.
     */
    public LinkedHashMap<String, HttpCallback> subscriptions = new LinkedHashMap<>();
    public int keepAliveInterval = 30;     //连接的心跳包时间间隔，秒
    public int connectionTimeout = 30;     //连接超时时间，秒
    public ScheduledExecutorService reconnectExecutor;
    public int reconnectPeriod = 2;         // 重连的周期，秒
    public int maxReconnectSleep = 120;    // 最大连续重连间隔
    /**
     * Grows on each startReconnectTimer call and returns to 0 in onConnected. The timer task reads
     * it on every run, so increases made while the timer is already running still lengthen later
     * pauses.
     */
    public int reconnectSleepTime = 0;     // 当前重连间隔时间
    /**
     * Also selects a clean session in initClient, so it must be set before the client is built to
     * affect that choice.
     */
    public boolean reconnectBlocked = false;  // 重连功能始终有效，设置为true表示暂停重连功能
    public IMqttActionListener connectCallback = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {  //启动成功
            connecting = false;
            Logger.debug("CMMqttManager2", "mqtt-connect-onSuccess");
            if (resultListener != null) {
                resultListener.onSuccess(0, "连接成功", new JSONObject());
            }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) { //启动失败
            connecting = false;
            String msg = "连接失败";
            if (exception != null) {
                msg = exception.getMessage();
                exception.printStackTrace();
            }
            Logger.debug("CMMqttManager2", "mqtt-connect-onFailure-" + msg);
            // Each failed attempt, including ones made by the timer, calls startReconnectTimer
            // again, which lengthens the pause without creating a second executor.
            startReconnectTimer();
            if (connectListener != null) {
                connectListener.onConnectFailure(asyncActionToken, exception);
            }

            if (resultListener != null) {
                // Code 1301 marks a failed connect attempt, distinct from 1302 for a lost
                // connection and -1 for a manual disconnect.
                resultListener.onFailure(1301, msg);
            }
        }
    };

    public MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {
        //收消息调用
        @Override
        public void messageArrived(final String topic, MqttMessage message) {
            //发送消息到RTMessageManager
            final String msg = new String(message.getPayload());
            Logger.recordToFile("CMMqttManager2", "mqtt-messageArrived-" + topic + "#id=" + message.getId() + "->\n" + msg + "\n\n",
                    ConfigStore.getInstance().isDebug(), getLogFilePath());
            // Messages on the OTA result topic go to a separate handler; all others go to the
            // general dispatcher.
            if (MqttConfig.getInstance().getOtaResultTopic().equals(topic)) {
                RTMessageManager.getInstance().onOtaMessage(topic, msg);
            } else {
                RTMessageManager.getInstance().dispatchMessage(topic, msg);
            }
        }

        //连接断开后调用
        @Override
        public void connectionLost(Throwable cause) {
            Logger.logToFile("CMMqttManager2", "mqtt-connectionLost-cause:"
                    + (cause != null ? cause.toString() : "error is null"), ConfigStore.getInstance().isDebug(), getLogFilePath());
            if (connectListener != null) {
                connectListener.onConnectionLost();
            }
            // Clearing the map lets subscribeConfigTopics subscribe again after the next fresh
            // connect instead of returning early on the duplicate check.
            subscriptions = new LinkedHashMap<>(); // 连接断开后清除订阅记录
            //连接断开后进行连接的重试
            if (cause != null) {
                cause.printStackTrace();
                startReconnectTimer();
            }

            if (resultListener != null) {
                resultListener.onFailure(1302, cause != null ? cause.toString() : "error info is null");
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {  //消息发送成功调用
            // The whole log call is wrapped because token.getMessage() is declared to throw
            // MqttException.
            try {
                Logger.logToFile("CMMqttManager2", "mqtt-send-complete-"
                        + (token != null ? token.getMessage().toString() : ""), ConfigStore.getInstance().isDebug(), getLogFilePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {  //连接成功调用
            Logger.logToFile("CMMqttManager2", "mqtt-connectComplete-"
                    + serverURI + "  reconnect=" + reconnect, ConfigStore.getInstance().isDebug(), getLogFilePath());
            onConnected(reconnect);
        }
    };

    public static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance() call, so the instance is
         * created lazily, once per process.
         */
        public static final MqttManager2 INSTANCE = new MqttManager2();
    }

    public MqttManager2() {

    }

    public static MqttManager2 getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void onContextSet() {

    }

    // 创建客户端并配置连接参数
    public final void initClient() {
        // Leaves client null and returns when any credential is empty; connectNow then finds no
        // client and makes no connect attempt.
        Logger.debug("CMMqttManager2", "url:" + MqttConfig.getInstance().getServerUrl());
        String clientId = MqttConfig.getInstance().getClientId();
        String username = MqttConfig.getInstance().getUsername();
        String password = MqttConfig.getInstance().getPassword();
        if (StringUtils.isEmptyCharSequence(clientId) || StringUtils.isEmptyCharSequence(username)
                || StringUtils.isEmptyCharSequence(password)) {
            // The password is printed only when it is empty; otherwise it is masked.
            Logger.debug("CMMqttManager2", "data is null  cliendId:" + clientId + " username:" + username + " pwd:"
                    + (StringUtils.isEmptyCharSequence(password) ? password : "***"));
            return;
        }
        // Uses the inherited context, so that context must be set before the first connect.
        // In-memory persistence means nothing stored by the client outlives the process.
        client = new MqttAndroidClient(context, MqttConfig.getInstance().getServerUrl(), clientId, new MemoryPersistence());
        client.setCallback(mqttCallback);
        connectOptions = new MqttConnectOptions();
        connectOptions.setKeepAliveInterval(keepAliveInterval);
        connectOptions.setConnectionTimeout(connectionTimeout);
        // Paho's own automatic reconnect is off, so retries come only from startReconnectTimer.
        connectOptions.setAutomaticReconnect(false);

        // A blocked reconnect uses a clean session; otherwise the broker is asked to keep session
        // state between connections.
        if (reconnectBlocked) {
            connectOptions.setCleanSession(true);
        } else {
            connectOptions.setCleanSession(false);
        }
        connectOptions.setUserName(username);
        connectOptions.setPassword(password.toCharArray());
        // A URL starting with "ssl" gets a socket factory from SslUtils; other schemes use the
        // default socket.
        if (MqttConfig.getInstance().getServerUrl().startsWith("ssl")) {
            connectOptions.setSocketFactory(SslUtils.createSslSocketFactory());
        }
    }

    // 手动断开连接，如果已经连接则先断开连接。
    public synchronized void disconnect() {
        Logger.debug("CMMqttManager2", "mqtt-close-connect");
        // stop reconnect service
        stopReconnectTimer();
        subscriptions = new LinkedHashMap<>(); // 断开连接后清除订阅记录
        if (client != null) {
            try {
                // Releases the Android service binding whether or not a connection is open.
                client.unregisterResources();
                if (client.isConnected()) {
                    Thread.sleep(50);
                    client.disconnect();
                }
                Logger.debug("CMMqttManager2", "mqtt-close-" + client.getClientId());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.debug("CMMqttManager2", "mqtt-close-e=" + e.toString());
            }
            if (resultListener != null) {
                resultListener.onFailure(-1, "断开连接");
            }
            // Nulling the client makes the next connectNow build a fresh one through initClient,
            // so changed config is picked up.
            client = null;
        }
    }

    // 停止定时重连
    public final synchronized void stopReconnectTimer() {
        if (reconnectExecutor != null) {
            // shutdownNow interrupts the timer thread if it is sleeping inside the task; that
            // InterruptedException is caught and printed within the task.
            reconnectExecutor.shutdownNow();
            reconnectExecutor = null;
        }
    }

    //入口 MQTT连接
    public synchronized void connect(MqttConnectListener listener) {
        this.connectListener = listener;
        Logger.debug("CMMqttManager2", "mqtt-connect-start");
        disconnect();
        // The no-argument Handler binds to the calling thread's Looper, so connect must run on a
        // thread that has one. connectNow then runs on that thread 100 ms after the old client is
        // released.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                connectNow();
            }
        }, 100);
    }

    /**
     * Called from connectComplete for both first connects and reconnects. Both listeners hear
     * about it, with resultListener getting code 1 and "重新" prefixed for reconnects.
     */
    public final void onConnected(boolean reconnect) {
        Logger.debug("CMMqttManager2", "mqtt-connectSuc-reconnect->" + reconnect);
        // Success ends the retry cycle and resets the backoff, so a later failure starts again
        // from a 5-second pause.
        stopReconnectTimer();
        reconnectSleepTime = 0;
        if (connectListener != null) {
            connectListener.onErrorMessage((reconnect ? "重新" : "") + "连接成功");
        }
        if (resultListener != null) {
            resultListener.onSuccess(1, ((reconnect ? "重新" : "") + "连接成功"), new JSONObject());
        }
        // Buffer options and the topic subscription are applied only when reconnect is false.
        if (!reconnect && client != null) {
            DisconnectedBufferOptions disconnectedOpts = new DisconnectedBufferOptions();
            // Holds up to 100 messages published while offline, in memory only. With delete-oldest
            // off, publishing beyond that limit fails rather than dropping older messages.
            disconnectedOpts.setBufferEnabled(true);
            disconnectedOpts.setBufferSize(100);
            disconnectedOpts.setPersistBuffer(false);
            disconnectedOpts.setDeleteOldestMessages(false);
            client.setBufferOpts(disconnectedOpts);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    subscribeConfigTopics();
                }
            }, 200);
        }
    }

    public final synchronized void connectNow() {
        Logger.debug("CMMqttManager2", "mqtt doClientConnection");
        // If initClient returned early, client is still null and the attempt ends in the else
        // branch.
        if (client == null) {
            initClient();
        }
        if (client != null && !client.isConnected()) {
            try {
                client.connect(connectOptions, null, connectCallback);
            } catch (MqttException e) {
                // A synchronous connect exception goes through the same failure callback, so it
                // also starts the retry timer.
                connectCallback.onFailure(null, e);
            }
        } else {
            Logger.debug("CMMqttManager2", "mqtt is connected");
        }
    }

    public final String getLogFilePath() {
        // In debug mode the path is "jtlog-debug/mqttMsgArrived.txt", otherwise
        // "jtlog/mqttMsgArrived.txt".
        return "jtlog" + (ConfigStore.getInstance().isDebug() ? "-debug" : "") + "/" + "mqttMsgArrived.txt";
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public final synchronized void startReconnectTimer() {
        // When blocked, neither the backoff value nor the timer changes.
        if (reconnectBlocked) {
            //不支持自动重连
            return;
        }
        // 逐步增大重连间隔，不超过上限
        if (reconnectSleepTime < maxReconnectSleep - reconnectPeriod) {
            reconnectSleepTime += 5 + reconnectSleepTime / 2;
        }
        if (reconnectSleepTime > maxReconnectSleep) {
            reconnectSleepTime = maxReconnectSleep;
        }
        Logger.debug("CMMqttManager2", "reconnectSleepTime=" + reconnectSleepTime);
        // A timer that is already running keeps its schedule and only picks up the longer pause on
        // its next run.
        if (reconnectExecutor != null) {
            return;
        }
        reconnectExecutor = Executors.newScheduledThreadPool(1);
        // The first attempt comes after 3 seconds. The fixed delay is counted from the end of each
        // run, and each run sleeps reconnectSleepTime seconds, so attempts come roughly
        // reconnectSleepTime plus 2 seconds apart, e.g. 5 + 2 = 7 seconds.
        reconnectExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                connectNow();
                try {
                    Thread.sleep(reconnectSleepTime * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, 3, reconnectPeriod, TimeUnit.SECONDS);
    }

    public void subscribe(final HttpCallback callback) {
        // Topics and QoS levels are passed as parallel arrays, so each QoS entry applies to the
        // topic at the same index.
        final String[] topics = MqttConfig.getInstance().getTopics();
        final int[] qos = MqttConfig.getInstance().getQosLevels();
        Logger.debug("CMMqttManager2", "mqtt-" + Arrays.toString(topics) +
                " #qos-" + Arrays.toString(qos) + "-subscribe-start");
        // The duplicate check runs before the connection check, so a topic set already subscribed
        // on this connection is not sent again.
        if (subscriptions.containsKey(Arrays.toString(topics))) {
            Logger.log(topics + "-subscribe-is contained return");
            return;
        }
        // When not connected, nothing is sent and the callback is never called.
        if (client != null && client.isConnected()) {
            try {
                client.subscribe(topics, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) { //订阅成功
                        Logger.debug("CMMqttManager2", "mqtt-" + topics + "-subscribe-success");
                        // Recorded only on success, so a failed subscribe can be retried by
                        // calling subscribe again.
                        subscriptions.put(Arrays.toString(topics), callback);
                        if (callback != null) {
                            callback.onSuccess(0, "成功", new JSONObject());
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Logger.debug("CMMqttManager2", topics + "-subscribe-failed-" + (exception != null ? exception.toString() : "exception is null"));
                        if (exception != null) {
                            exception.printStackTrace();
                        }
                        if (callback != null) {
                            callback.onFailure(0, "");
                        }
                    }
                });
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    public final void subscribeConfigTopics() {
        // The callback only logs the outcome; a failed subscription is retried only by a later
        // call, such as the one made after the next fresh connect.
        subscribe(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject args) {
                Logger.debug("CMMqttManager2", "mqtt-subscribe-success-" + Arrays.toString(MqttConfig.getInstance().getTopics()));
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.info("CMMqttManager2", "mqtt-subscribe-fail-" + MqttConfig.getInstance().getTopics()
                        + " #exception=" + (msg != null ? msg.toString() : "exception is null"));
            }
        });
    }
}
