package app.mqtt.listener;

import t.c.a.b.a.g_2;

/**
 * Every callback is an empty default, so a subclass overrides only the events it needs.
 */
public class MqttConnectListener {
    /**
     * 连接失败回调
     */
    public void onConnectFailure(g_2 asyncActionToken,
                                 Throwable exception){}

    /**
     * 连接丢失
     */
    public void onConnectionLost(){}


    /**
     * 连接状态信息
     */
    public void onErrorMessage(String msg){}
}
