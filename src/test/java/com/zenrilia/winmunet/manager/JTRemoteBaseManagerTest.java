/*
 * Checks the request that JTRemoteBaseManager.activateGrant sends, without looking at the reply
 * handling. Before each test the static ApiUrls.baseUrl is pointed at a local MockWebServer and
 * after it is put back; the recorded request's path, token header and body are then read back. The
 * body has two layers: an outer JSON with an apiCode and a body field that is itself a JSON string
 * carrying the grant code, nickname and phone.
 */
package com.zenrilia.winmunet.manager;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import app.client.HttpCallback;
import app.config2.ApiUrls;
import app.config2.ConfigStore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The key-server request that activates a shared BLE key from its link's code. */
@RunWith(RobolectricTestRunner.class)
public class JTRemoteBaseManagerTest {
    private final MockWebServer server = new MockWebServer();
    private String savedBaseUrl;

    @Before
    public void start() throws Exception {
        server.start();
        // baseUrl is static and shared by every test, so its value is kept for stop to restore;
        // otherwise later tests would call this server after it shuts down.
        savedBaseUrl = ApiUrls.baseUrl;
        ApiUrls.baseUrl = server.url("/").toString();
        ConfigStore.getInstance().setAesKey("");
    }

    @After
    public void stop() throws Exception {
        ApiUrls.baseUrl = savedBaseUrl;
        server.shutdown();
    }

    @Test
    public void activateGrantSendsTheCodeAndTheNicknameInTheirFields() throws Exception {
        // One canned success reply is queued so the call can complete; both callbacks are empty
        // because only the sent request is checked.
        server.enqueue(new MockResponse().setBody("{\"status\":\"SUCCEED\",\"errorCode\":\"200\",\"body\":\"{}\"}"));
        JTRemoteBaseManager manager = new JTRemoteBaseManager(RuntimeEnvironment.getApplication());
        manager.activateGrant("tok-1", "u1", "13800000000", "ab12cd34", "Li", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject bodyJson) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        // Waits up to five seconds, since the call may be sent from another thread; takeRequest
        // gives null on timeout, so an unsent request fails at the next line.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/bt-key/v1/grant/activation", request.getPath());
        assertEquals("tok-1", request.getHeader("Access_token"));
        JsonObject sent = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("v1/grant/activation", sent.get("apiCode").getAsString());
        // The body field is a JSON string inside the outer object, so it is parsed a second time.
        JsonObject body = JsonParser.parseString(sent.get("body").getAsString()).getAsJsonObject();
        assertEquals("ab12cd34", body.get("code").getAsString());
        assertEquals("Li", body.get("nickName").getAsString());
        assertEquals("13800000000", body.get("userPhone").getAsString());
    }
}
