package com.pelrolia.ev.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.find.FindHomeFragment;
import com.pelrolia.ev.ui.find.details.FindDetailsActivity;
import com.pelrolia.ev.ui.find.details.PostDetailsActivity;
import com.pelrolia.ev.ui.find.info.FindInfoFragment;
import com.pelrolia.ev.ui.like.MyLikeuserActivity;
import com.pelrolia.ev.ui.like.MyfollowActivity;
import com.pelrolia.ev.ui.user.fragment.UserDynamicFragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import app.nav.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J05: a post's author → their page (their posts and pictures, follow, their fans); a news post's official account → its page (posts, events). */
@RunWith(RobolectricTestRunner.class)
public class UserPageJobTest {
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
    public void anAuthorsPageShowsTheirPostsAndPicturesAndFollows() throws Exception {
        // The author is added on the stub; the test then logs in as 13800000003, so the page
        // viewed belongs to someone else.
        JsonObject author = run.server.accounts.addAccount("13800000009", "abc12345");
        String authorId = author.get("userId").getAsString();
        // Post type 5 is the same value that feed(home, 5) below selects, so the post lands in
        // that feed tab. It is the author's only post with a picture.
        run.server.community.addPost(authorId, 5, "海边日落", "傍晚的海边", List.of("/files/news-1.png"));
        run.login("13800000003", "abc12345");
        MainActivity main = run.start();
        // a friend's page: the author's invitation accepted
        EMClient.getInstance().contactManager().deliverInvitation(authorId, "");
        EMClient.getInstance().contactManager().acceptInvitation(authorId);
        FindHomeFragment home = (FindHomeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FindHomeFragment).findFirst().get();
        FindInfoFragment community = feed(home, 5);
        // The stub's only type 5 post is this one, so the feed holds exactly one item.
        AppRun.waitFor("the community list", () -> community.boutiqueAdapter.getItemCount() == 1);
        AppRun.settle(200);
        community.recyclerView.getChildAt(0).performClick();
        PostDetailsActivity post = run.next(PostDetailsActivity.class);
        AppRun.waitFor("the post", () -> post.postInfo != null);
        // Five more posts are added after the post page opened, so the author's page loads six
        // posts, with 海边日落 the sixth and furthest down.
        for (int n = 2; n <= 5; n++) {
            run.server.community.addPost(authorId, 5, "第" + n + "篇", "路上" + n, List.of());
        }
        run.server.community.addPost(authorId, 5, "充电", "今天去充电", List.of());
        post.avatarView.performClick();
        NewUserActivity page = run.next(NewUserActivity.class);
        AppRun.waitFor("the author's posts", () -> AppRun.texts(page.getWindow().getDecorView()).contains("今天去充电"));
        // a text-only post's card is its words and one picture row high
        View card = (View) AppRun.viewWithText(page.getWindow().getDecorView(), "今天去充电").getParent();
        assertTrue(card.getHeight() <= card.getPaddingTop() + card.getPaddingBottom() + card.findViewById(R.id.first_image).getHeight()
                + card.findViewById(R.id.title).getHeight() + card.findViewById(R.id.post_time).getHeight() + card.findViewById(R.id.desc).getHeight());
        String shown = AppRun.texts(page.getWindow().getDecorView());
        // The page shows the author's generated name and counts only the one picture, from 海边日落.
        assertTrue(shown, shown.contains("用户0009") && shown.contains("发布了 1 张照片"));
        TextView follow = page.findViewById(R.id.follow_user_btn);
        assertEquals("关注", follow.getText().toString());
        AppRun.tap(follow);
        AppRun.waitFor("the follow", () -> "取消关注".contentEquals(follow.getText()));
        // The follow must be stored on the server, not just shown on the button.
        assertTrue(run.server.community.follows(UserSession.getUser(run.app).getUserId(), authorId));
        // the 动态 tab's sixth post is reached by swiping the page up, the header folding into the toolbar
        View window = page.getWindow().getDecorView();
        AppRun.tap(page.findViewById(R.id.tab_two_text));
        // The tab switch is run for 500 ms of frames so its layout settles before dragging.
        AppRun.frames(window, 500);
        // a slow drag on the posts (no fling) moves the page as a whole too: the header folds and the sixth post shows whole; dragging down opens it again
        for (int drag = 0; drag < 8; drag++) {
            // Each drag starts 10 px above the window's bottom and moves up half the window
            // height. Eight of them fold the header, and the title reads 我的关注; dragging back down
            // empties it again.
            AppRun.drag(window, window.getHeight() - 10, -window.getHeight() / 2f);
        }
        assertEquals("我的关注", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        assertWhole(window, (View) AppRun.viewWithText(window, "海边日落").getParent());
        for (int drag = 0; drag < 8; drag++) {
            AppRun.drag(window, window.getHeight() / 3f, window.getHeight() / 2f);
        }
        assertEquals("", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // Swipes, unlike the slow drags, may fling. The sixth post must still end fully visible
        // with the header folded.
        for (int swipe = 0; swipe < 5; swipe++) {
            AppRun.swipeUp(window);
        }
        View sixth = AppRun.viewWithText(window, "海边日落");
        assertTrue("the sixth post isn't laid out", sixth != null);
        assertWhole(window, (View) sixth.getParent());
        assertEquals("我的关注", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
        // The fans list must include the logged-in user, who followed the author above.
        page.findViewById(R.id.like_layout).performClick();
        MyLikeuserActivity fans = run.next(MyLikeuserActivity.class);
        AppRun.waitFor("the author's fans", () -> AppRun.texts(fans.recyclerView).contains("用户0003"));
        // The pages are finished so the main screen's feeds can be used again for the news part.
        fans.finish();
        page.finish();
        post.finish();

        // Feed type 1 holds two items; the second one is a news post whose avatar leads to the
        // official account's page.
        FindInfoFragment feed = feed(home, 1);
        AppRun.waitFor("the feed", () -> feed.boutiqueAdapter.getItemCount() == 2);
        AppRun.settle(200);
        feed.recyclerView.getChildAt(1).performClick();
        FindDetailsActivity news = run.next(FindDetailsActivity.class);
        AppRun.waitFor("the news", () -> news.postInfo != null);
        news.avatarView.performClick();
        NewSystemUserActivity official = run.next(NewSystemUserActivity.class);
        AppRun.waitFor("the official account's posts and events", () -> AppRun.texts(official.viewPager).contains("新车上市")
                && AppRun.texts(official.viewPager).contains("车主自驾游"));
        assertEquals("官方", official.nameView.getText().toString());
    }

    @Test
    public void anAuthorsPageKeepsTheirCarAndEventsWhenTheScreenTurns() throws Exception {
        JsonObject author = run.server.accounts.addAccount("13800000009", "abc12345");
        String authorId = author.get("userId").getAsString();
        // The author gets a bound vehicle. The application below, to the stub's first type 4 post,
        // makes the page show one joined event; carAndEvents checks for both.
        run.server.vehicles.bind("13800000009", "LPEVTEST000000009", false);
        JsonObject apply = new JsonObject();
        apply.addProperty("applicantId", authorId);
        apply.add("activityId", run.server.community.posts.stream().filter(p -> p.get("type").getAsInt() == 4).findFirst().get().get("postId"));
        run.server.community.applies.add(apply);
        run.login("13800000003", "abc12345");
        MainActivity main = run.start();
        UserInfoActivity.startNewUserActivity(authorId, main);
        // startNewUserActivity only asks for the screen; opened builds it from the intent the app
        // sent.
        ActivityController<NewUserActivity> page = opened(NewUserActivity.class);
        AppRun.waitFor("the author's car and events", () -> carAndEvents(page.get()));
        // turned: the system makes the screen and its fragments anew from their saved state
        page.recreate();
        AppRun.waitFor("the author's car and events again", () -> carAndEvents(page.get()));
    }

    @Test
    public void anOfficialAccountsPageKeepsItsPostsAndEventsWhenTheScreenTurns() throws Exception {
        // The official account is the author of the stub's first type 3 post.
        String officialId = run.server.community.posts.stream().filter(p -> p.get("type").getAsInt() == 3).findFirst().get().get("authorId").getAsString();
        run.login("13800000003", "abc12345");
        MainActivity main = run.start();
        NewSystemUserActivity.launch(officialId, main);
        ActivityController<NewSystemUserActivity> official = opened(NewSystemUserActivity.class);
        AppRun.waitFor("the official account's posts and events", () -> AppRun.texts(official.get().viewPager).contains("新车上市")
                && AppRun.texts(official.get().viewPager).contains("车主自驾游"));
        official.recreate();
        AppRun.waitFor("the official account's posts and events again", () -> AppRun.texts(official.get().viewPager).contains("新车上市")
                && AppRun.texts(official.get().viewPager).contains("车主自驾游"));
    }

    @Test
    public void anAuthorsRefreshedPageDropsTheirRemovedPosts() throws Exception {
        JsonObject author = run.server.accounts.addAccount("13800000009", "abc12345");
        String authorId = author.get("userId").getAsString();
        run.server.community.addPost(authorId, 5, "充电", "今天去充电", List.of());
        run.login("13800000003", "abc12345");
        MainActivity main = run.start();
        UserInfoActivity.startNewUserActivity(authorId, main);
        NewUserActivity page = run.next(NewUserActivity.class);
        AppRun.waitFor("the author's post", () -> AppRun.texts(page.getWindow().getDecorView()).contains("今天去充电"));
        // the author removed it; the page pulled down again
        run.server.community.posts.removeIf(p -> p.get("authorId").getAsString().equals(authorId));
        // The author page's posts list is the UserDynamicFragment among its fragments; pulling it
        // down again must drop the removed post.
        UserDynamicFragment posts = (UserDynamicFragment) page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserDynamicFragment).findFirst().get();
        posts.refreshLayout.autoRefresh();
        // The empty view shows once the refresh finds no posts. The settle lets the old rows leave
        // before the text check.
        AppRun.waitFor("the empty page", () -> posts.emptyView.getVisibility() == View.VISIBLE);
        AppRun.settle(200);
        assertFalse(AppRun.texts(page.getWindow().getDecorView()).contains("今天去充电"));
    }

    @Test
    public void anAuthorsFansAndFollowsListsEachFinishAPullUp() throws Exception {
        String authorId = run.server.accounts.addAccount("13800000009", "abc12345").get("userId").getAsString();
        run.login("13800000003", "abc12345");
        String me = UserSession.getUser(run.app).getUserId();
        // The two users follow each other, so the logged-in user appears both in the author's fans
        // and in the author's follows.
        run.server.community.following.put(me, Set.of(authorId));
        run.server.community.following.put(authorId, Set.of(me));
        UserInfoActivity.startNewUserActivity(authorId, run.start());
        NewUserActivity page = run.next(NewUserActivity.class);
        AppRun.tap(page.findViewById(R.id.like_layout));
        MyLikeuserActivity fans = run.next(MyLikeuserActivity.class);
        AppRun.waitFor("the author's fans", () -> AppRun.texts(fans.recyclerView).contains("用户0003"));
        // A pull-up after the last page must still end the loading state, or the wait below never
        // ends.
        fans.refreshLayout.autoLoadMore();
        AppRun.waitFor("the fans list's pull-up to finish", () -> !fans.refreshLayout.isLoading());
        AppRun.tap(page.findViewById(R.id.follow_layout));
        MyfollowActivity follows = run.next(MyfollowActivity.class);
        AppRun.waitFor("the author's follows", () -> AppRun.texts(follows.recyclerView).contains("用户0003"));
        follows.refreshLayout.autoLoadMore();
        AppRun.waitFor("the follows list's pull-up to finish", () -> !follows.refreshLayout.isLoading());
    }

    @Test
    public void aFriendRequestThatFailsSaysSo() throws Exception {
        run.login("13800000003", "abc12345");
        MainActivity main = run.start();
        // the chat stand-in outlives a case: an earlier case's contact may hold this user's id
        for (String contact : EMClient.getInstance().contactManager().getContactsFromLocal()) {
            EMClient.getInstance().contactManager().deleteContact(contact);
        }
        // The logged-in user's own id is opened as if it were an author's page.
        UserInfoActivity.startNewUserActivity(UserSession.getUser(run.app).getUserId(), main);
        NewUserActivity page = run.next(NewUserActivity.class);
        AppRun.waitFor("the own page", () -> AppRun.texts(page.getWindow().getDecorView()).contains("用户0003"));
        // the own page offers 加好友 too, and the chat server refuses a request to oneself
        int shown = ShadowToast.shownToastCount();
        AppRun.tap(page.findViewById(R.id.btn_sendmessage));
        AppRun.waitFor("the request's message", () -> ShadowToast.shownToastCount() > shown);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("申请发送失败"));
    }

    /** The Activity the app asked for last, built and resumed, with the controller that can turn it. */
    private <T extends Activity> ActivityController<T> opened(Class<T> expected) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the next started intent off Robolectric's queue, so each
        // call consumes one. The one-element array carries it out of the lambda.
        AppRun.waitFor("a screen to open", () -> (next[0] = shadowOf(run.app).getNextStartedActivity()) != null);
        // The assert fails if the app asked for a different screen than expected.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup();
    }

    private static boolean carAndEvents(Activity page) {
        // Texts are matched as whole lines between newlines; the leading newline lets the very
        // first text match too, and EV cannot match as part of a longer text.
        String shown = "\n" + AppRun.texts(page.getWindow().getDecorView());
        return shown.contains("\n参与活动(1)\n") && shown.contains("\nEV\n");
    }

    private static void assertWhole(View window, View card) {
        // The card counts as whole when its left edge is at 0 and its top and bottom both lie
        // inside the window's height. The coordinates become the failure message.
        int[] at = new int[2];
        card.getLocationInWindow(at);
        assertTrue(at[0] + "," + at[1], at[0] == 0 && at[1] >= 0 && at[1] + card.getHeight() <= window.getHeight());
    }

    /**
     * The feed is the child fragment of the find home whose type equals type; get throws if no
     * such tab exists.
     */
    private static FindInfoFragment feed(FindHomeFragment home, int type) {
        return (FindInfoFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindInfoFragment && ((FindInfoFragment) f).type == type).findFirst().get();
    }
}
