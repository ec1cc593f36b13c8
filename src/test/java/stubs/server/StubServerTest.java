package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the stub server over HTTP the way ApiClient and VehicleApi do (JSON POST, Bearer token). */
public class StubServerTest {
    static final String VIN = "LVTDB21B5ND000001";
    StubServer server;
    final OkHttpClient http = new OkHttpClient();

    @Before
    public void start() throws Exception {
        server = StubServer.startAndPoint();
    }

    @After
    public void stop() {
        server.stop();
    }

    JsonObject post(String path, String token, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(System.getProperty("ev.server") + path)
                .addHeader("App-Id", "YOUR_APP_ID")
                .post(RequestBody.create(MediaType.get("application/json"), json));
        if (token != null) b.addHeader("Authorization", "Bearer " + token);
        try (okhttp3.Response response = http.newCall(b.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Registers 13800000000 with an SMS code and logs in by password; returns the login data. */
    JsonObject registerAndLogin() throws Exception {
        post("/gateway/crm/comm/v2/sendAuthCodeByPhone", null, "{\"usage\":\"0\",\"phoneNum\":\"13800000000\"}");
        String code = server.accounts.lastCode("13800000000");
        JsonObject reg = post("/gateway/crm/user/v2/signinByPhone", null,
                "{\"phoneNum\":\"13800000000\",\"password\":\"secret1\",\"authCode\":\"" + code + "\"}");
        assertEquals(0, reg.get("resultCode").getAsInt());
        assertEquals(2102, post("/gateway/crm/user/login", null, "{\"account\":\"13800000000\",\"password\":\"wrong\"}")
                .get("resultCode").getAsInt());
        JsonObject login = post("/gateway/crm/user/login", null, "{\"account\":\"13800000000\",\"password\":\"secret1\"}");
        assertEquals(0, login.get("resultCode").getAsInt());
        return login.getAsJsonObject("data");
    }

    @Test
    public void tokenFromLoginAuthorizesAndUnknownOrExpiredTokenGetsAuthFailure() throws Exception {
        JsonObject data = registerAndLogin();
        String token = data.getAsJsonObject("token").get("accessToken").getAsString();
        String userId = data.getAsJsonObject("user").get("userId").getAsString();

        JsonObject profile = post("/gateway/crm/user/profile/" + userId, token, "{}");
        assertEquals(0, profile.get("resultCode").getAsInt());
        assertEquals("13800000000", profile.getAsJsonObject("data").get("phoneNum").getAsString());

        assertEquals(StubServer.AUTH_FAIL, post("/gateway/crm/user/profile/" + userId, "no-such-token", "{}").get("resultCode").getAsInt());
        server.accounts.expire(token);
        assertEquals(StubServer.AUTH_FAIL, post("/gateway/crm/user/profile/" + userId, token, "{}").get("resultCode").getAsInt());
    }

    @Test
    public void commandChangesTheNextStatusAndIsPushedOverMqtt() throws Exception {
        JsonObject data = registerAndLogin();
        String token = data.getAsJsonObject("token").get("accessToken").getAsString();
        String userId = data.getAsJsonObject("user").get("userId").getAsString();
        assertEquals(0, post("/gateway/crm/binding/bindVehicle", token, "{\"\":\"" + VIN + "\",\"motorNo\":\"M1\"}").get("resultCode").getAsInt());

        BlockingQueue<String> pushed = new ArrayBlockingQueue<>(10);
        MqttClient mqtt = new MqttClient(System.getProperty("ev.mqtt"), "phone-" + userId, new MemoryPersistence());
        mqtt.connect();
        mqtt.subscribe("down/rct/phone/" + userId, (topic, message) -> pushed.add(new String(message.getPayload(), "UTF-8")));

        String state = "{\"vin\":\"" + VIN + "\",\"phoneNum\":\"13800000000\",\"needSendCmd\":0}";
        assertEquals(1, post("/evapp/vehicle/vehstate/api/v1/vehicleState/query", token, state).getAsJsonObject("data").get("defenseMode").getAsInt());

        JsonObject sent = post("/evapp/vehicle/vehcontrol/api/v1/cmd/send", token,
                "{\"controlKey\":\"4\",\"controlValue\":\"02\",\"phoneNum\":\"13800000000\",\"vin\":\"" + VIN + "\"}");
        assertEquals(0, sent.get("resultCode").getAsInt());
        assertEquals(0, post("/evapp/vehicle/vehstate/api/v1/vehicleState/query", token, state).getAsJsonObject("data").get("defenseMode").getAsInt());

        String message = pushed.poll(10, TimeUnit.SECONDS);
        mqtt.disconnect();
        assertTrue(message, message != null && message.contains(sent.getAsJsonObject("data").get("sendId").getAsString()));
    }
}
