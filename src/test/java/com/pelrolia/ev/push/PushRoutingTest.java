package com.pelrolia.ev.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.ui.chat.ChatActivity;
import com.pelrolia.ev.ui.control.enclosure.CarEnclosureActivity;
import com.pelrolia.ev.ui.find.details.PostDetailsActivity;
import com.pelrolia.ev.ui.msg.MsgInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** Which page an opened notification leads to, by its message type. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent open(String extras) {
        Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        new CheryJPushMessageReceiver().onReceive(app, intent);
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent ofType(String type) {
        return open("{\"androidExtra\":{\"msgType\":\"" + type + "\",\"msgId\":\"m1\",\"title\":\"T\",\"data\":{\"postId\":\"p9\"}}}");
    }

    @Test
    public void vehicleMessagesOpenTheCarTab() {
        Intent next = ofType("5000");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("page", -1));
    }

    @Test
    public void geofenceAlertsOpenTheFence() {
        assertEquals(CarEnclosureActivity.class.getName(), ofType("9001").getComponent().getClassName());
    }

    @Test
    public void repliesAndLikesOpenThePost() {
        for (String type : new String[] {"7002", "7003"}) {
            Intent next = ofType(type);
            assertEquals(PostDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("p9", next.getStringExtra("postId"));
        }
        assertNull(ofType("7001"));
    }

    @Test
    public void chatMessagesOpenTheConversation() {
        Intent next = open("{\"huanxin\":1,\"id\":\"u42\",\"name\":\"Bob\"}");
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u42", next.getStringExtra("conversationId"));
    }

    @Test
    public void otherAndUnreadableTypesOpenTheNotice() {
        for (String type : new String[] {"2001", "1234", "x"}) {
            Intent next = ofType(type);
            assertEquals(MsgInfoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("m1", next.getStringExtra("id"));
        }
        assertNull(open("{}"));
    }
}
