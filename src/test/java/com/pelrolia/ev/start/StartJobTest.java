/*
 * Launches the app through AppRun, or builds the launcher activity directly with Robolectric, and
 * checks where the launch leads: the tab bar, the privacy flag, the update dialog and its
 * download, and the splash ad's skip, detail and back actions. Tests that need the ad on screen go
 * through theAd. Screens started by the app are read back from the application's shadow.
 * Community's latestVersion is set by individual tests and restored after each one.
 */
package com.pelrolia.ev.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.pelrolia.ev.MainActivity;
import com.pelrolia.ev.R;
import com.pelrolia.ev.ui.ad.StartAdActivity;
import com.pelrolia.ev.ui.find.exercise.ExerciseDetailsActivity;
import com.pelrolia.ev.ui.view.UpdataDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.nav.PrefsUtils;
import stubs.server.Community;

/** J01: the launcher shows the server's ad, then MainActivity with its five tabs; agreeing to the privacy terms is remembered. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
        // latestVersion is static on Community, so it is reset here to keep a raised version from
        // reaching the next test.
        Community.latestVersion = "1.0.0";
    }

    @Test
    public void theSplashLeadsToMainActivityWithFiveTabs() {
        // The flag starts unset, so a true value afterwards can only come from the launch in
        // between.
        assertFalse(PrefsUtils.getBoolean(run.app, "isReadPrivate", false));
        MainActivity main = run.start();
        String texts = AppRun.texts(main.getWindow().getDecorView());
        // Checked with contains on the joined texts, so tab order and any other text don't matter.
        for (String tab : new String[] {"探索", "消息", "爱车", "商城", "我的"}) {
            assertTrue(tab + " in\n" + texts, texts.contains(tab));
        }
        assertTrue(PrefsUtils.getBoolean(run.app, "isReadPrivate", false));
    }

    @Test
    public void aNewerVersionDownloadsFromTheUpdateDialog() {
        // Raised above the 1.0.0 that is restored after each test, so the launch finds a newer
        // version on the server.
        Community.latestVersion = "9.0.0";
        run.start();
        AppRun.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdataDialog);
        UpdataDialog update = (UpdataDialog) ShadowDialog.getLatestDialog();
        AppRun.tap(AppRun.viewWithText(update.getWindow().getDecorView(), "立即更新"));
        // Waits until exactly one .apk file of 8 bytes lies in the dialog's mkFile folder; a
        // shorter or second file keeps it waiting.
        AppRun.waitFor("the file on disk", () -> update.mkFile.listFiles(f -> f.getName().endsWith(".apk") && f.length() == 8).length == 1);
    }

    @Test
    public void theSkipControlOpensMainActivityBeforeTheAdEnds() {
        StartAdActivity splash = theAd();
        View skip = splash.findViewById(R.id.skin_btn);
        // 跳过 then a single countdown digit from 0 to 3, each followed by a newline.
        assertTrue(AppRun.texts(skip), AppRun.texts(skip).matches("跳过\n[0-3]\n"));
        AppRun.tap(skip);
        assertEquals(MainActivity.class.getName(), shadowOf(run.app).getNextStartedActivity().getComponent().getClassName());
        // The skip starts MainActivity while the splash is not yet finishing.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void theAdsWordOpensItsTarget() {
        StartAdActivity splash = theAd();
        View details = AppRun.viewWithText(splash.getWindow().getDecorView(), "点击查看详情");
        // The view found by its text is the activity's skipView field itself.
        assertEquals(splash.skipView, details);
        AppRun.tap(details);
        // Robolectric hands back the screens asked for last first
        Intent target = shadowOf(run.app).getNextStartedActivity();
        assertEquals(ExerciseDetailsActivity.class.getName(), target.getComponent().getClassName());
        // The detail screen is given the first stub post's postId.
        assertEquals(run.server.community.posts.get(0).get("postId").getAsString(), target.getStringExtra("postId"));
        // The details tap also starts MainActivity, read back second.
        assertEquals(MainActivity.class.getName(), shadowOf(run.app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheAdLeavesTheAppWithoutOpeningMainActivityLater() {
        Intent intent = run.app.getPackageManager().getLaunchIntentForPackage(run.app.getPackageName());
        // Built directly rather than through run.start so that the controller can later pause,
        // stop and destroy it.
        ActivityController<StartAdActivity> launch = Robolectric.buildActivity(StartAdActivity.class, intent).setup();
        StartAdActivity splash = launch.get();
        AppRun.waitFor("the ad", () -> splash.adImage.getDrawable() != null && splash.findViewById(R.id.skin_btn).isShown());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
        launch.pause().stop().destroy();
        // 4000 ms outlasts a countdown that starts at 3 at most, so any timer still running would
        // have started MainActivity by now.
        AppRun.settle(4000);
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }

    /** The launcher's screen, as run.start() opens it, once the server's ad fills the screen. */
    private StartAdActivity theAd() {
        // The intent comes from the launcher entry, so the next line also checks that
        // StartAdActivity is the launcher.
        Intent intent = run.app.getPackageManager().getLaunchIntentForPackage(run.app.getPackageName());
        assertEquals(StartAdActivity.class.getName(), intent.getComponent().getClassName());
        StartAdActivity splash = Robolectric.buildActivity(StartAdActivity.class, intent).setup().get();
        AppRun.waitFor("the ad", () -> splash.adImage.getDrawable() != null && splash.findViewById(R.id.skin_btn).isShown());
        View screen = splash.findViewById(android.R.id.content);
        // Compared as WxH strings, so a failure shows both sizes.
        assertEquals(screen.getWidth() + "x" + screen.getHeight(), splash.adImage.getWidth() + "x" + splash.adImage.getHeight());
        return splash;
    }
}
