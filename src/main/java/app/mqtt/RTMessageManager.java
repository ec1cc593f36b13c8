/*
 * Turns pushed MQTT message text into JSONObject results for registered callbacks. The OTA, rtc
 * and vehicle-info handlers each parse the message, unwrap a "body" field and call their one
 * callback as onSuccess(200, original text, parsed object), while dispatchMessage classifies the
 * message by topic for messageListener. A JSONException is printed and the message is dropped.
 * Each callback is a single field, so a setter call replaces the previous one, and a null callback
 * means parsed messages go nowhere.
 */
package app.mqtt;

import app.client.HttpCallback;
import app.client.MsgCallback;
import app.log2.Logger;
import m.r0.a.push.MqttConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仅处理消息，订阅为多个订阅，无需在此处处理订阅问题
 */
public class RTMessageManager {
    /**
     * 消息监听
     */
    private MsgCallback messageListener;

    // ota 消息回调
    HttpCallback  otaCallback;
    // rtc 通信消息回调
    HttpCallback  rtcCallback;

    HttpCallback  vehicleInfoCallback;

    private static class RTMessageManagerHolder {
        private static final RTMessageManager instance = new RTMessageManager();
    }

    public static RTMessageManager getInstance() {
        return RTMessageManagerHolder.instance;
    }

    private RTMessageManager() {
    }


    /**
     * 接收mqtt消息
     */
    public void dispatchMessage(String topic,String msg) {
        // If "body" is an object, msg becomes that object's own "body" field as a string (empty
        // when absent). The listener then gets a type from the topic: 1 unemergency, 2 emergency,
        // 3 upkeep, 4 vulnerable, 5 checkup result, 0 for any other.
        Logger.log("RTMessageManager receive message from-" + topic + "->\n" + msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            if (jsonObject.optJSONObject("body") != null) {
                msg = jsonObject.optJSONObject("body").optString("body");
            }
            int msgType = 0;
            if (topic.equals(MqttConfig.getInstance().getUnemergencyTopic())) {
                msgType = 1;
            }else if(topic.equals(MqttConfig.getInstance().getEmergencyTopic())){
                msgType = 2;
            }else if(topic.equals(MqttConfig.getInstance().getUpkeepTopic())){
                msgType = 3;
            }else if(topic.equals(MqttConfig.getInstance().getVulnerableTopic())){
                msgType = 4;
            }else if(topic.equals(MqttConfig.getInstance().getCheckupResultTopic())){
                msgType = 5;
            }

            if (messageListener != null) {
                messageListener.onMessage(msgType,msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * OTA消息处理
     */
    public void onOtaMessage(String topic,String msg){
        try {
            JSONObject obj = new JSONObject(msg);
            // Unwraps only when "body" is a top-level object key; otherwise obj stays the
            // whole message passed to the callback.
            if(obj.optJSONObject("body") != null){
                obj = obj.optJSONObject("body");
            }
            if(otaCallback != null){
                Logger.log("RTMessageManager onReceiveOtaMessage  to APP ->\n" + obj);
                // The callback gets the raw text as its message and the unwrapped object as its
                // data.
                otaCallback.onSuccess(200,msg,obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    public void setOtaCallback(HttpCallback otaCallback) {
        this.otaCallback = otaCallback;
    }


    /**
     * getString throws when "body" is absent. If the body text contains the substring body
     * anywhere, it is parsed again and its own "body" is taken, so a body text of
     * {"body":"{\"a\":1}"} yields {"a":1}.
     */
    public void onRtcMessage(String topic, String msg) {
        try {
            String body = new JSONObject(msg).getString("body");

            if(body.contains("body")){
                body = new JSONObject(body).getString("body");
            }
            // The final body text must be a JSON object; otherwise the JSONException drops the
            // message.
            JSONObject obj = new JSONObject(body);
            if(rtcCallback != null){
                Logger.log("RTMessageManager onReceiveRtcMessage  to APP ->\n" + obj);
                rtcCallback.onSuccess(200,msg,obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setRtcCallback(HttpCallback rtcCallback) {
        this.rtcCallback = rtcCallback;
    }

    /**
     * Parses the "body" text as one object and hands it to vehicleInfoCallback; synchronized on
     * the manager, so vehicle-info messages are handled one at a time.
     */
    public synchronized void onVehicleInfoMessage(String topic,String msg){
        try {
            String body = new JSONObject(msg).getString("body");
            JSONObject jsonObject = new JSONObject(body);
            long uploadTime = jsonObject.optLong("uploadTime");
            if(vehicleInfoCallback != null){
                vehicleInfoCallback.onSuccess(200,msg,jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setVehicleInfoCallback(HttpCallback vehicleInfoCallback) {
        this.vehicleInfoCallback = vehicleInfoCallback;
    }
}
