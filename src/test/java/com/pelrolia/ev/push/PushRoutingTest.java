/*
 * Checks how CheryJPushMessageReceiver routes pushes. The receiver's onReceive is called directly
 * with hand-built JPush intents. For opened notifications, the test reads the activity the
 * receiver started from Robolectric's shadow Application, where none gives null. For custom
 * messages, this test instance subscribes to EventBus, and its two handlers record ControlResult
 * and CarStats events in arrival order.
 */
package com.pelrolia.ev.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.model.CarStats;
import com.pelrolia.ev.model.ControlResult;
import com.pelrolia.ev.ui.chat.ChatActivity;
import com.pelrolia.ev.ui.control.enclosure.CarEnclosureActivity;
import com.pelrolia.ev.ui.find.details.PostDetailsActivity;
import com.pelrolia.ev.ui.msg.MsgInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** Which page an opened notification leads to, by its message type; what a custom message tells the screens. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * No broadcast is sent; getNextStartedActivity takes the most recent start request and returns
     * null when the receiver started nothing.
     */
    private Intent open(String extras) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        new CheryJPushMessageReceiver().onReceive(app, intent);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Every typed notification shares msgId m1 and data.postId p9; only msgType varies between
     * cases.
     */
    private Intent ofType(String type) {
        return open("{\"androidExtra\":{\"msgType\":\"" + type + "\",\"msgId\":\"m1\",\"title\":\"T\",\"data\":{\"postId\":\"p9\"}}}");
    }

    @Test
    public void vehicleMessagesOpenTheCarTab() {
        Intent next = ofType("5000");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing page extra fail the check instead of passing as zero.
        assertEquals(2, next.getIntExtra("page", -1));
    }

    @Test
    public void geofenceAlertsOpenTheFence() {
        assertEquals(CarEnclosureActivity.class.getName(), ofType("9001").getComponent().getClassName());
    }

    @Test
    public void repliesAndLikesOpenThePost() {
        // Types 7002 and 7003 carry postId from the data object to the post page, while 7001
        // starts no activity at all.
        for (String type : new String[] {"7002", "7003"}) {
            Intent next = ofType(type);
            assertEquals(PostDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("p9", next.getStringExtra("postId"));
        }
        assertNull(ofType("7001"));
    }

    @Test
    public void chatMessagesOpenTheConversation() {
        // A chat push has no androidExtra; the huanxin flag routes it, and its id becomes the
        // conversationId.
        Intent next = open("{\"huanxin\":1,\"id\":\"u42\",\"name\":\"Bob\"}");
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u42", next.getStringExtra("conversationId"));
    }

    @Test
    public void otherAndUnreadableTypesOpenTheNotice() {
        // A known type (2001), an unknown number (1234) and a non-numeric type (x) all fall
        // through to the notice page with msgId as id. An empty object starts nothing.
        for (String type : new String[] {"2001", "1234", "x"}) {
            Intent next = ofType(type);
            assertEquals(MsgInfoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("m1", next.getStringExtra("id"));
        }
        assertNull(open("{}"));
    }

    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(ControlResult result) {
        events.add(result);
    }

    @Subscribe
    public void on(CarStats stats) {
        events.add(stats);
    }

    @Test
    public void aCommandResultWithoutDataReachesTheControlScreens() {
        // EventBus delivers in the default POSTING mode on the posting thread, so every event
        // arrives within onReceive. Unregistering right after keeps this instance off the shared
        // default bus.
        EventBus.getDefault().register(this);
        Intent message = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "{\"controlKey\":\"3\",\"message\":\"车门已上锁\"}");
        new CheryJPushMessageReceiver().onReceive(app, message);
        EventBus.getDefault().unregister(this);
        // A controlKey message yields a CarStats event first, then a ControlResult carrying the
        // message text.
        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof CarStats);
        assertEquals("车门已上锁", ((ControlResult) events.get(1)).getMessage());
    }

    @Test
    public void aPlainTextMessageTellsTheControlScreensNothing() {
        EventBus.getDefault().register(this);
        // The text is not JSON, so the receiver posts neither event.
        Intent message = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "车辆已充满电");
        new CheryJPushMessageReceiver().onReceive(app, message);
        EventBus.getDefault().unregister(this);
        assertTrue(events.isEmpty());
    }
}
