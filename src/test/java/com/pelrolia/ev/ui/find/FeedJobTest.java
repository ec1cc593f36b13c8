/*
 * Runs one account through the community feed. First comes a post's page with replies, likes, a
 * follow and a share, then two new posts, each with a picture, read back from the community list.
 * Each step is checked both on screen and in run.server.community, which keeps posts, replies,
 * likes and follows. The reply helpers type into a dialog's first EditText and tap its send label.
 * publish goes through the home's popup and the album. pickPicture answers the album's and the
 * system's result requests by hand, so the picture and its upload are in place before the post is
 * sent.
 */
package com.pelrolia.ev.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.start.AppRun;
import com.pelrolia.ev.ui.find.details.FindDetailsActivity;
import com.pelrolia.ev.ui.find.details.PostDetailsActivity;
import com.pelrolia.ev.ui.find.info.FindInfoFragment;
import com.pelrolia.ev.ui.find.post.CreatePostActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.nav.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J03: Find tab → feed → post → comment, like, follow, share; then a new post with a picture, read in the community tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobTest {
    /**
     * Created fresh for each test in setUp and stopped in tearDown.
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
    public void aCommentAndANewPostReachTheServerAndTheScreens() throws IOException {
        run.login("13800000001", "abc12345");
        MainActivity main = run.start();
        main.findViewById(R.id.tab_find_layout).performClick();
        FindHomeFragment home = (FindHomeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FindHomeFragment).findFirst().get();
        // feed picks the child fragment by its type. The type-1 list is the one expected to show
        // the launch post.
        FindInfoFragment feed = feed(home, 1);
        AppRun.waitFor("the feed", () -> feed.boutiqueAdapter.getItemCount() > 0);
        AppRun.settle(200);
        assertTrue(AppRun.texts(feed.recyclerView).contains("新车上市"));
        // The ad banner loads separately from the list, so it is awaited on its own.
        AppRun.waitFor("the ad pages", () -> feed.banner.getRealCount() > 0);

        feed.recyclerView.getChildAt(0).performClick();
        FindDetailsActivity detail = run.next(FindDetailsActivity.class);
        AppRun.waitFor("the post", () -> detail.postInfo != null);
        assertTrue(AppRun.texts(detail.contentLayout).contains("全新车型今日上市。"));
        // reply waits until the adapter holds exactly this many replies, so the count also shows
        // that nothing is listed twice.
        reply(detail, "好车", 1);
        AppRun.settle(200);
        assertTrue(AppRun.texts(detail.replyList).contains("好车"));
        JsonObject reply = run.server.community.replies.get(0);
        assertEquals("好车", reply.get("content").getAsString());
        assertEquals("1", detail.replyCountText.getText().toString());
        // The server stores each like as the user id and the liked item's id joined by a colon.
        String me = UserSession.getUser(run.app).getUserId();
        TextView replyLike = detail.replyList.getChildAt(0).findViewById(R.id.like_text);
        replyLike.performClick();
        AppRun.waitFor("the reply's like", () -> "1".contentEquals(replyLike.getText()));
        assertTrue(run.server.community.likes.contains(me + ":" + reply.get("replyId").getAsString()));
        // A second tap takes the like back, so the count returns to 0.
        replyLike.performClick();
        AppRun.waitFor("the reply's like taken back", () -> "0".contentEquals(replyLike.getText()));
        reply(detail, "真不错", 2);
        assertEquals("2", detail.replyCountText.getText().toString());

        detail.likeCountText.performClick();
        AppRun.waitFor("the like", () -> "1".contentEquals(detail.likeCountText.getText()));
        detail.followText.performClick();
        AppRun.waitFor("the follow", () -> "已关注".contentEquals(detail.followText.getText()));
        assertTrue(run.server.community.likes.contains(me + ":" + detail.postId));
        assertTrue(run.server.community.follows(me, detail.postInfo.getData().getAuthor().getUserId()));
        assertTrue(AppRun.texts(detail.getWindow().getDecorView()).contains("收藏\n分享\n举报\n"));
        AppRun.tap(detail.shareButton);
        AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友").performClick();
        // sentRequests gathers each request handed to the WeChat API. The first must carry the
        // post's title.
        AppRun.waitFor("the share", () -> !WXAPIFactory.sentRequests.isEmpty());
        assertTrue(((SendMessageToWX.Req) WXAPIFactory.sentRequests.get(0)).message.title.equals("新车上市"));
        // The share is also counted on the server, so this post's shareCount must be 1.
        assertEquals(1, run.server.community.posts.stream().filter(p -> p.get("postId").getAsString().equals(detail.postId)).findFirst().get().get("shareCount").getAsInt());
        detail.finish();

        publish(home, "周末出游", "沿海公路很美");
        // The new post is expected at index 0 of the server's list, ahead of the feed's existing
        // post.
        JsonObject post = run.server.community.posts.get(0);
        assertEquals("周末出游", post.get("title").getAsString());
        assertEquals(1, post.getAsJsonArray("imgs").size());

        // The community list must hold only the post just made.
        FindInfoFragment community = feed(home, 5);
        AppRun.waitFor("the community list", () -> community.boutiqueAdapter.getItemCount() == 1);
        AppRun.settle(200);
        community.recyclerView.getChildAt(0).performClick();
        PostDetailsActivity shown = run.next(PostDetailsActivity.class);
        AppRun.waitFor("the new post's page", () -> shown.postInfo != null);
        assertTrue(AppRun.texts(shown.textContainer).contains("沿海公路很美"));
        AppRun.tap(shown.findViewById(R.id.share_view));
        AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "朋友圈").performClick();
        // The Moments share is the second request sent, so its scene must be WXSceneTimeline.
        AppRun.waitFor("the post shared to Moments", () -> WXAPIFactory.sentRequests.size() == 2);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, ((SendMessageToWX.Req) WXAPIFactory.sentRequests.get(1)).scene);
        AppRun.tap(shown.reportIcon);
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定举报吗？"));

        // under a post with more than a page of replies, a new reply lists each reply once
        replyBelow(shown, "第一条", 1);
        // Twenty copies of the first reply, with replyIds "90" to "919", go straight onto the
        // server. The server then holds 21 replies before the second one is sent.
        JsonObject older = run.server.community.replies.get(0);
        for (int i = 0; i < 20; i++) {
            JsonObject copy = older.deepCopy();
            copy.addProperty("replyId", "9" + i);
            run.server.community.replies.add(copy);
        }
        // replyBelow only waits for at least 20 items. After settling, the list must hold exactly
        // 20, so the new reply must not be added on top of an already listed page.
        replyBelow(shown, "第二条", 20);
        AppRun.settle(500);
        assertEquals(20, shown.commentAdapter.getItemCount());
        shown.finish();

        // a second post joins the community list already showing the first, on top
        publish(home, "夜游古镇", "灯火通明");
        // The same community fragment is reused, so the new post must appear without reopening the
        // list.
        AppRun.waitFor("both posts listed", () -> community.boutiqueAdapter.getItemCount() == 2);
        AppRun.settle(200);
        // The newest post must be the first row.
        assertTrue(AppRun.texts(community.recyclerView.getChildAt(0)).contains("夜游古镇"));
    }

    /**
     * Opens the reply bar from the more-actions button, types into its first EditText and taps
     * send. It then waits until at least count replies are listed.
     */
    private static void replyBelow(PostDetailsActivity page, String text, int count) {
        page.findViewById(R.id.more_actions).performClick();
        View bar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(bar, EditText.class)).setText(text);
        AppRun.viewWithText(bar, "发送").performClick();
        AppRun.waitFor("the reply", () -> page.commentAdapter.getItemCount() >= count);
    }

    /**
     * Same flow through the send-reply button, but it waits for exactly count replies.
     */
    private static void reply(FindDetailsActivity detail, String text, int count) {
        detail.findViewById(R.id.send_reply_button).performClick();
        View bar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(bar, EditText.class)).setText(text);
        AppRun.viewWithText(bar, "发送").performClick();
        AppRun.waitFor("the reply", () -> detail.replyAdapter.getItemCount() == count);
    }

    /**
     * get throws when no child fragment of that type exists, which fails the test at once.
     */
    private static FindInfoFragment feed(FindHomeFragment home, int type) {
        return (FindInfoFragment) home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindInfoFragment && ((FindInfoFragment) f).type == type).findFirst().get();
    }

    /** Answers the album request as the system picker would: one picture file. */
    /** Publishes a post with one picture from the album through the home's publish button. */
    private void publish(FindHomeFragment home, String title, String content) throws IOException {
        // The popup is reached through the home's popup field, followed by the album option in the
        // source dialog.
        home.publishButton.performClick();
        home.popup.getPopupWindow().getContentView().findViewById(R.id.btn_publish_dynamic).performClick();
        AppRun.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        CreatePostActivity create = run.next(CreatePostActivity.class);
        // The picture must be chosen before the upload can finish.
        pickPicture(create);
        // The wait ends once the single upload item has type 3.
        AppRun.waitFor("the upload", () -> create.uploadItems.size() == 1 && create.uploadItems.get(0).type == 3);
        create.titleEdit.setText(title);
        create.contentEdit.setText(content);
        create.publishButton.performClick();
        // The create screen finishing is the sign that the post was sent.
        AppRun.waitFor("the new post", create::isFinishing);
    }

    /**
     * Answers two nested result requests in order. The first is create's request to the album. The
     * second is the album's own request to the system picker, which gets a 40×30 PNG written to
     * the cache. The album's result is then passed back to create.
     */
    private void pickPicture(CreatePostActivity create) throws IOException {
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, pick).setup().get();
        File picture = new File(run.app.getCacheDir(), "road.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent system = shadowOf(album).getNextStartedActivityForResult().intent;
        shadowOf(album).receiveResult(system, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(create).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
    }

    /**
     * Depth-first search in child order for the first view of the given type. Returns null when
     * there is none.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }
}
