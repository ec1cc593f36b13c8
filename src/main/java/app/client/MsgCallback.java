/*
 * Callback that receives a message string tagged with an MQType message type constant.
 */
package app.client;

import com.zenrilia.winmunet.mqtt.consts.MQType;

public interface MsgCallback {
    public void onMessage(@MQType.MQMsgType int type, String message);
}
