/*
 * Keeps one process-wide MQTT connection built from PushConfig, with its own delayed reconnect
 * loop in place of Paho's automatic reconnect. connect() tears down any old client, builds a new
 * one and connects 100 ms later; Paho then reports through connectActionListener and mqttCallback,
 * and a first completed connection sets an offline send buffer and subscribes to the configured
 * topics. Connect failures, and losses with a cause, start a single-thread scheduled task that
 * retries connectNow with a growing sleep, and a completed connection stops it. Incoming messages
 * on two configured topics are handed to RTMessageManager, and connection state goes to
 * connectCallback and connectionListener.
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
import m.r0.a.push.PushConfig;
import app.mqtt.listener.MqttConnectListener;
import app.network.SslUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.json.JSONObject;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 自带延迟重连
 * <p>
 * 功能：
 * 1、连接
 * 2、自带订阅
 * 3、断开
 * <p>
 */
public class MqttManager extends ContextBoundManager{

    /**
     * Receives connection results: code 0 or 1 on success, 1301 for a failed connect, 1302 for a
     * lost connection and -1 when disconnect() drops a client.
     */
    private HttpCallback connectCallback;
    /**
     * Maps Arrays.toString of a subscribed topic array to its callback; replaced with an empty map
     * on disconnect and on connection loss.
     */
    private LinkedHashMap<String, HttpCallback> subscriptions = new LinkedHashMap<>();

    // 心跳间隔，单位秒
    private int keepAliveInterval = 30;
    // 连接超时，单位秒
    private int connectionTimeout = 30;
    // 重连任务执行间隔，单位：秒
    private int reconnectPeriod = 2;

    /**
     * Upper bound, in seconds, of reconnectSleepTime.
     */
    private int maxReconnectSleep = 60;
    /**
     * Extra seconds each reconnect run sleeps after its attempt; grown by startReconnectTask and
     * reset to 0 by onConnectSuccess.
     */
    private int reconnectSleepTime = 0;
    //是否启用清除session
    private boolean cleanSession = false;

    /**
     * Created by initClient and set to null by disconnect, so it is null between a disconnect and
     * the next connect or connectNow.
     */
    MqttAndroidClient client;
    private boolean connecting;
    MqttConnectOptions connectOptions;

    /**
     * Non-null only while a reconnect loop is running; startReconnectTask starts at most one, and
     * stopReconnectTimer ends it.
     */
    private ScheduledExecutorService reconnectExecutor;
    private MqttConnectListener connectionListener;
    // 连接监听器
    IMqttActionListener connectActionListener = new IMqttActionListener(){

        // Runs for asynchronous connect failures and also for a synchronous MqttException from
        // connectNow, where the token is null.
        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            connecting = false;
            String reason = "连接失败";
            if(exception != null){
                reason = exception.getMessage();
                exception.printStackTrace();
            }
            Logger.log("mqtt-connect-onFailure-"+reason);
            // Starts the retry loop, or only lengthens its sleep when a loop is already running.
            startReconnectTask();

            if(connectionListener != null){
                connectionListener.onConnectFailure(asyncActionToken,exception);
            }
            if(connectCallback != null){
                connectCallback.onFailure(1301,reason);
            }
        }

