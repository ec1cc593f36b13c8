/*
 * No-op callback base for MqttManager connection events; subclasses override only what they need,
 * and onErrorMessage also receives success text.
 */
package app.mqtt.listener;

import org.eclipse.paho.client.mqttv3.IMqttToken;

public class MqttConnectListener {
    /**
     * 连接失败回调
     */
    public void onConnectFailure(IMqttToken asyncActionToken,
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
