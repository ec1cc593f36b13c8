/*
 * Delivers messages straight to MqttManager's callback, with no broker, on topics PushConfig
 * builds for user "u1". Before each test, recorders are registered with RTMessageManager for the
 * rtc and vehicle-info handlers; each writes its name, code and body into one shared builder, so
 * the builder shows which handlers ran and in what order.
 */
package app.mqtt;

import static org.junit.Assert.assertEquals;

import app.client.HttpCallback;
import app.net.callback.PushCallback;
import app.net.callback.ResultListener;
import m.r0.a.push.PushConfig;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Push messages from the broker: the topic picks the handler, which unwraps the "body" layers. */
@RunWith(RobolectricTestRunner.class)
public class MqttManagerMessageTest {
    private final StringBuilder received = new StringBuilder();

    private HttpCallback recorder(String name) {
        return new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject bodyJson) {
                received.append(name).append(' ').append(code).append(' ').append(bodyJson).append(';');
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        };
    }

    @Before
    public void listen() {
        // Set before any topic is built, so the handler topics and the arriving topics are built
        // for the same user.
        PushConfig.getInstance().userId = "u1";
        RTMessageManager.getInstance().setRtcCallback(recorder("rtc"));
        RTMessageManager.getInstance().setVehicleInfoCallback(recorder("info"));
    }

    private void arrive(String topicHeader, String payload) throws Exception {
        // Calls messageArrived directly with the UTF-8 payload, as a broker delivery would.
        MqttManager.getInstance().mqttCallback.messageArrived(PushConfig.getInstance().getTopic(topicHeader),
                new MqttMessage(payload.getBytes("UTF-8")));
    }

    @Test
    public void aControlResultIsUnwrappedFromItsNestedBody() throws Exception {
        // The payload's body is a JSON string whose own body string holds {"result":1}; the
        // handler unwraps both layers, and the recorder reports code 200.
        arrive("down/rct/phone/", "{\"body\":\"{\\\"body\\\":\\\"{\\\\\\\"result\\\\\\\":1}\\\"}\"}");
        assertEquals("rtc 200 {\"result\":1};", received.toString());
    }

    @Test
    public void vehicleInfoGoesToItsOwnHandlerAndOtherTopicsAreDropped() throws Exception {
        arrive("down/vehicleInfo/phone/", "{\"body\":\"{\\\"soc\\\":80}\"}");
        // No handler claims this topic, so it produces no callback and the builder holds only the
        // vehicle-info line.
        arrive("down/other/phone/", "{\"body\":\"{\\\"soc\\\":1}\"}");
        assertEquals("info 200 {\"soc\":80};", received.toString());
    }

    @Test
    public void aListenerWithoutATypeArgumentStillGetsTheResult() throws Exception {
        Object[] got = new Object[1];
        // Replaces the rtc recorder with a PushCallback around a ResultListener that records
        // whatever it receives.
        RTMessageManager.getInstance().setRtcCallback(new PushCallback<Object>(new ResultListener() {
            @Override
            public void onSuccess(Object result, String description) {
                got[0] = result;
            }

            @Override
            public void onError(int code, String description) {
                got[0] = code;
            }
        }));
        // Here body is a JSON object, not a string; the listener gets it as a map, which prints as
        // {sendId=7, code=1000}.
        arrive("down/rct/phone/", "{\"body\":{\"sendId\":\"7\",\"code\":\"1000\"}}");
        assertEquals("{sendId=7, code=1000}", String.valueOf(got[0]));
    }
}
