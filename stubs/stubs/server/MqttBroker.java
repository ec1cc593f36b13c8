/*
 * Stand-in for the app's MQTT broker (m/r0/a/push PushConfig and MqttConfig, app/mqtt): a moquette
 * broker in this JVM on 127.0.0.1, anonymous, in memory; and for the car's side of the vehicle SDK's
 * push: a car answers each command it was given with its result on down/rct/phone/<vin>, then
 * uploads its status on down/vehicleInfo/phone/<vin> (PushConfig's topics, whose account is the
 * VIN), each as {"body": {...}} the way RTMessageManager reads it, and an OTA run's outcome on
 * down/single/phone/<vin>/otaResult (MqttConfig's topics). Device registration hands out
 * the MQTT account MqttConfig keeps (username, password, clientid). Part of StubServer.
 */
package stubs.server;

import com.google.gson.JsonObject;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectMessage;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import static stubs.server.StubServer.obj;

public class MqttBroker {
    /** A car answers a command after a moment; its status upload follows some seconds later (the app
     *  ignores uploads within 3 s of a command's result). */
    static final long RESULT_DELAY_MS = 1000, STATUS_DELAY_MS = 5000;

    Server broker;
    int port;
    final Set<String> subscribed = ConcurrentHashMap.newKeySet();
    final ScheduledExecutorService cars = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-cars");
        t.setDaemon(true);
        return t;
    });

    void start(int wanted) throws IOException {
        if (wanted == 0) {
            try (ServerSocket s = new ServerSocket(0)) {
                wanted = s.getLocalPort();
            }
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(wanted));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        broker = new Server();
        broker.startServer(new MemoryConfig(p));
        port = wanted;
        boolean log = Boolean.getBoolean("stub.log");
        broker.addInterceptHandler(new AbstractInterceptHandler() {
            public String getID() { return "stub-log"; }
            public void onSessionLoopError(Throwable e) { if (log) System.out.println("stub mqtt: " + e); }
            public void onConnect(InterceptConnectMessage m) { if (log) System.out.println("stub mqtt: connect " + m.getClientID()); }
            public void onConnectionLost(InterceptConnectionLostMessage m) { if (log) System.out.println("stub mqtt: lost " + m.getClientID()); }
            public void onSubscribe(InterceptSubscribeMessage m) {
                if (log) System.out.println("stub mqtt: subscribe " + m.getTopicFilter());
                subscribed.add(m.getTopicFilter());
            }
            public void onUnsubscribe(InterceptUnsubscribeMessage m) { subscribed.remove(m.getTopicFilter()); }
        });
    }

    /** Whether a phone has subscribed to the topic (the app's sessions aren't clean, so a subscription outlasts a reconnect). */
    public boolean subscribed(String topic) {
        return subscribed.contains(topic);
    }

    public int port() {
        return port;
    }

    /** Sends a message to whoever subscribed to the topic (QoS 0, not retained). */
    public void publish(String topic, String payload) {
        if (broker == null) return;
        if (Boolean.getBoolean("stub.log")) System.out.println("stub mqtt: publish " + topic + " " + payload);
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build(), "stub-server");
    }

    /** The car's answer to a recorded command: the result (RemoteCtrlResponse's fields, as the SDK's CONTROL_REAULT
     *  push carries them), then the car's status as it stands when it uploads it (VehicleStatusBean's names). */
    void carAnswers(String vin, JsonObject command, Supplier<JsonObject> status) {
        cars.schedule(() -> publish("down/rct/phone/" + vin, obj("body", obj("vin", vin, "sendId", command.get("sendId"),
                "cmdCode", command.get("cmdCode"), "code", command.get("code"), "message", command.get("message"),
                "filedReason", command.get("filedReason"), "time", command.get("time")), "payloadType", "CONTROL_REAULT",
                "serialNo", command.get("sendId").getAsLong()).toString()), RESULT_DELAY_MS, TimeUnit.MILLISECONDS);
        cars.schedule(() -> publish("down/vehicleInfo/phone/" + vin, obj("body", status.get()).toString()), STATUS_DELAY_MS, TimeUnit.MILLISECONDS);
        if (!"OTA".equals(Vehicles.str(command, "cmdCode"))) return;
        // an OTA run (its value the task): the car reports the task's state on MqttConfig's otaResult topic (OTAUpgradeResponse)
        cars.schedule(() -> {
            String state = Vehicles.str(status.get(), "otaStatus");
            publish("down/single/phone/" + vin + "/otaResult", obj("body", obj("taskId", command.get("value"), "vin", vin,
                    "progressPercent", "3".equals(state) ? 100 : 0, "upgradeStatus", state, "failReason", command.get("filedReason"))).toString());
        }, RESULT_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** The MQTT account of a phone registered for a car's messages (MqttConfig.saveCredentials reads it). */
    JsonObject account(String vin, String deviceId) {
        return obj("username", vin, "password", UUID.randomUUID().toString().replace("-", ""), "clientid", vin + "_" + deviceId);
    }

    void stop() {
        if (broker != null) broker.stopServer();
        broker = null;
    }
}