        @Override
        public void onSuccess(IMqttToken token) {
            connecting = false;
            Logger.log("mqtt-connect-onSuccess");
            // Both this listener and connectComplete report a successful connect to
            // connectCallback, with codes 0 and 1 respectively.
            if(connectCallback != null){
                connectCallback.onSuccess(0,"连接成功",new JSONObject());
            }
        }
    };

    MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {
        @Override
        public void connectionLost(Throwable cause) {
            Logger.infoToFile("CMMqttManager","mqtt-connectionLost-cause:"+(cause != null ? cause.toString() : "error is null"),ConfigStore.getInstance().isDebug(),buildLogPath());
            if(connectionListener != null){
                connectionListener.onConnectionLost();
            }

            // Subscriptions are forgotten on loss; they are made again only by onConnectSuccess on
            // a non-reconnect completion or by an explicit subscribe call.
            subscriptions = new LinkedHashMap<>();
            // A null cause is logged and reported with code 1302 but starts no reconnect loop.
            if(cause != null) {
                cause.printStackTrace();
                startReconnectTask();
            }
            if(connectCallback != null){
                connectCallback.onFailure(1302,cause != null ? cause.toString() : "error info is null");
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            // Decodes the payload with the platform default charset.
            String msg = new String(message.getPayload());

            // Every message is logged, but only the vehicle-info and rct topics below are
            // forwarded; any other topic stops here.
            Logger.debugToFile("CMMqttManager","mqtt-messageArrived-"+topic+"#id="+message.getId()+"->\n"+msg+"\n\n", ConfigStore.getInstance().isDebug(),buildLogPath());

            // 订阅主题车辆基本信息下发
            if(PushConfig.getInstance().getTopic("down/vehicleInfo/phone/").equals(topic)){
                RTMessageManager.getInstance().onVehicleInfoMessage(topic,msg);
            }else if(PushConfig.getInstance().getTopic("down/rct/phone/").equals(topic)) {
                RTMessageManager.getInstance().onRtcMessage(topic,msg);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            try {
                // getMessage declares MqttException and a null message would fail on toString;
                // both land in the catch, so a logging problem does not escape this callback.
                Logger.logToFile("mqtt-send-complete-" + (token != null ? token.getMessage().toString() : ""),ConfigStore.getInstance().isDebug(),buildLogPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 注意：
         * 1、订阅建议放在此回调中；
         * 2、每次连接都会执行此回调：重连也会执行
         */
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            Logger.infoToFile("CMMqttManager","mqtt-connectComplete-"+serverURI+"  reconnect="+reconnect,ConfigStore.getInstance().isDebug(),buildLogPath());
            // With reconnect true, onConnectSuccess skips the buffer setup and default
            // subscription.
            onConnectSuccess(reconnect);
        }
    };

    private MqttManager() {
    }

    /**
     * The holder class defers building the singleton until the first getInstance call, and JVM
     * class initialization makes that creation thread-safe.
     */
    private static class MqttManagerHolder {
        private static final MqttManager instance = new MqttManager();
    }

    public static MqttManager getInstance() {
        return MqttManagerHolder.instance;
    }

    /**
     * False when no client exists, for example after disconnect and before the next connect.
     */
    public boolean isConnected(){
        return client != null && client.isConnected();
    }

    /**
     * Needs attach() first, since the client is built with context. In-memory persistence means
     * in-flight QoS state does not survive the process, and cleanSession false asks the broker to
     * keep the session between connects.
     */
    private void initClient() {
        //构建连接
        Logger.info("CMMqttManager","url:"+PushConfig.getInstance().getServerUrl());
        client = new MqttAndroidClient(context, PushConfig.getInstance().getServerUrl(), PushConfig.getInstance().getClientId(),new MemoryPersistence());
        client.setCallback(mqttCallback);

        // 设置连接信息
        connectOptions = new MqttConnectOptions();
        connectOptions.setKeepAliveInterval(keepAliveInterval);
        connectOptions.setConnectionTimeout(connectionTimeout);
        // Paho's own reconnect is off, so retries come only from startReconnectTask.
        connectOptions.setAutomaticReconnect(false);
        if (cleanSession) {
            connectOptions.setCleanSession(true);
        } else {
            connectOptions.setCleanSession(false);
        }
        connectOptions.setUserName(PushConfig.getInstance().getUsername());
        connectOptions.setPassword(PushConfig.getInstance().getPassword().toCharArray());
        // SSL加密
        if (PushConfig.getInstance().getServerUrl().startsWith("ssl")) {
            connectOptions.setSocketFactory(SslUtils.createSslSocketFactory());
        }
    }

    /**
     * 断开连接并停止重连
     */
    public synchronized void disconnect() {
        Logger.log("mqtt-close-connect");

        // The retry loop is stopped first so it cannot later call connectNow, which would build a
        // fresh client after this one is set to null.
        stopReconnectTimer();

        subscriptions = new LinkedHashMap<>();
        if (client != null) {
            try {
                // Service resources are released before disconnecting; an exception anywhere in
                // this block is only logged, and the client is still dropped below.
                client.unregisterResources();
                if (client.isConnected()){
                    Thread.sleep(50);
                    client.disconnect();
                }

                Logger.log("mqtt-close-"+client.getClientId());
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log("mqtt-close-e="+e.toString());
            }

            // Reported only when a client existed; code -1 marks a requested disconnect.
            if(connectCallback != null){
                connectCallback.onFailure(-1,"断开连接");
            }

            client = null;
        }
    }

    /**
     * 停止重连任务
     */
    private synchronized void stopReconnectTimer() {
        if (reconnectExecutor != null) {
            // shutdownNow also interrupts a run sleeping in its backoff, and that run catches and
            // prints the interruption.
            reconnectExecutor.shutdownNow();
            reconnectExecutor = null;
        }
    }



    /**
     * Must be called on a thread with a Looper, because new Handler() binds to the calling
     * thread's Looper; connectNow then runs on that thread 100 ms later. The given listener
     * replaces any earlier one.
     */
    public synchronized void connect(MqttConnectListener listener) {
        connectionListener = listener;
        Logger.log("mqtt-connect-start");

        // 先关闭连接，再开启连接
        disconnect();

        // The client is built here and again in connectNow if it is null, so the delayed call
        // still has a client to connect.
        initClient();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                connectNow();
            }
        },100);
    }

    /**
     * Called from connectComplete on every completed connect. It stops the retry loop and resets
     * the backoff, so the next failure starts again at 5 seconds.
     */
    private void onConnectSuccess(boolean reconnect){
        Logger.log("mqtt-connectSuc-reconnect->"+reconnect);

        stopReconnectTimer();

        // 连接成功
        reconnectSleepTime = 0;

        if(connectionListener != null){
            connectionListener.onErrorMessage((reconnect ? "重新": "")+"连接成功");
        }
        if(connectCallback != null){
            connectCallback.onSuccess(1,(reconnect ? "重新": "")+"连接成功",new JSONObject());
        }

        // Buffer setup and the delayed default subscription run only when reconnect is false; a
        // completion with reconnect true does neither.
        if(!reconnect) {
            // 设置断开连接时的消息缓存
            DisconnectedBufferOptions disconnectOptions =new DisconnectedBufferOptions();
            disconnectOptions.setBufferEnabled(true);
            // Up to 100 messages published while offline are held in memory only, and with
            // deleteOldestMessages false Paho does not discard old ones to make room once the
            // buffer is full.
            disconnectOptions.setBufferSize(100);
            disconnectOptions.setPersistBuffer(false);
            disconnectOptions.setDeleteOldestMessages(false);
            client.setBufferOpts(disconnectOptions);


            // 延迟订阅
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    subscribeDefault();
                }
            },200);
        }
    }

    /**
     * Called both from connect's delayed call on the Looper thread and from the reconnect loop's
     * worker thread; synchronized so both cannot run it at once. When already connected it only
     * logs.
     */
    private synchronized void connectNow() {
        if(client == null){
            initClient();
        }
        if (!client.isConnected()) {
            try {
                client.connect(connectOptions, null, connectActionListener);
            } catch (MqttException e) {
                // A synchronous failure goes through the same handler as an asynchronous one, so
                // it also schedules a retry and reaches both listeners.
                connectActionListener.onFailure(null, e);
            }
        } else {
            Logger.log("mqtt is connected");
        }
    }

    private String buildLogPath(){
        // Debug builds write to "jtlog-debug/mqttMsgArrived.txt" and others to
        // "jtlog/mqttMsgArrived.txt".
        return "jtlog"+(ConfigStore.getInstance().isDebug() ? "-debug": "")+"/"+"mqttMsgArrived.txt";
    }

    /**
     * Each call adds 5 plus half the current sleep while it is below maxReconnectSleep -
     * reconnectPeriod (58), then caps it at 60: 0 → 5 → 12 → 23 → 39 → 63 capped to 60, after
     * which it stays 60. The growth happens even when a loop already runs; that loop simply uses
     * the new value.
     */
    private synchronized void startReconnectTask() {
        // With cleanSession set, no retry loop is started or grown.
        if (cleanSession) {
            return;
        }
        if (reconnectSleepTime < maxReconnectSleep-reconnectPeriod) {
            // 下次重连时间更长
            reconnectSleepTime = reconnectSleepTime + 5 + reconnectSleepTime / 2;
        }
        if (reconnectSleepTime > maxReconnectSleep) {
            // 设置最长重连时间
            reconnectSleepTime = maxReconnectSleep;
        }
        Logger.info("CMMqttManager","reconnectSleepTime="+reconnectSleepTime);
        if (reconnectExecutor != null) {
            return;
        }

        reconnectExecutor = Executors.newScheduledThreadPool(1);
        // The first run comes after 3 seconds. Because each run sleeps reconnectSleepTime itself,
        // attempts are that sleep plus the 2-second fixed delay apart, for example 12 + 2 = 14
        // seconds. The sleep is read on each run, so growth made in the meantime applies to the
        // next wait.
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

    public void setConnectCallback(HttpCallback connectCallback) {
        this.connectCallback = connectCallback;
    }


    /**
     * 订阅配置的主题
     */
    public void subscribe(HttpCallback callback){
        // Both arrays come from PushConfig and are passed together to Paho, which pairs each topic
        // with the QoS at the same index.
        String[] topics = PushConfig.getInstance().getTopics();
        int[] qos = PushConfig.getInstance().getQosLevels();
        Logger.log("mqtt-"+ Arrays.asList(topics)+" #qos-"+Arrays.toString(qos)+"-subscribe-start");
        // When no client is connected, nothing is subscribed and the callback is never called.
        if(client != null && client.isConnected()){
            try {
                client.subscribe(topics, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken token) {
                        Logger.log("mqtt-"+ Arrays.asList(topics)+"-subscribe-success");
                        // The key is the whole array as text, for example "[a, b]" for topics a
                        // and b, so subscribing the same array again replaces its entry.
                        subscriptions.put(Arrays.toString(topics),callback);
                        if(callback != null){
                            callback.onSuccess(0,"成功",new JSONObject());
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Logger.log(Arrays.asList(topics)+"-subscribe-failed-"+(exception != null ? exception.toString():"exception is null"));
                        if(exception != null) {
                            exception.printStackTrace();
                        }
                        if(callback != null){
                            // Failure is reported with code 0 and an empty message.
                            callback.onFailure(0,"");
                        }
                    }
                });
            } catch (MqttException e) {
                // A synchronous MqttException is only printed, and the callback is not told.
                e.printStackTrace();
            }
        }
    }

    /**
     * 订阅默认值
     */
    private void subscribeDefault() {
        // The result is only logged, and no further attempt is made on failure.
        subscribe(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject obj) {
                Logger.info("CMMqttManager","mqtt-subscribe-success-"+ Arrays.toString(PushConfig.getInstance().getTopics()));
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.warn("CMMqttManager","mqtt-subscribe-fail-"+Arrays.toString(PushConfig.getInstance().getTopics())+" #exception="+(msg != null ? msg.toString():"exception is null"));
            }
        });
    }


    /**
     * Left empty; the client needs context only when initClient runs.
     */
    @Override
    public void onContextSet() {

    }
}
