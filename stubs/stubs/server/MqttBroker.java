/*
 * Stand-in for the app's MQTT broker (m/r0/a/push PushConfig and MqttConfig, app/mqtt): a moquette
 * broker in this JVM on 127.0.0.1, anonymous, in memory. The stand-in car publishes its command
 * results on down/rct/phone/<userId> and its status on down/vehicleInfo/phone/<userId>, in the
 * {"body": "<json>"} form that RTMessageManager reads. Part of StubServer.
 */
package stubs.server;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class MqttBroker {
    Server broker;
    int port;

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
    }

    public int port() {
        return port;
    }

    /** Sends a message to whoever subscribed to the topic (QoS 0, not retained). */
    public void publish(String topic, String payload) {
        if (broker == null) return;
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8)).build(), "stub-server");
    }

    void stop() {
        if (broker != null) broker.stopServer();
        broker = null;
    }
}
