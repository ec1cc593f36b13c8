/*
 * Exercises the chat screens against the live messaging client and the app's friend cache, after
 * logging in through the app's own runner. Each test starts from an empty local contact list,
 * builds its contacts or groups through the client, then drives a real activity and checks the
 * client's state and the cache afterwards. The helpers befriend, answer, group and leave wrap the
 * multi-step setups that the tests share. Most helpers end by waiting for the screen to finish or
 * for a condition to hold, so that later assertions read settled state.
 */
package com.pelrolia.ev.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.chat.EMUserInfo;
import com.pelrolia.ev.R;
import com.pelrolia.ev.model.UserPostBean;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.chat.bean.ChatFrid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.friend.cache.FriendCacheManager;
import app.nav.UserSession;

/** The rules the chat screens rest on: contacts in pinyin sections, friend requests answered, group members removed, a group left by its owner. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    /**
     * The runner holds the app context, the stub server and the app login, and it is stopped after
     * every test.
     */
    private AppRun run;
    /**
     * The logged-in user's id, used as this side's chat account and as the key for the cached
     * friend records.
     */
    private String me;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.login("13800000001", "abc12345");
        me = UserSession.getUser(run.app).getUserId();
        // Logs into the chat client with the user id as both name and password, and ignores the
        // callback's outcome.
        EMClient.getInstance().login(me, me, new com.hyphenate.EMCallBack() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String error) { }
            @Override public void onProgress(int progress, String status) { }
        });
        EMClient.getInstance().contactManager().setContactListener(null);
        // Deletes every contact left locally by an earlier test, so the contact counts asserted
        // below start from zero.
        for (String contact : EMClient.getInstance().contactManager().getContactsFromLocal()) {
            EMClient.getInstance().contactManager().deleteContact(contact);
        }
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Makes a contact the way a real request does: an invitation is delivered, then accepted. It
     * then caches a display name, because the list screens read names from the cache.
     */
    private void befriend(String user, String name) throws Exception {
        EMClient.getInstance().contactManager().deliverInvitation(user, "");
        EMClient.getInstance().contactManager().acceptInvitation(user);
        profile(user, name);
    }

    /** The profile the app caches for a user it has shown. */
    private void profile(String user, String name) {
        // Only the name is filled in, and it is the single field these tests need on the cached
        // profile.
        UserPostBean.DataBean.UserBean profile = new UserPostBean.DataBean.UserBean();
        profile.setName(name);
        FriendCacheManager.saveUserInfo(user, profile, run.app);
    }

    @Test
    public void contactsFallIntoPinyinSectionsThatTheIndexBarJumpsTo() throws Exception {
        befriend("u1", "张三");
        befriend("u2", "李四");
        befriend("u3", "刘五");
        befriend("u4", "anna");
        befriend("u5", "amy");
        befriend("u6", "alex");
        // The six friends give three initials: 张三 gives Z, 李四 and 刘五 give L, and the three Latin
        // names give A.
        UsersListActivity list = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        AppRun.settle(100);
        // Three sections are expected, in the order Z, L, A, and the L section holds both of its
        // users in the order they were added.
        assertEquals(3, list.users.size());
        assertEquals("Z", list.users.get(0).pinyin);
        assertEquals(List.of("u2", "u3"), list.users.get(1).mList);
        assertEquals("A", list.users.get(2).pinyin);
        // The letter index maps L to section position 1. The index bar's jump relies on this map.
        assertEquals(Integer.valueOf(1), list.letterIndex.get("L"));
        // the index bar jumps to the section of the letter touched
        list.sortBar.listener.onTouchChanged(11, "L");
        AppRun.settle(100);
        // A nonzero scroll offset after the touch shows that the list moved to the L section.
        assertTrue(list.friendList.computeVerticalScrollOffset() > 0);
    }

    @Test
    public void anAcceptedRequestMakesAContactAndADeclinedOneDoesNot() throws Exception {
        EMClient.getInstance().contactManager().deliverInvitation("u7", "我是小七");
        EMClient.getInstance().contactManager().deliverInvitation("u8", "我是小八");
        // The cache holds u8 first and then u7, so records.get(0) below is u8's record and get(1)
        // is u7's.
        FriendCacheManager.saveFriends(List.of(new ChatFrid("u8", "我是小八"), new ChatFrid("u7", "我是小七")), run.app);

        // dialog_btn_2 accepts the request and dialog_btn_1 declines it, as the contact assertion
        // that follows shows.
        answer("u7", R.id.dialog_btn_2);
        answer("u8", R.id.dialog_btn_1);

        assertEquals(List.of("u7"), EMClient.getInstance().contactManager().getContactsFromLocal());
        List<ChatFrid> records = FriendCacheManager.loadFriends(me, run.app);
        // u8's declined record carries type 3 and u7's accepted record carries type 2. The list
        // screen then shows these as 已拒绝 and 已同意.
        assertEquals(3, records.get(0).type);
        assertEquals(2, records.get(1).type);
        FriadRequestListActivity requests = Robolectric.buildActivity(FriadRequestListActivity.class).setup().get();
        String shown = AppRun.texts(requests.getWindow().getDecorView());
        assertTrue(shown, shown.contains("我是小八\n已拒绝") && shown.contains("我是小七\n已同意"));
        // After the request list has been opened, the record is expected to have isRead set to 2.
        assertEquals(2, FriendCacheManager.loadFriends(me, run.app).get(1).isRead);
    }

    @Test
    public void aRequestWithNoCachedRecordIsStillAccepted() throws Exception {
        // No friend record is saved here, so accepting must not depend on one being cached.
        EMClient.getInstance().contactManager().deliverInvitation("u9", "我是小九");
        answer("u9", R.id.dialog_btn_2);
        assertEquals(List.of("u9"), EMClient.getInstance().contactManager().getContactsFromLocal());
    }

    @Test
    public void aFriendsProfileLeavesTheOwnChatProfileAlone() throws Exception {
        befriend("u6", "王二");
        // A one-element array lets the anonymous callback hand the nickname back. It stays null if
        // the callback does not run or reports an error.
        String[] nickName = new String[1];
        EMClient.getInstance().userInfoManager().fetchUserInfoByUserId(new String[]{me}, new EMValueCallBack<Map<String, EMUserInfo>>() {
            @Override public void onSuccess(Map<String, EMUserInfo> infos) { nickName[0] = infos.containsKey(me) ? infos.get(me).getNickName() : null; }
            @Override public void onError(int code, String error) { }
        });
        // Caching the friend's name 王二 must not change the current user's own nickname on the chat
        // server.
        assertNotEquals("王二", nickName[0]);
    }

    @Test
    public void aDeletedContactLeavesNoRequestRecord() throws Exception {
        // A real account on the stub server is used, so that the list can fetch the friend's
        // profile and show the 用户0002 row.
        String friend = run.server.accounts.addAccount("13800000002", "abc12345").get("userId").getAsString();
        EMClient.getInstance().contactManager().deliverInvitation(friend, "");
        FriendCacheManager.saveFriends(List.of(new ChatFrid(friend, "")), run.app);
        answer(friend, R.id.dialog_btn_2);
        UsersListActivity list = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        AppRun.waitFor("the friend's row", () -> AppRun.viewWithText(list.friendList, "用户0002") != null);
        // The swipe opens the row's hidden actions. The tap goes to the parent of the 删除 text,
        // which is the view that handles the click.
        swipeLeft(AppRun.viewWithText(list.friendList, "用户0002"));
        AppRun.tap((View) AppRun.viewWithText(list.friendList, "删除").getParent());
        AppRun.settle(100);
        // Deleting asks for confirmation, and 确定 in the latest dialog confirms it.
        AppRun.tap(AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppRun.settle(100);
        assertTrue(EMClient.getInstance().contactManager().getContactsFromLocal().isEmpty());
        // Deleting the contact must also remove its cached request record, not just the contact
        // itself.
        assertEquals(0, FriendCacheManager.loadFriends(me, run.app).size());
    }

    /**
     * Simulates a finger dragging left across a row. The events go to the root view, so the whole
     * view tree sees them as it would see a real touch.
     */
    private static void swipeLeft(View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        View window = row.getRootView();
        // y is the row's vertical middle in window coordinates. The drag starts 10 px from the
        // right edge.
        float y = at[1] + row.getHeight() / 2f, from = window.getWidth() - 10f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // There are ten moves, each 40 px further left and 20 ms later. On a 480 px window the
        // finger passes from 470 to 70, and the up event comes at 220 ms.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, from - step * 40, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, from - 400, y, 0));
        // Runs a second of frames so that the swipe animation settles before the caller looks for
        // 删除.
        AppRun.frames(window, 1000);
    }

    private void answer(String user, int button) {
        // Opens the request screen as a notification would, with an empty description.
        Intent intent = new Intent(run.app, RequesUserInfoActivity.class).putExtra("username", user).putExtra("desc", "");
        RequesUserInfoActivity screen = Robolectric.buildActivity(RequesUserInfoActivity.class, intent).setup().get();
        screen.findViewById(button).performClick();
        // The screen finishes only once the answer has been sent. Waiting here keeps the contact
        // checks that follow from running too early.
        AppRun.waitFor("the answer sent", screen::isFinishing);
    }

    @Test
    public void theOwnerHandsABigGroupToTheFirstMemberAndDissolvesASmallOne() {
        // The creator, the current user, owns the group, and u1 is its first listed member.
        String big = group("u1", "u2", "u3");
        leave(big);
        EMGroup handedOver = EMClient.getInstance().groupManager().getGroup(big);
        // Leaving a group made with three members hands ownership to u1 and drops the current user
        // from the members.
        assertEquals("u1", handedOver.getOwner());
        assertFalse(handedOver.getMembers().contains(me));

        String small = group("u1", "u2");
        leave(small);
        // Leaving a group made with two members removes the group altogether, so the client no
        // longer finds it.
        assertNull(EMClient.getInstance().groupManager().getGroup(small));
    }

    @Test
    public void theOwnerIsNotOfferedForRemovalAndTheCheckedMembersLeave() {
        String id = group("u1", "u2");
        profile("u1", "张三");
        profile("u2", "李四");
        Intent intent = new Intent(run.app, DeleteUsersListActivity.class).putExtra("groupId", id)
                .putStringArrayListExtra("list", new ArrayList<>(List.of(me, "u1", "u2")));
        DeleteUsersListActivity screen = Robolectric.buildActivity(DeleteUsersListActivity.class, intent).setup().get();
        AppRun.settle(100);
        // The owner is left out of the removable members, and the other two keep their order.
        assertEquals(List.of("u1", "u2"), screen.memberIds);
        // The first row's inner list holds the members of its section, and checking its first box
        // selects u1.
        RecyclerView section = screen.recyclerView.getChildAt(0).findViewById(R.id.membersView);
        ((CheckBox) section.getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
        // The action text submits the removal of the checked members.
        screen.findViewById(R.id.layout_action_text).performClick();
        AppRun.waitFor("the members removed", screen::isFinishing);
        // Only u2 remains, which shows that exactly the checked member was removed.
        assertEquals(List.of("u2"), EMClient.getInstance().groupManager().getGroup(id).getMembers());
    }

    /**
     * Creates a group owned by the current user and returns its id. The id is null if the callback
     * has not filled the slot by the time this returns.
     */
    private String group(String... members) {
        String[] id = new String[1];
        EMClient.getInstance().groupManager().asyncCreateGroup("车友群", "", members, "", new EMGroupOptions(), new EMValueCallBack<EMGroup>() {
            @Override public void onSuccess(EMGroup group) { id[0] = group.getGroupId(); }
            @Override public void onError(int code, String error) { }
        });
        return id[0];
    }

    private void leave(String groupId) {
        Intent intent = new Intent(run.app, GroupInfoActivity.class).putExtra("id", groupId);
        GroupInfoActivity screen = Robolectric.buildActivity(GroupInfoActivity.class, intent).setup().get();
        // isOwner turns true once the screen has loaded the group, so exitOrDissolveGroup acts on
        // its owner path.
        AppRun.waitFor("the members", () -> screen.isOwner);
        screen.exitOrDissolveGroup(groupId);
        AppRun.waitFor("the group left", screen::isFinishing);
    }
}
