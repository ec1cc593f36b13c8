/*
 * Drives ApiClient.getJsonPublic against a local MockWebServer and checks where each reply lands.
 * A resultCode of 0 reaches onSuccess with the body, and 2005 posts a LoginEvent on EventBus with
 * neither callback called. Other codes and unparseable bodies reach onError. The callbacks and the
 * @Subscribe method fill the fields success, error and loginEvent, which the tests poll. setUp
 * starts the server and registers the test on the default EventBus; tearDown undoes both.
 */
package braderia.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelrolia.ev.model.LoginEvent;
import com.pelrolia.ev.start.AppRun;

import java.util.LinkedHashMap;
import java.util.Map;

import lib.core.common.callback.ApiCallbacks;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiClient's requests and how ResponseCallback turns the gateway's replies into callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * The server picks its port at start, so requests are built from web.url rather than a fixed
     * address.
     */
    private final MockWebServer web = new MockWebServer();
    private String success;
    private String error;
    private LoginEvent loginEvent;

    @Before
    public void setUp() throws Exception {
        web.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        web.shutdown();
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvent = event;
    }

    /**
     * Queues one reply, then requests the ad path with pageNum 2. The callback only records what
     * arrives, so each test waits for the field it expects.
     */
    private void get(String body) {
        web.enqueue(new MockResponse().setBody(body));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNum", "2");
        ApiClient.getJsonPublic(web.url("/gateway/core/api/ad").toString(), params, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String json) {
                success = json;
            }

            @Override
            public void onError(int code, String msg) {
                error = code + " " + msg;
            }
        });
    }

    @Test
    public void aSuccessfulReplyReachesTheCallerWithTheQueryAndClientHeaders() throws Exception {
        get("{\"resultCode\":0,\"resultMsg\":\"ok\",\"data\":[]}");
        AppRun.waitFor("the reply", () -> success != null);
        RecordedRequest request = web.takeRequest();
        assertEquals("2", request.getRequestUrl().queryParameter("pageNum"));
        // The client adds its own User-Agent header, which starts with version=.
        assertTrue(request.getHeader("User-Agent").startsWith("version="));
        assertTrue(success.contains("\"data\":[]"));
    }

    @Test
    public void anExpiredTokenRaisesALoginEventAndNoCallback() {
        get("{\"resultCode\":2005,\"resultMsg\":\"expired\"}");
        AppRun.waitFor("the login event", () -> loginEvent != null);
        assertEquals(2005, loginEvent.code);
        assertNull(success);
        assertNull(error);
    }

    @Test
    public void serverErrorsAndUnreadableRepliesReachOnError() {
        get("{\"resultCode\":1,\"resultMsg\":\"bad\"}");
        AppRun.waitFor("the error", () -> error != null);
        assertEquals("1 bad", error);
        // Cleared so the next wait sees the second reply's error, not the first one's.
        error = null;
        get("<html>");
        AppRun.waitFor("the parse error", () -> error != null);
        // A body that isn't JSON reaches onError with code -1 and the client's parse-failure
        // message.
        assertEquals("-1 数据解析失败！", error);
    }
}
