/*
 * Pushes chat traffic into the app through EMClient's deliver methods (messages, a group and a
 * contact invitation), then checks how the Messages tab, the chat screen, group info and user
 * search react. The first test waits for unread rows, sends a reply and reaches the group's member
 * list. The second makes one user a friend, then searches for that friend and for a stranger. Both
 * tests first create their peers as stub accounts, so the server can give them names.
 */
package com.pelrolia.ev.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J06: a message from another user shows on the Messages tab; its conversation opens and the answer is sent; the owner's group info shows 添加 and 删除;
 *  a user found after a friend is offered the friend request. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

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
    public void aMessageOnTheMessagesTabIsAnsweredInItsChat() {
        // The friend's userId serves as the sender here and later as the conversation id.
        String friend = run.server.accounts.addAccount("13800000002", "abc12345").get("userId").getAsString();
        run.login("13800000001", "abc12345");
        MainActivity main = run.start();
        EMMessage hello = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        hello.setFrom(friend);
        hello.setBody(new EMTextMessageBody("你好"));
        EMClient.getInstance().chatManager().deliverMessages(List.of(hello));
        // The group is delivered before its message, so its row can show the group's name.
        EMClient.getInstance().groupManager().deliverGroup("100000000901", "车友群", EMClient.getInstance().getCurrentUser(), friend);
        EMMessage toGroup = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        toGroup.setFrom(friend);
        toGroup.setTo("100000000901");
        toGroup.setChatType(EMMessage.ChatType.GroupChat);
        toGroup.setBody(new EMTextMessageBody("大家好"));
        EMClient.getInstance().chatManager().deliverMessages(List.of(toGroup));

        main.findViewById(R.id.tab_msg_layout).performClick();
        // the sender's name comes from the server's user page, fetched when the message arrived
        AppRun.waitFor("the conversation row", () -> AppRun.viewWithText(main.getWindow().getDecorView(), "用户0002  你好  (1)") != null);
        AppRun.waitFor("the group's row, by its name", () -> AppRun.viewWithText(main.getWindow().getDecorView(), "车友群  大家好  (1)") != null);
        // The contacts entry sits on the same tab as the conversations.
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("我的好友\n添加好友\n"));
        AppRun.viewWithText(main.getWindow().getDecorView(), "用户0002  你好  (1)").performClick();

        ChatActivity chat = run.next(ChatActivity.class);
        ChatInfoFragment fragment = (ChatInfoFragment) chat.getSupportFragmentManager().findFragmentById(chat.container.getId());
        // A one-to-one conversation is keyed by the friend's userId.
        assertEquals(friend, fragment.conversationId);
        fragment.chatLayout.getInputView().setText("晚上好");
        fragment.chatLayout.getSendButton().performClick();
        // Gives the send time to reach the message list before texts are read.
        AppRun.settle(100);

        String shown = AppRun.texts(chat.getWindow().getDecorView());
        assertTrue(shown, shown.contains("你好\n晚上好\n"));
        EMConversation held = EMClient.getInstance().chatManager().getConversation(friend);
        // Opening the chat cleared its one unread message.
        assertEquals(0, held.getUnreadMsgCount());
        EMMessage sent = held.getLastMessage();
        assertEquals(friend, sent.getTo());
        assertEquals("晚上好", ((EMTextMessageBody) sent.getBody()).getMessage());

        chat.finish();
        AppRun.tap(AppRun.viewWithText(main.getWindow().getDecorView(), "车友群  大家好  (1)"));
        AppRun.tap(run.next(ChatActivity.class).findViewById(R.id.send_post));
        GroupInfoActivity info = run.next(GroupInfoActivity.class);
        // The two users given to the group plus the 添加 and 删除 tiles make four children.
        AppRun.waitFor("the group's members", () -> info.membersRecycler.getChildCount() == 4);
        AppRun.settle(200);
        assertTrue(AppRun.texts(info.membersRecycler), AppRun.texts(info.membersRecycler).endsWith("添加\n删除\n"));
        // The tap goes to the label's parent, the tile that holds it.
        AppRun.tap((View) AppRun.viewWithText(info.membersRecycler, "添加").getParent());
        run.next(ActionUsersListActivity.class);
    }

    @Test
    public void aUserFoundAfterAFriendIsAskedToBeAFriend() throws Exception {
        String friend = run.server.accounts.addAccount("13800000002", "abc12345").get("userId").getAsString();
        String other = run.server.accounts.addAccount("13800000003", "abc12345").get("userId").getAsString();
        run.login("13800000001", "abc12345");
        MainActivity main = run.start();
        EMClient.getInstance().contactManager().deliverInvitation(friend, "");
        // Delivered and then accepted, so the friend is a contact before the search.
        EMClient.getInstance().contactManager().acceptInvitation(friend);

        main.findViewById(R.id.tab_msg_layout).performClick();
        AppRun.settle(100);
        AppRun.tap(main.findViewById(R.id.fd_add));
        shadowOf(run.app).getLatestPopupWindow().getContentView().findViewById(R.id.add_item1).performClick();
        FindUserActivity find = run.next(FindUserActivity.class);
        find.searchInput.setText(friend);
        find.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // 查看 rather than 添加 on the button marks a user who is already a friend.
        AppRun.waitFor("the friend", () -> "查看".contentEquals(find.addButton.getText()));
        find.searchInput.setText(other);
        find.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.waitFor("the other user", () -> "用户0003".contentEquals(find.nameView.getText()));
        assertEquals("添加", find.addButton.getText().toString());
        AppRun.tap(find.addButton);
        // The tap records a friend request to other among the sent requests.
        assertTrue(EMClient.getInstance().contactManager().getSentRequests().containsKey(other));
    }
}
