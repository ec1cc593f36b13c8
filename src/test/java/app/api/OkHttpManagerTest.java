/*
 * Drives OkHttpManager against a local MockWebServer: each test queues a canned reply, sends a
 * POST, then pumps the Robolectric main looper until a callback writes into a StringBuilder or
 * five seconds pass. The shared callback records success as "ok code body" and failure as "fail
 * code message", so each outcome is checked with one string comparison. The server is started and
 * the config store's AES key is set before every test, and the server is shut down after each one.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.client.HttpCallback;
import app.config2.ConfigStore;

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

/** The car service's HTTP client: the request it sends and how it reads the service's answer. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpManagerTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled by whichever callback method runs; the wait loops poll its length, and zero means no
     * answer yet.
     */
    private final StringBuilder result = new StringBuilder();
    private final HttpCallback callback = new HttpCallback() {
        @Override
        public void onSuccess(int code, String msg, JSONObject bodyJson) {
            result.append("ok ").append(code).append(' ').append(bodyJson);
        }

        @Override
        public void onFailure(int code, String msg) {
            result.append("fail ").append(code).append(' ').append(msg);
        }
    };

    @Before
    public void start() throws Exception {
        server.start();
        ConfigStore.getInstance().setAesKey("k");
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Posts a fixed VIN query to the mock server's query path with the given token and 4 as the
     * last argument, then returns once a callback has written or the deadline passes.
     */
    private void send(String token) throws Exception {
        new OkHttpManager(callback).postWithToken(server.url("/app-vehicle/v1/appVehicle/query").toString(),
                "{\"vin\":\"LVTDB21B5ND000001\"}", token, 4);
        // The loop idles the paused Robolectric main looper every 20 ms so that work posted to it,
        // such as the callback, can run; if no answer comes in five seconds, result stays empty
        // and the assertion fails instead of the test hanging.
        long end = System.currentTimeMillis() + 5000;
        while (result.length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postsJsonWithTheTokenAndHandsOnTheBody() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"status\":\"SUCCEED\",\"errorCode\":\"200\",\"apiCode\":\"v1/appVehicle/query\",\"body\":\"{\\\"online\\\":1}\"}"));
        send("tok-1");
        // takeRequest waits up to one second and returns null if nothing arrived, which would make
        // the next line throw.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("tok-1", request.getHeader("Access_token"));
        assertEquals("{\"vin\":\"LVTDB21B5ND000001\"}", request.getBody().readUtf8());
        // The service's "body" field is a JSON string, and the callback receives it parsed, so it
        // prints without escapes; the 200 is the reply's errorCode value.
        assertEquals("ok 200 {\"online\":1}", result.toString());
    }

    @Test
    public void aFailedStatusReportsTheServiceMessage() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"status\":\"FAILED\",\"errorCode\":\"504\",\"errorMessage\":\"token expired\"}"));
        // An empty token still sends the request, and the code and message come from the FAILED
        // reply's errorCode and errorMessage.
        send("");
        assertEquals("fail 504 token expired", result.toString());
    }

    @Test
    public void twoRequestsOnOneManagerEachAnswerTheirOwnCallback() throws Exception {
        StringBuilder first = new StringBuilder();
        HttpCallback firstCallback = new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, JSONObject bodyJson) {
                first.append("ok ").append(bodyJson);
            }

            @Override
            public void onFailure(int code, String msg) {
                first.append("fail ").append(code);
            }
        };
        // MockWebServer serves queued replies in order, one per request, so two are queued for the
        // two posts.
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setBody(
                    "{\"status\":\"SUCCEED\",\"errorCode\":\"200\",\"body\":\"{\\\"online\\\":1}\"}"));
        }
        // Built without a callback, this manager takes one per postHttp call; the test checks each
        // reply reaches the callback passed with its own request, not the latest one.
        OkHttpManager manager = new OkHttpManager();
        manager.postHttp(server.url("/a").toString(), "{}", "tok-1", 4, firstCallback);
        manager.postHttp(server.url("/b").toString(), "{}", "tok-1", 4, callback);
        long end = System.currentTimeMillis() + 5000;
        // Waits until both builders hold text, since the two replies can arrive in either order.
        while ((first.length() == 0 || result.length() == 0) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("ok {\"online\":1}", first.toString());
        assertEquals("ok 200 {\"online\":1}", result.toString());
    }

    @Test
    public void anHttpErrorIsANetworkFailure() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        send("tok-1");
        // A 500 status is reported as failure code 1000; only that prefix is checked, and the full
        // text serves as the assertion message.
        assertTrue(result.toString(), result.toString().startsWith("fail 1000"));
    }
}
