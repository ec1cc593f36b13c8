/*
 * Runs a follow notice end to end against the local server: one account follows another through
 * ApiClient, the followed account opens the Messages tab, taps the notice and reads it in
 * MsgInfoActivity, and the server's unread count then reads 0. The one-element reply array carries
 * each callback's response out of the anonymous callback to the waiting test.
 */
package com.pelrolia.ev.ui.msg;

import static org.junit.Assert.assertEquals;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import braderia.net.api.ApiClient;
import lib.core.common.callback.ApiCallbacks;

/** A notice (another user followed me) shows on the Messages tab, opens in MsgInfoActivity and is then read. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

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
    public void aNoticeOpensFromTheMessagesTabAndIsThenRead() throws Exception {
        // The followed account is created first so its userId can be passed to followUser while
        // the other account is logged in.
        String me = run.server.accounts.addAccount("13800000001", "abc12345").get("userId").getAsString();
        run.login("13800000002", "abc12345");
        String[] reply = new String[1];
        ApiClient.followUser(me, new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                reply[0] = response;
            }
        });
        AppRun.waitFor("the follow", () -> reply[0] != null);
        run.login("13800000001", "abc12345");
        MainActivity main = run.start();

        main.findViewById(R.id.tab_msg_layout).performClick();
        AppRun.waitFor("the notice row", () -> AppRun.viewWithText(main.getWindow().getDecorView(), "用户0002关注了你") != null);
        ((android.view.View) AppRun.viewWithText(main.getWindow().getDecorView(), "用户0002关注了你").getParent()).performClick();
        MsgInfoActivity info = run.next(MsgInfoActivity.class);
        AppRun.waitFor("the notice", () -> info.mViewBinding.msgContentTv.getText().length() > 0);
        assertEquals("关注了你", info.mViewBinding.msgContentTv.getText().toString());

        // Gives the app 300 ms after opening the notice before asking for the count; the reply is
        // cleared so the wait below sees only the new response.
        AppRun.settle(300);
        reply[0] = null;
        ApiClient.getUnreadNoticeCount(new ApiCallbacks.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                reply[0] = response;
            }
        });
        AppRun.waitFor("the unread count", () -> reply[0] != null);
        assertEquals(0, new JSONObject(reply[0]).getJSONObject("data").getInt("count"));
    }
}
