/*
 * Runs the whole push flow against the stub server. The app user logs in and starts the app. A
 * second account, acting straight on the server, follows that user. The test reads the id of the
 * resulting notice from the server. It then broadcasts an opened-notification intent carrying that
 * id, and checks three things: the notice screen opens, it shows the follow text and the title
 * from the extras, and the server's unread count drops to zero.
 */
package com.pelrolia.ev.push;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.msg.MsgInfoActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.nav.UserSession;
import cn.jpush.android.api.JPushInterface;

/** J07: another user follows the app's user; the push about it (JPush's NOTIFICATION_OPENED broadcast) opens the notice, read from the server and marked read there. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    /**
     * A fresh AppRun per test; tearDown stops its stub server so the next test can start its own.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void anOpenedNoticeShowsItAndMarksItRead() throws Exception {
        // AppRun.login creates the account and logs in through the app's own handler; UserSession
        // is read only after both login and start.
        run.login("13800000003", "abc12345");
        run.start();
        String me = UserSession.getUserId(run.app), myToken = UserSession.getToken(run.app).getAccessToken();
        run.server.accounts.addAccount("13800000004", "abc12345");
        // The second user logs in directly on the server, never through the app; its token sits at
        // data.token.accessToken.
        String other = call("crm/user/login", null, "{\"account\":\"13800000004\",\"password\":\"abc12345\"}")
                .getAsJsonObject("data").getAsJsonObject("token").get("accessToken").getAsString();
        call("content/user/api/v1/user/" + me + "/follow", other, "{}");
        // Takes the first entry of page 1 of the app user's notice list, so the follow must have
        // produced the newest notice.
        String noticeId = call("core/api/v2/notice-msg/list/1", myToken, null).getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsString();

        // Category and package are both the app's own, so the broadcast goes to the app's
        // receiver.
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(run.app.getPackageName()).setPackage(run.app.getPackageName());
        opened.putExtra(JPushInterface.EXTRA_EXTRA, "{\"androidExtra\":{\"msgType\":\"2001\",\"msgId\":\"" + noticeId + "\",\"title\":\"新粉丝\"}}");
        run.app.sendBroadcast(opened);
        MsgInfoActivity notice = run.next(MsgInfoActivity.class);
        AppRun.waitFor("the notice", () -> AppRun.texts(notice.getWindow().getDecorView()).contains("关注了你"));
        assertTrue(AppRun.texts(notice.getWindow().getDecorView()).contains("新粉丝"));
        // Polled through waitFor, because marking the notice read is a request the app sends after
        // the screen opens.
        AppRun.waitFor("the notice read", () -> call("core/api/notice-msg/unread-count", myToken, null).getAsJsonObject("data").get("count").getAsInt() == 0);
    }

    /** A request straight to the server (the other user's phone), GET without a body. */
    private JsonObject call(String path, String token, String body) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(run.server.baseUrl() + "/gateway/" + path).openConnection();
            if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
            // A body makes the request a POST; with none, HttpURLConnection stays on its default
            // GET.
            if (body != null) {
                http.setRequestMethod("POST");
                http.setDoOutput(true);
                try (OutputStream out = http.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = http.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // Any IOException, including an error status surfacing from getInputStream, fails the
            // test.
            throw new AssertionError(e);
        }
    }
}
